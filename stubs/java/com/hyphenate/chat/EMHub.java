// Part of the in-process replacement for the Hyphenate (Easemob) IM server: there is no network.
package com.hyphenate.chat;

import com.hyphenate.chat.EMMessage.ChatType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The process-wide chat hub standing in for the Easemob server. It keeps every user's
 * conversations, the messages that reached a user who is not logged in on this client (handed to
 * the message listeners at that user's next login) and the groups. EMClient and its managers keep
 * their state here.
 * <p>
 * A single-chat message is stored in the sender's and the receiver's conversations. A group
 * message is stored in the sender's group conversation and, when another user is logged in on this
 * client and has not blocked the group, in theirs; a member muted in the group sends nothing
 * there until the mute ends. Messages for the logged-in user reach the
 * EMMessageListeners on the hub's background thread, as with the real SDK.
 * <p>
 * Its public entries act as the server or as other devices would, e.g. in a test:
 * {@link #sendAs} sends a message as another user (the client itself can only send as the
 * logged-in user), {@link #loginElsewhere} logs a user in on another device, and
 * {@link #restart} starts over with an empty server and a new client process.
 */
public final class EMHub {
    static final EMHub INSTANCE = new EMHub();

    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final Map<String, List<EMMessage>> waiting = new HashMap<>();
    final Map<String, EMGroup> groups = new HashMap<>();
    final Map<String, String> pushNicknames = new HashMap<>();
    private final ExecutorService dispatcher = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "em-hub");
        thread.setDaemon(true);
        return thread;
    });

    private EMHub() {
    }

    /**
     * Sends {@code message} (made with EMMessage.createTxtSendMessage(text, receiver), attributes
     * and chat type set as wanted) as the user {@code from}. Returns the message.
     */
    public static EMMessage sendAs(String from, EMMessage message) {
        message.from = from;
        INSTANCE.post(message);
        return message;
    }

    /**
     * The user logs in on another device: when that user is logged in on this client, the server
     * ends this session and the connection listeners hear onDisconnected(206,
     * USER_LOGIN_ANOTHER_DEVICE).
     */
    public static void loginElsewhere(String user) {
        EMClient.getInstance().kick(user, EMClient.USER_LOGIN_ANOTHER_DEVICE);
    }

    /**
     * {@code user} publishes a stream in the conference {@code confId} from another device: when
     * this client is in that conference, its listeners hear onStreamAdded, and a later join hears
     * of it too. Returns the stream.
     */
    public static EMConferenceStream publishAs(String user, String confId, EMConferenceStream.StreamType type) {
        return EMClient.getInstance().conferenceManager().publishRemote(confId, user, type);
    }

    /** Empties the server and gives the client a fresh start (logged out, no listeners). */
    public static void restart() {
        synchronized (INSTANCE) {
            INSTANCE.conversations.clear();
            INSTANCE.waiting.clear();
            INSTANCE.groups.clear();
            INSTANCE.pushNicknames.clear();
        }
        EMClient.getInstance().reset();
    }

    synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new HashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    synchronized EMConversation conversation(String user, String id, boolean create) {
        Map<String, EMConversation> map = conversationsOf(user);
        EMConversation conversation = map.get(id);
        if (conversation == null && create) {
            conversation = new EMConversation(id);
            map.put(id, conversation);
        }
        return conversation;
    }

    synchronized EMGroup group(String groupId) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            // Groups are made by the app's server; the hub learns of one when it is first used,
            // named by its id until it is renamed.
            group = new EMGroup();
            group.groupName = groupId;
            groups.put(groupId, group);
        }
        return group;
    }

    synchronized void post(EMMessage message) {
        String current = EMClient.getInstance().getCurrentUser();
        EMGroup target = message.getChatType() == ChatType.Chat ? null : groups.get(message.to);
        Long muteEnd = target == null ? null : target.muteEnds.get(message.from);
        if (muteEnd != null && muteEnd > System.currentTimeMillis()) {
            return; // the server refuses a muted member's group messages
        }
        conversation(message.from, message.to, true).add(message, false);
        String receiver;
        String conversationId;
        if (message.getChatType() == ChatType.Chat) {
            receiver = message.to;
            conversationId = message.from;
        } else {
            EMGroup group = groups.get(message.to);
            receiver = group != null && group.blockedBy.contains(current) ? null : current;
            conversationId = message.to;
        }
        if (receiver == null || receiver.equals(message.from)) {
            return;
        }
        conversation(receiver, conversationId, true).add(message, true);
        if (receiver.equals(current)) {
            deliver(Collections.singletonList(message));
        } else {
            List<EMMessage> list = waiting.get(receiver);
            if (list == null) {
                list = new ArrayList<>();
                waiting.put(receiver, list);
            }
            list.add(message);
        }
    }

    /** Hands the messages that arrived while {@code user} was logged out to the listeners. */
    synchronized void flushWaiting(String user) {
        List<EMMessage> list = waiting.remove(user);
        if (list != null) {
            deliver(list);
        }
    }

    private void deliver(List<EMMessage> messages) {
        dispatcher.execute(() -> EMClient.getInstance().chatManager().dispatch(messages));
    }
}
