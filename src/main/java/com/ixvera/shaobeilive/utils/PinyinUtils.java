package com.ixvera.shaobeilive.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * The index letter of a contact name or group key: an upper-case Latin letter for a name that
 * starts with a Latin letter or a Chinese character (first letter of its pinyin, via pinyin4j),
 * "#" for anything else.
 */
public class PinyinUtils {

    public static String getFirstLetter(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char first = text.trim().charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
            char letter = Character.toUpperCase(pinyin[0].charAt(0));
            if (letter >= 'A' && letter <= 'Z') {
                return String.valueOf(letter);
            }
        }
        return "#";
    }
}
