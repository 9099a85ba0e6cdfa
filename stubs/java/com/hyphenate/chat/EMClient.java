// Stand-in for the Hyphenate (Easemob) SDK's com.hyphenate.chat.EMClient: an in-process chat client
// over EMHub (no network; see EMHub for how messages travel) plus the conference/call stand-ins.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    // Error codes of the SDK (EMError).
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    private static final EMClient INSTANCE = new EMClient();

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final EMConferenceManager conferenceManager = new EMConferenceManager();
    private final EMCallManager callManager = new EMCallManager();
    private EMOptions options = new EMOptions();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** There is no server or local database to set up; the options are kept. */
    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    /** The in-process client writes no SDK log, so there is nothing to switch. */
    public void setDebugMode(boolean debugMode) {
    }

    public EMOptions getOptions() {
        return options;
    }

    /**
     * Any non-empty user name and password log in. The callback runs on the calling thread; then
     * the connection listeners hear onConnected and the messages that arrived for the user while
     * logged out go to the message listeners (on the hub's thread).
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            callback.onError(INVALID_USER_NAME, "username is empty");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(INVALID_PASSWORD, "password is empty");
            return;
        }
        synchronized (this) {
            if (currentUser != null) {
                callback.onError(USER_ALREADY_LOGIN, "User is already login: " + currentUser);
                return;
            }
            currentUser = username;
        }
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        EMHub.INSTANCE.flushWaiting(username);
    }

    /** Returns 0 (no error); later messages for the user wait for their next login. */
    public synchronized int logout(boolean unbindToken) {
        currentUser = null;
        return 0;
    }

    /** The server ended the session of this user: logged out, listeners told why. */
    void kick(String user, int error) {
        synchronized (this) {
            if (user == null || !user.equals(currentUser)) {
                return;
            }
            currentUser = null;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }

    /** As in a new process: logged out, no listeners. */
    void reset() {
        synchronized (this) {
            currentUser = null;
        }
        connectionListeners.clear();
        chatManager.clearListeners();
        conferenceManager.reset();
    }

    /** The logged-in user, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    String requireUser() throws HyphenateException {
        String user = currentUser;
        if (user == null) {
            throw new HyphenateException(USER_NOT_LOGIN, "User is not logged in");
        }
        return user;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public EMConferenceManager conferenceManager() {
        return conferenceManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
