// Stand-in for the EaseUI kit's com.hyphenate.easeui.utils.EaseSmileUtils. The kit swaps emoticon
// codes for images; no emoticon art ships here, so the text is returned as it is.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return Spannable.Factory.getInstance().newSpannable(text == null ? "" : text);
    }
}
