package com.bl.twd.oss;

/**
 * Result of an upload: whether it worked, a message or the object key, and the file's URL.
 * Progress is optional.
 */
public interface UploadCallback {
    void onResult(boolean success, String message, String url);

    default void onProgress(float progress) {
    }
}
