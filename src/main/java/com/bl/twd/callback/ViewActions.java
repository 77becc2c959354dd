/*
 * Callback grouping parameterless view events with two that carry data: onSelect takes an index,
 * and onEdit takes an int and String content.
 */
package com.bl.twd.callback;

public interface ViewActions {
    void onOpen();
    void onClose();
    void onRefresh();
    void onReset();
    void onSelect(int index);
    void onDismiss();
    void onRetry();

    void onEdit(int which, String content);

    void onUpdate();

    void onCheck();

}
