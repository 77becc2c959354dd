/*
 * Joins audio files end to end into one MP3 by appending one input per file and an audio-only
 * concat filter to the inherited command. The command runs synchronously without a callback, or
 * asynchronously with one.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

import java.util.ArrayList;

/**
 * 音频拼接
 */
public class AudioConcatTask extends FFmpegTask {

    public AudioConcatTask(ArrayList<String> strings, String outputPath, ConvertCallback callback) {
        for (int i = 0; i < strings.size(); i++) {
            command += " -i \"" + strings.get(i) + "\"";
        }
        command += " -y -filter_complex [0:0]concat=n=" + strings.size() + ":v=0:a=1[out] -map [out]  -c:a libmp3lame -q:a 2 \"" + outputPath + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }

    }
}
