/*
 * Callback reporting an int step, and a String number with a completion flag.
 */
package com.bl.twd.callback;

public interface ProgressCallback {
    void onStep(int step);

    void onProgress(String number,  boolean complete);
}
