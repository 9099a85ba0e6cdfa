/*
 * Validates phone and identity card numbers against fixed anchored patterns, with null giving
 * false. It also installs an input filter that removes surrogate and other-symbol characters from
 * typed or pasted text.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

public class InputCheckUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * There are two anchored alternatives: 17 digits followed by a digit, X or x, or else exactly
     * 15 digits.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** An 18-character (last may be X) or 15-digit identity card number. */
    public static boolean checkIdCard(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }

    /** Keeps emoji (surrogate pairs and other symbols) out of the field. */
    public static void filterEmoji(EditText editText, Context context) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    int type = Character.getType(c);
                    // Each half of a surrogate pair is removed on its own, so a pair disappears
                    // completely; OTHER_SYMBOL catches symbols that fit in a single char.
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        changed = true;
                    } else {
                        kept.append(c);
                    }
                }
                // Returning null tells the framework to accept the source unchanged. Only when
                // something was removed is the trimmed text returned; for example, a, an emoji, b
                // gives ab.
                return changed ? kept : null;
            }
        };
        // The new filter is appended after the existing ones, so filters already on the field,
        // such as a length limit, keep working.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
