/*
 * Callback with a single parameterless method, invoked to signal a trigger.
 */
package com.bl.twd.callback;

public interface TriggerCallback {
    void onTrigger();
}
