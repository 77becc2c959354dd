package com.bl.twd.callback;

import core.stream.StreamCall;

import java.util.List;

/**
 * Every hook has an empty default, so implementers override only the stages they need.
 */
public interface LoadCallback {
    default void onLoaded(StreamCall c,String domain,String nPrefix,String zNum) {}
    default void onStart() {}
    default void onPartial(String chunk,String number,String name) {}
    default void onListLoaded(String nPrefix, List<String> numbers, String zNum) {}
    default void onFinish() {}
}
