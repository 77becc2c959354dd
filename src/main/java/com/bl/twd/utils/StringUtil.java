package com.bl.twd.utils;

/**
 * Null-safe string checks.
 */
public class StringUtil {

    private static final String SPECIAL_CHARS =
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！￥…（）—【】‘；：”“’。，、？]";

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * True when the text holds at least one character that is not white space.
     */
    public static boolean isNotBlank(CharSequence str) {
        return str != null && str.toString().trim().length() > 0;
    }

    /**
     * True for a non-empty string of decimal digits only.
     */
    public static boolean isNumeric(String str) {
        return isNotEmpty(str) && str.matches("\\d+");
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Removes punctuation and symbols that do not belong in a file name; letters, digits, spaces,
     * '-' and '_' stay.
     */
    public static String deleteSpecialChar(String str) {
        return str == null ? null : str.replaceAll(SPECIAL_CHARS, "");
    }
}
