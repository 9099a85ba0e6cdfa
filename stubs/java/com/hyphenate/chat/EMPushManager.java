// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMPushManager. The SDK's version
// throws HyphenateException; this one reports failure by its result (EaseMobHelper calls it unguarded).
package com.hyphenate.chat;

public class EMPushManager {
    EMPushManager() {
    }

    /** Records the name shown in the logged-in user's push notifications; false when logged out. */
    public boolean updatePushNickname(String nickname) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return false;
        }
        synchronized (EMHub.INSTANCE) {
            EMHub.INSTANCE.pushNicknames.put(user, nickname);
        }
        return true;
    }
}
