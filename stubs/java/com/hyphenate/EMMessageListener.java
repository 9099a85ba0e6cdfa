// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.EMMessageListener (in-process chat, no network).
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** Callbacks run on the chat hub's background thread, as with the real SDK. */
public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);

    default void onCmdMessageReceived(List<EMMessage> messages) {
    }

    default void onMessageRead(List<EMMessage> messages) {
    }

    default void onMessageDelivered(List<EMMessage> messages) {
    }

    default void onMessageRecalled(List<EMMessage> messages) {
    }

    default void onMessageChanged(EMMessage message, Object change) {
    }
}
