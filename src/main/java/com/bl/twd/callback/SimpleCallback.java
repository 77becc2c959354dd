/*
 * Callback with two parameterless events, onDone and onSkip.
 */
package com.bl.twd.callback;

public interface SimpleCallback {
    void onDone();
    void onSkip();
}
