package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 音频拼接
 */
public class ConcatAudio extends FFmpegTask {

    /**
     * 音频拼接，多个输入路径以 | 隔开
     *
     * @param inputPath  多个输入路径以 | 隔开
     * @param outputPath 输出地址
     * @param callback   回调
     */
    public ConcatAudio(String inputPath, String outputPath, ConvertCallback callback) {
        // The pipe is escaped because split takes a regex. An empty string still yields one empty
        // path.
        String[] paths = inputPath.split("\\|");
        int index = 0;
        for (; index < paths.length; index++) {
            command += " -i \"" + paths[index] + "\"";
        }
        // n is the path count, e.g. "a.mp3|b.mp3" gives n=2. outputPath is quoted.
        command += " -filter_complex [0:0]concat=n=" + index + ":v=0:a=1[out] -map [out]  -c:a libmp3lame -q:a 2 -y \"" + outputPath + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }
}
