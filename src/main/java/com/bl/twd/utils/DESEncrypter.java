package com.bl.twd.utils;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES/ECB/PKCS5Padding on raw bytes, used for the stored user profile file. The key is the first
 * 8 bytes of the given key, padded with zeros when shorter.
 */
public class DESEncrypter {

    public static byte[] desEncrypt(byte[] content, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, content, key);
    }

    /**
     * Throws IllegalStateException when the content was not encrypted under this key.
     */
    public static byte[] desDecrypt(byte[] content, byte[] key) {
        return run(Cipher.DECRYPT_MODE, content, key);
    }

    private static byte[] run(int mode, byte[] content, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            DESKeySpec spec = new DESKeySpec(Arrays.copyOf(key, Math.max(8, key.length)));
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
            return cipher.doFinal(content);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
