package com.bl.baseutils.router;

/**
 * Turns a text into a fixed, file-name-safe token (its MD5 in hex).
 */
public class StringEncoder {

    public static String encode(String text) {
        return HashUtils.md5(text);
    }
}
