// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMContactManager over the in-process hub.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMContactManager {
    EMContactManager() {
    }

    /** Like the SDK's default, deleting a contact also drops the conversation with them. */
    public void deleteContact(String username) throws HyphenateException {
        String user = EMClient.getInstance().requireUser();
        synchronized (EMHub.INSTANCE) {
            EMHub.INSTANCE.conversationsOf(user).remove(username);
        }
    }
}
