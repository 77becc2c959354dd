/*
 * Callback receiving a single String message from the code that invokes it.
 */
package com.bl.twd.callback;

public interface MessageCallback {
    void onMessage(String message);
}
