/*
 * Callback receiving a single boolean value each time it is toggled.
 */
package com.bl.twd.callback;

public interface BooleanCallback {

    void onToggle(boolean value);
}
