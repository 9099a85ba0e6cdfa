// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMChatManager over the in-process
// chat hub (EMHub); no network.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.util.EMLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Called on the hub's background thread. */
    void dispatch(List<EMMessage> messages) {
        for (EMMessageListener listener : listeners) {
            try {
                listener.onMessageReceived(messages);
            } catch (RuntimeException e) {
                EMLog.e("EMChatManager", "message listener failed: " + e);
            }
        }
    }

    /** Sends as the logged-in user; without one the message is dropped, as it cannot be sent. */
    public void sendMessage(EMMessage message) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            EMLog.e("EMChatManager", "sendMessage: not logged in");
            return;
        }
        message.from = EMClient.getInstance().getCurrentUser();
        EMHub.INSTANCE.post(message);
    }

    /** The logged-in user's conversation with {@code username} (a user or group id), or null. */
    public EMConversation getConversation(String username) {
        return EMHub.INSTANCE.conversation(EMClient.getInstance().getCurrentUser(), username, false);
    }

    /** A copy of the logged-in user's conversations by id. */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMHub.INSTANCE) {
            return new HashMap<>(EMHub.INSTANCE.conversationsOf(EMClient.getInstance().getCurrentUser()));
        }
    }

    /** Conversations live in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        synchronized (EMHub.INSTANCE) {
            return EMHub.INSTANCE.conversationsOf(EMClient.getInstance().getCurrentUser()).remove(username) != null;
        }
    }

    void clearListeners() {
        listeners.clear();
    }
}
