/*
 * Converts dp to pixels and reads the screen size from the context's display metrics. It looks up
 * system bar heights in the platform's dimension resources, and shows or hides the soft keyboard
 * for an EditText.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ScreenUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        return dimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimension(context, "navigation_bar_height");
    }

    private static int dimension(Context context, String name) {
        Resources res = context.getResources();
        // The dimension is looked up by name in the android package's resources rather than
        // through a compile-time id.
        int id = res.getIdentifier(name, "dimen", "android");
        // An id of 0 means no such resource exists, and 0 is returned instead of throwing.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void openKeybord(EditText editText, Context context) {
        // Focus is requested first so the input method has a focused view to attach to;
        // SHOW_IMPLICIT is a soft request the system may decline.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding is keyed to the field's window token, and flags 0 hides the keyboard however
            // it was shown.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
