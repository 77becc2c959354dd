// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.Log (not served): one line that ffmpeg wrote.
package com.arthenica.ffmpegkit;

public class Log {
    private final String message;

    Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
