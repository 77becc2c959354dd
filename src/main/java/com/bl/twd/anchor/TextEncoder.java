package com.bl.twd.anchor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes the copy that goes into a speech-synthesis or storyboard request (synthRequest.text, the
 * screen prompt and words), so line breaks, quotes and symbols reach the server intact: UTF-8 URL
 * encoding, which the server reverses with a URL decode. null stays null.
 */
public class TextEncoder {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
