/*
 * Generic callback whose error and success handlers both default to doing nothing.
 */
package com.bl.twd.callback;

public interface ResultCallback<T> {
    default void onError(String message) {}
    default void onSuccess( T result) {}

}
