/*
 * Callback reporting either a chosen int index or a cancellation.
 */
package com.bl.twd.callback;

public interface ActionListener {
    void onIndex(int i);
    void onCancel();
}
