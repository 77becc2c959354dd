package com.bl.twd.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The encoding of the backend protocol and of the data files (charge.data, the anchors cache):
 * DES/ECB/PKCS5Padding under a key made of the first 8 bytes of the MD5 of the key string (UTF-8),
 * carried as Base64 text without line breaks. encrypt2/decrypt2 are the protocol forms, keyed with
 * the request's c code ("1013", "1054" …); they use the same scheme.
 */
public class Base64DES {

    public static String encrypt(String text, String key) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the text is not Base64 of data encrypted under this key.
     */
    public static String decrypt(String text, String key) {
        try {
            byte[] data = Base64.decode(text.trim(), Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String encrypt2(String json, String code) {
        return encrypt(json, code);
    }

    public static String decrypt2(String data, String code) {
        return decrypt(data, code);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(digest)));
        return cipher;
    }
}
