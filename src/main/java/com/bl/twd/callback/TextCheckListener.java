package com.bl.twd.callback;

import java.util.List;

/**
 * Callback taking an int which, a string list group and the string zs.
 */
public interface TextCheckListener {
    void checkText(int which, List<String> group, String zs);
}
