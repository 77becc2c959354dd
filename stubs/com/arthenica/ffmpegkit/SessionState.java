// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.SessionState (not served). FAILED means ffmpeg
// could not be run at all; a run that ends with an error is COMPLETED with a non-zero return code.
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED, RUNNING, FAILED, COMPLETED
}
