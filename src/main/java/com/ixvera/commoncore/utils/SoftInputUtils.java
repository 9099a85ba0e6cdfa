/*
 * Hides the soft keyboard through a view's window token. For an activity it uses the focused view,
 * or the decor view when nothing has focus, since any view in the window carries the same token.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtils {

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // The decor view always exists once the window is set up, so the keyboard can be hidden
        // even with no focused view.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }
}
