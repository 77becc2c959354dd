/*
 * List callback whose three methods default to no-ops, so implementers override only the events
 * they need.
 */
package com.bl.twd.callback;

import java.util.List;

public interface ListCallback {
    default void onEnabled( boolean enabled) {}
    default void onItems(List<String> items) {}
    default void onEmpty() {}
}
