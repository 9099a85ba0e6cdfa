package com.ixvera.commoncore.utils;

/**
 * Text checks used all over the app.
 */
public class StringUtils {

    /** True for null and for text of length 0 (a String or an EditText's Editable). */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** The value as text, with null as empty text rather than "null". */
    public static String orEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
