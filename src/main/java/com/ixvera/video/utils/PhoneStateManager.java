package com.ixvera.video.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its callbacks when a phone call starts, rings or ends (TelephonyManager.CALL_STATE_*), so
 * that a running conference can pause its voice and video during the call. It listens to the
 * phone only while it has callbacks. Callbacks are added on the main thread.
 */
public class PhoneStateManager {

    private static final String TAG = "PhoneStateManager";

    public interface PhoneStateCallback {
        void onCallStateChanged(int state, String incomingNumber);
    }

    private static PhoneStateManager sInstance;

    private final TelephonyManager mTelephonyManager;
    private final List<PhoneStateCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private PhoneStateListener mListener;

    private PhoneStateManager(Context context) {
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static synchronized PhoneStateManager get(Context context) {
        if (sInstance == null) {
            sInstance = new PhoneStateManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public void addStateCallback(PhoneStateCallback callback) {
        if (callback == null || mCallbacks.contains(callback)) {
            return;
        }
        mCallbacks.add(callback);
        if (mListener == null && mTelephonyManager != null) {
            mListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String phoneNumber) {
                    for (PhoneStateCallback c : mCallbacks) {
                        c.onCallStateChanged(state, phoneNumber);
                    }
                }
            };
            try {
                mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_CALL_STATE);
            } catch (SecurityException e) {
                // Without READ_PHONE_STATE the calls are not heard; the conference goes on as is.
                Log.w(TAG, "no phone state permission", e);
            }
        }
    }

    public void removeStateCallback(PhoneStateCallback callback) {
        mCallbacks.remove(callback);
        if (mCallbacks.isEmpty() && mListener != null) {
            mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_NONE);
            mListener = null;
        }
    }
}
