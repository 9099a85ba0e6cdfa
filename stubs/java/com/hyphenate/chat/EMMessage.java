// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMMessage: text messages of the
// in-process chat (see EMHub). Only text messages are created; the other types exist for callers.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis());

    private final String msgId = String.valueOf(SEQ.incrementAndGet());
    private final Type type;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private ChatType chatType = ChatType.Chat;
    String from;
    String to;
    long msgTime = System.currentTimeMillis();

    EMMessage(Type type, EMMessageBody body) {
        this.type = type;
        this.body = body;
    }

    /** A text message from the logged-in user to {@code username} (a user or group id). */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, new EMTextMessageBody(content));
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        return message;
    }

    public synchronized void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public synchronized void setAttribute(String name, int value) {
        attributes.put(name, value);
    }

    public synchronized String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public synchronized int getIntAttribute(String name) throws HyphenateException {
        Object value = attributes.get(name);
        if (!(value instanceof Integer)) {
            throw new HyphenateException(400, "attribute " + name + " not found");
        }
        return (Integer) value;
    }

    public synchronized int getIntAttribute(String name, int defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    /** The other party as seen by the logged-in user: the receiver of own messages, else the sender. */
    public String getUserName() {
        return from != null && from.equals(EMClient.getInstance().getCurrentUser()) ? to : from;
    }

    /** The conversation holding this message for the logged-in user: the group, or the other party. */
    public String conversationId() {
        return chatType == ChatType.Chat ? getUserName() : to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }
}
