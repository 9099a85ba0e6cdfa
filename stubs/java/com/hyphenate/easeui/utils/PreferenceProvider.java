// Stand-in for the project-modified EaseUI kit's com.hyphenate.easeui.utils.PreferenceProvider
// (the kit's own preferences; the app's are com.ixvera.commoncore.utils.PreferenceProvider).
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceProvider {
    private static final String NAME = "easeui_preferences";
    private final SharedPreferences preferences;

    public PreferenceProvider(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** EaseConstant.CHATTYPE_SINGLE or CHATTYPE_GROUP of the chat being opened. */
    public void setChatType(int chatType) {
        preferences.edit().putInt("chat_type", chatType).apply();
    }

    public void setPatientId(String patientId) {
        preferences.edit().putString("patient_id", patientId).apply();
    }
}
