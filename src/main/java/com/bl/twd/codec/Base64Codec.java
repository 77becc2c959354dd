/*
 * Converts between byte arrays and standard Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet
 * with '=' padding. A static initializer builds two lookup tables before any call: ENCODE_TABLE
 * maps each 6-bit value to its character, and DECODE_TABLE maps ASCII codes back to 6-bit values.
 * encode packs each 3 input bytes into 4 characters and pads a final 1- or 2-byte remainder.
 * decode drops whitespace, checks each character against DECODE_TABLE, unpacks 4 characters into
 * up to 3 bytes, and returns null for malformed input.
 */
package com.bl.twd.codec;

/**
 * Base64编码工具类
 */
public final class Base64Codec {

    /**
     * Indexed by ASCII code; holds the 6-bit value of each alphabet character and -1 for every
     * other code, which isValidBase64Char relies on.
     */
    private static byte[] DECODE_TABLE = new byte[128];
    /**
     * Indexed by 6-bit value 0..63: entry 0 is 'A', 26 is 'a', 52 is '0', 62 is '+' and 63 is '/'.
     */
    private static char[] ENCODE_TABLE = new char[64];
    private static char PAD_CHAR = '=';
    private static final int BITS_PER_GROUP = 24;
    private static final int CHARS_PER_GROUP = 4;
    private static final int BYTE_BITS = 8;
    private static final int SHORT_BITS = 16;
    /**
     * As a byte, -128 is 0x80, so masking with it tests whether the top bit is set, i.e. whether
     * the byte is negative.
     */
    private static final int HIGH_BIT_MASK = -128;
    private static final int ENCODE_TABLE_SIZE = 64;
    private static final int DECODE_TABLE_SIZE = 128;

