/*
 * Mutable holder for one chat list row. Every field has a getter and a setter, so code elsewhere
 * fills a row one field at a time.
 */
package com.ixvera.shaobeilive.ui.message.bean;

import com.hyphenate.chat.EMMessage;

/**
 * One row of the chat list, built from an EaseMob conversation.
 */
public class ChatMessageListBean {

    private String id;
    private String name;
    private String avatar;
    /**
     * The chat type is a plain int code, separate from the SDK's enums.
     */
    private int chat_type;
    /**
     * The message type is kept as the EaseMob SDK's EMMessage.Type enum rather than converted to
     * text or a number.
     */
    private EMMessage.Type message_type;
    private String content;
    /**
     * Held as a long so a full timestamp fits.
     */
    private long time;
    private int message_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public EMMessage.Type getMessage_type() {
        return message_type;
    }

    public void setMessage_type(EMMessage.Type message_type) {
        this.message_type = message_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }
}
