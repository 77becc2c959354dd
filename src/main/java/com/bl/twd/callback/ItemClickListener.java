/*
 * Callback reporting the int position of a clicked item.
 */
package com.bl.twd.callback;

public interface ItemClickListener {
    void onItemsClick(int position);
}
