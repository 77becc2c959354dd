// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.LogCallback (not served): called for each line ffmpeg writes.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
