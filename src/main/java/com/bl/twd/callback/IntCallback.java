/*
 * Callback receiving a single int value from the code that invokes it.
 */
package com.bl.twd.callback;

public interface IntCallback {

    void onValue(int value);
}
