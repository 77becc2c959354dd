package com.bl.twd.ffmpeg;

/**
 * Callbacks of the FFmpeg tasks.
 */
public interface ProcessCallbacks {

    /**
     * Gets the return code and output of a finished run; onError gets the code and the failure
     * when the run failed. Only onSuccess must be given, so a lambda can be one.
     */
    interface ConvertCallback {
        void onSuccess(int code, String output);

        default void onError(int code, String message) {
        }
    }
}
