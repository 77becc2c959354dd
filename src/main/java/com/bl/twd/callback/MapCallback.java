/*
 * Callback receiving an Integer-to-Boolean HashMap, plus index/color, index/text-size and
 * color/text-size pairs.
 */
package com.bl.twd.callback;

import java.util.HashMap;

public interface MapCallback {
    void onMap(HashMap<Integer, Boolean> map);

    void onRange(int i, int color);

    void onPair(int i, int textSize);

    void onSpan(int color, int textSize);
}
