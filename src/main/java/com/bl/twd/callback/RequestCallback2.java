/*
 * Request callback where only onSuccess must be implemented; the three onFailed overloads take a
 * code, optionally with trace ids, and default to no-ops.
 */
package com.bl.twd.callback;

import java.util.List;

public interface RequestCallback2 {
    default void onFailed(String code) {}
    default void onFailed(String code, String traceId) {}
    default void onFailed(String code, List<String> traceIdList) {}
    void onSuccess(String data);
}
