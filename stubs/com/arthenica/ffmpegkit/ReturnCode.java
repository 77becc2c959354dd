// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.ReturnCode (not served): ffmpeg's exit code,
// 255 for a cancelled session.
package com.arthenica.ffmpegkit;

public class ReturnCode {
    static final int CANCEL = 255;

    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