    static {
        int i;
        int j;

        // Every code starts as -1 so that '=', punctuation and control characters decode as
        // invalid; the letter, digit, '+' and '/' entries below overwrite it.
        for (i = 0; i < Base64Codec.DECODE_TABLE_SIZE; i++) {
            Base64Codec.DECODE_TABLE[i] = -1;
        }
        for (i = 'Z'; i >= 'A'; i--) {
            Base64Codec.DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (i = 'z'; i >= 'a'; i--) {
            Base64Codec.DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (i = '9'; i >= '0'; i--) {
            Base64Codec.DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }

        Base64Codec.DECODE_TABLE['+'] = 62;
        Base64Codec.DECODE_TABLE['/'] = 63;

        for (i = 0; i <= 25; i++) {
            Base64Codec.ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (i = 0, j = 26; i <= 25; i++, j++) {
            Base64Codec.ENCODE_TABLE[j] = (char) ('a' + i);
        }
        for (i = 0, j = 52; i <= 9; i++, j++) {
            Base64Codec.ENCODE_TABLE[j] = (char) ('0' + i);
        }

        Base64Codec.ENCODE_TABLE[62] = '+';
        Base64Codec.ENCODE_TABLE[63] = '/';
    }

    private static boolean isPadChar(char c) {
        return c == Base64Codec.PAD_CHAR;
    }

    /**
     * 解码
     *
     * @param str 编码后的内容
     * @return 解码后的数据
     */
    public static byte[] decode(String str) {
        if (str == null) return null;
        char[] chars = str.toCharArray();
        // toCharArray gives a fresh array, so compacting it in place leaves the caller's string
        // untouched; only the first length chars are read afterwards.
        final int length = stripWhitespace(chars);

        // Empty or whitespace-only input gives length 0 and yields an empty array below; a count
        // such as 5 fails here with null.
        if (length % 4 != 0) {
            return null; // length not mod 4
        }

        final int size = length / 4;

        if (size == 0) {
            return new byte[0];
        }

        // Sized as if every group gives 3 bytes; a padded last group is handled by copying into a
        // shorter array.
        byte[] bytes = new byte[size * 3];
        char c0, c1, c2, c3; // the 4 valid base64 chars tha make up each group
        byte b0, b1, b2, b3; // the 4 decoded bytes from those 4 valid chars

        // Convert all the groups before the last one.
        int outIndex = 0;
        int charIndex = 0;
        // Every group except the last must be 4 alphabet characters, so an '=' before the final
        // group returns null.
        for (int gi = 0; gi < size - 1; gi++) {
            c0 = chars[charIndex++];
            if (!Base64Codec.isValidBase64Char(c0)) {
                return null;
            }

            c1 = chars[charIndex++];
            if (!Base64Codec.isValidBase64Char(c1)) {
                return null;
            }

            c2 = chars[charIndex++];
            if (!Base64Codec.isValidBase64Char(c2)) {
                return null;
            }

            c3 = chars[charIndex++];
            if (!Base64Codec.isValidBase64Char(c3)) {
                return null;
            }

            b0 = Base64Codec.DECODE_TABLE[c0];
            b1 = Base64Codec.DECODE_TABLE[c1];
            b2 = Base64Codec.DECODE_TABLE[c2];
            b3 = Base64Codec.DECODE_TABLE[c3];
            // Example: "TWFu" gives 19, 22, 5, 46; (19<<2)|(22>>4) = 77, (6<<4)|(5>>2) = 97, and
            // (5<<6)|46 = 366 truncated to 110, the bytes of "Man".
            bytes[outIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
            bytes[outIndex++] = (byte) (((b1 & 0xF) << 4) | ((b2 >> 2) & 0xF));
            bytes[outIndex++] = (byte) ((b2 << 6) | b3);
        }

        // Convert the last group
        c0 = chars[charIndex++];
        if (!Base64Codec.isValidBase64Char(c0)) {
            return null;
        }

        c1 = chars[charIndex++];
        if (!Base64Codec.isValidBase64Char(c1)) {
            return null;
        }

        b0 = Base64Codec.DECODE_TABLE[c0];
        b1 = Base64Codec.DECODE_TABLE[c1];

        c2 = chars[charIndex++];
        c3 = chars[charIndex++];

        // Two alphabet characters here mean the last group has no padding, so the full-size array
        // is returned as is.
        if (Base64Codec.isValidBase64Char(c2) && Base64Codec.isValidBase64Char(c3)) {
            b2 = Base64Codec.DECODE_TABLE[c2];
            b3 = Base64Codec.DECODE_TABLE[c3];
            bytes[outIndex++] = (byte) ((b0 << 2) | (b1 >> 4));
            bytes[outIndex++] = (byte) (((b1 & 0xF) << 4) | ((b2 >> 2) & 0xF));
            bytes[outIndex++] = (byte) (b3 | (b2 << 6));
            return bytes;
        }

        // we have checked the string length, the only valid padding left is "=="
        // or "X="
        if (Base64Codec.isPadChar(c2) && Base64Codec.isPadChar(c3)) {
            // One data byte uses only 8 of the 12 bits in b0 and b1; e.g. "TQ==" has b1 = 16 with
            // low nibble 0 and decodes to 77.
            if ((b1 & 0xF) != 0) { // last 4 bits should be zero
                return null;
            }
            byte[] tmp = new byte[outIndex + 1];
            System.arraycopy(bytes, 0, tmp, 0, tmp.length - 1);
            tmp[outIndex] = (byte) ((b0 << 2) | (b1 >> 4));
            return tmp;
        } else if (Base64Codec.isValidBase64Char(c2) && Base64Codec.isPadChar(c3)) {
            b2 = Base64Codec.DECODE_TABLE[c2];
            if ((b2 & 0x3) != 0) {
                // last 2 bits should be zero
                return null;
            }
            // Two data bytes use 16 of the 18 bits; e.g. "TWE=" has b2 = 4 and yields 77, then
            // ((22 & 0xF) << 4) | 1 = 97.
            byte[] tmp = new byte[outIndex + 2];
            System.arraycopy(bytes, 0, tmp, 0, tmp.length - 2);
            tmp[outIndex] = (byte) ((b0 << 2) | (b1 >> 4));
            tmp[outIndex + 1] = (byte) (((b2 >> 2) & 0xF) | ((b1 & 0xF) << 4));
            return tmp;
        } else {
            // Any other pairing, such as '=' followed by an alphabet character, is malformed.
            return null;
        }
    }

    /**
     * Moves non-whitespace characters to the front of input in place and returns how many were
     * kept; the slots after them keep stale characters.
     */
    private static int stripWhitespace(char[] input) {
        if (input == null) return 0;

        int offset = 0;
        for (char aInput : input) {
            if (!Base64Codec.isWhitespace(aInput)) {
                input[offset++] = aInput;
            }
        }
        return offset;
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }

    private static boolean isValidBase64Char(char c) {
        // The c < 128 check comes first, so characters outside ASCII never index past the
        // 128-entry table.
        return c < 128 && Base64Codec.DECODE_TABLE[c] != -1;
    }

    /**
     * 编码
     *
     * @param bytes 原始数据
     * @return 编码后的数据
     */
    public static String encode(byte[] bytes) {
        if (bytes == null) return null;
        // Input size in bits; because it is a multiple of 8, partial below is always 0, 8 or 16.
        final int length = bytes.length * Base64Codec.BYTE_BITS;
        if (length == 0) {
            return "";
        }

        // chunk bits into 24 bit groups, the output rounded up to a whole group
        final int partial = length % Base64Codec.BITS_PER_GROUP;
        final int groups = length / Base64Codec.BITS_PER_GROUP;
        // Example: 5 bytes = 40 bits gives groups 1 and partial 16, so 8 chars.
        final char[] chars = new char[(partial != 0 ? groups + 1 : groups) * Base64Codec.CHARS_PER_GROUP];
        int inIndex = 0;
        int outIndex = 0;
        for (int i = 0; i < groups; i++) {
            final byte b0 = bytes[inIndex++];
            final byte b1 = bytes[inIndex++];
            final byte b2 = bytes[inIndex++];
            final byte l0 = (byte) (b1 & 0x0F);
            final byte l1 = (byte) (b0 & 0x03);
            // Shifting a negative byte right sign-extends it, and the XOR clears the copied sign
            // bits; e.g. b0 = 0x80 gives -32 ^ 0xC0, which as a byte is 32, the unsigned top six
            // bits. h1 and h2 do the same for the top 4 and top 2 bits.
            final byte h0 = (byte) ((b0 & Base64Codec.HIGH_BIT_MASK) == 0 ? b0 >> 2 : (b0 >> 2) ^ 0xC0);
            final byte h1 = (byte) ((b1 & Base64Codec.HIGH_BIT_MASK) == 0 ? b1 >> 4 : (b1 >> 4) ^ 0xF0);
            final byte h2 = (byte) ((b2 & Base64Codec.HIGH_BIT_MASK) == 0 ? b2 >> 6 : (b2 >> 6) ^ 0xFC);
            // Example: "Man" (77, 97, 110) gives indexes 19, (1<<4)|6 = 22, (1<<2)|1 = 5 and 46,
            // i.e. "TWFu".
            chars[outIndex++] = Base64Codec.ENCODE_TABLE[h0];
            chars[outIndex++] = Base64Codec.ENCODE_TABLE[(l1 << 4) | h1];
            chars[outIndex++] = Base64Codec.ENCODE_TABLE[(l0 << 2) | h2];
            chars[outIndex++] = Base64Codec.ENCODE_TABLE[b2 & 0x3F];
        }

        // check for number of temp bits available in last byte
        if (partial == Base64Codec.BYTE_BITS) {
            final byte b0 = bytes[inIndex];
            final byte l0 = (byte) (b0 & 0x03);
            final byte h0 = (byte) ((b0 & Base64Codec.HIGH_BIT_MASK) == 0 ? b0 >> 2 : (b0 >> 2) ^ 0xC0);
            chars[outIndex++] = Base64Codec.ENCODE_TABLE[h0];
            chars[outIndex++] = Base64Codec.ENCODE_TABLE[l0 << 4];
            // The chained assignment fills both remaining slots without advancing outIndex, since
            // the array ends here.
            chars[outIndex + 1] = chars[outIndex] = Base64Codec.PAD_CHAR;
        } else if (partial == Base64Codec.SHORT_BITS) {
            final byte b0 = bytes[inIndex++];
            final byte b1 = bytes[inIndex];
            final byte l1 = (byte) (b1 & 0x0F);
            final byte l0 = (byte) (b0 & 0x03);
            final byte h0 = (byte) ((b0 & Base64Codec.HIGH_BIT_MASK) == 0 ? b0 >> 2 : (b0 >> 2) ^ 0xC0);
            final byte h1 = (byte) ((b1 & Base64Codec.HIGH_BIT_MASK) == 0 ? b1 >> 4 : (b1 >> 4) ^ 0xF0);
            chars[outIndex++] = Base64Codec.ENCODE_TABLE[h0];
            chars[outIndex++] = Base64Codec.ENCODE_TABLE[h1 | (l0 << 4)];
            chars[outIndex++] = Base64Codec.ENCODE_TABLE[l1 << 2];
            chars[outIndex] = Base64Codec.PAD_CHAR;
        }

        return new String(chars);
    }
}
