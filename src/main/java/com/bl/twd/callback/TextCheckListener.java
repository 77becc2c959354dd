package com.bl.twd.callback;

import java.util.List;

/**
 * Callback taking an int which, a string list wordsList and the string wordsStr.
 */
public interface TextCheckListener {
    void checkText(int which, List<String> wordsList, String wordsStr);
}
