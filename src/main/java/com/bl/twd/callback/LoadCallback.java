package com.bl.twd.callback;

import okhttp3.sse.EventSource;

import java.util.List;

/**
 * Every hook has an empty default, so implementers override only the stages they need.
 */
public interface LoadCallback {
    default void onLoaded(EventSource c,String domain,String nPrefix,String zNum) {}
    default void onStart() {}
    default void onPartial(String chunk,String number,String name) {}
    default void onListLoaded(String nPrefix, List<String> numbers, String zNum) {}
    default void onFinish() {}
}
