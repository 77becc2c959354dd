/*
 * Hashes a string to MD5 and returns the digest as lower-case hex, using the platform's
 * MessageDigest over the text's UTF-8 bytes.
 */
package com.bl.baseutils.router;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digests of text.
 */
public class HashUtils {

    /**
     * The lower-case hex MD5 of the UTF-8 text; "" for null.
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // "%02x" prints each byte as two hex digits, so the 16-byte digest always gives 32
                // characters; a negative byte such as -1 prints as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not an expected path.
            throw new IllegalStateException(e);
        }
    }
}
