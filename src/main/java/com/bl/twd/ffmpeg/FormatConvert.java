/*
 * Runs a plain FFmpeg input-to-output conversion with no codec options, started in the
 * constructor: blocking without a callback, otherwise asynchronous, with outputPath reported on
 * code 0.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 格式转换
 */
public class FormatConvert extends FFmpegTask {

    String commandTemplate = "-i \"%s\" -y \"%s\"";
    private String inputPath;
    private String outputPath;

    public FormatConvert(String inputPath, String outputPath, ConvertCallback callback) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        // FFmpeg picks the output format from the outputPath extension. Both paths are quoted.
        String command = String.format(commandTemplate, inputPath, outputPath);
        this.command = command;
        if (callback == null) {
            execute(null, command);
        } else {
            // Failures replace FFmpeg's message with a fixed text, so the cause only shows in the
            // log.
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPath);
                } else {
                    callback.onError(code, "格式转换失败");
                }
            }, command);
        }
    }


}
