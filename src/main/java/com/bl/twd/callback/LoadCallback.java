/*
 * Load callback whose onLoaded receives an OkHttp server-sent EventSource; every method defaults
 * to a no-op, so implementers override only what they need.
 */
package com.bl.twd.callback;

import okhttp3.sse.EventSource;

import java.util.List;

public interface LoadCallback {
    default void onLoaded(EventSource source,String content,String id,String data) {}
    default void onStart() {}
    default void onPartial(String chunk,String number,String name) {}
    default void onListLoaded(String code, List<String> illegalTexts, String message) {}
    default void onFinish() {}
}
