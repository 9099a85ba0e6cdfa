// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.EMConnectionListener (in-process chat, no network).
package com.hyphenate;

public interface EMConnectionListener {
    /** Called after a successful login. */
    void onConnected();

    /** The in-process client never drops its connection, so nothing calls this. */
    void onDisconnected(int errorCode);
}
