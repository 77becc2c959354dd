/*
 * Converts an input file into a 16 kHz stereo MP3, always run asynchronously from the constructor.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.utils.FileUtil;
import logging.core.util.Logger;


/**
 * MP3转换
 */
public class ConvertToMp3 extends FFmpegTask {

    public ConvertToMp3(String inputPath, String outputPath, ConvertCallback callback) {
        // Only logs whether the input exists; a missing file still goes to FFmpeg.
        Logger.log(FileUtil.isExist(inputPath));
        // 16000Hz 双声道 mp3
        command = " -i \"" + inputPath + "\" -ar 16000 -ac 2 -acodec libmp3lame -q:a 4 -y \"" + outputPath + "\"";
        // 无论是否有回调都异步执行
        executeAsync(callback, command);
    }
}
