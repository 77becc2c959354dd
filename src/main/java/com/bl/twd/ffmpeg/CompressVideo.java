/*
 * Re-encodes a video with libx264 and AAC at a level picked by a text key; lower levels use a
 * higher CRF, a lower audio bitrate and a smaller frame. Arguments go into one StringBuilder in
 * input, codec, filter and output order, and the command runs from the constructor: blocking
 * without a callback, asynchronous with one.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 视频压缩
 */
public class CompressVideo extends FFmpegTask{

    /**
     * 视频压缩任务
     *
     * @param inputPath 输入视频路径
     * @param quality   压缩质量（low/medium/high）
     * @param outputPath 输出文件路径
     * @param callback   回调接口
     */
    public CompressVideo(String inputPath, String quality, String outputPath, ConvertCallback callback) {
        StringBuilder builder = new StringBuilder();
        builder.append("-i \"").append(inputPath).append("\" ");
        
        // 根据压缩质量设置不同的编码参数
        switch (quality.toLowerCase()) {
            // The key is lowercased first, so "Low" or "HIGH" match; an unknown key falls to
            // default, and a null quality throws before any command runs.
            case "low":
                // 低质量，高压缩比
                builder.append("-c:v libx264 -preset superfast -crf 32 ");
                builder.append("-c:a aac -b:a 64k ");
                // 降低分辨率
                builder.append("-vf scale=iw*0.6:ih*0.6 ");
                // Rounds each side down to an even number: a 1280x721 input gives 768x432, because
                // 1280*0.6/2 = 384 and 721*0.6/2 = 216.3 truncates to 216.
                builder.append("-vf \"scale=trunc(iw*0.6/2)*2:trunc(ih*0.6/2)*2\" ");
                break;

            case "medium":
                // 中等质量
                builder.append("-c:v libx264 -preset faster -crf 28 ");
                builder.append("-c:a aac -b:a 96k ");
                // 适当降低分辨率
                builder.append("-vf scale=iw*0.8:ih*0.8 ");
                builder.append("-vf \"scale=trunc(iw*0.8/2)*2:trunc(ih*0.8/2)*2\" ");
                break;

            // Factor 1 keeps the size but still evens it out, e.g. 721 rows become 720.
            case "high":
                // 高质量，较低压缩比
                builder.append("-c:v libx264 -preset medium -crf 23 ");
                builder.append("-c:a aac -b:a 128k ");
                // 保持原分辨率
                builder.append("-vf \"scale=trunc(iw*1/2)*2:trunc(ih*1/2)*2\" ");
                break;

            default:
                // 默认中等质量
                builder.append("-c:v libx264 -preset medium -crf 28 ");
                builder.append("-c:a aac -b:a 96k ");
                builder.append("-vf \"scale=trunc(iw*1/2)*2:trunc(ih*1/2)*2\" ");
                break;
        }

        // outputPath is quoted, after -y.
        builder.append("-y \"").append(outputPath).append("\"");
        String command = builder.toString();
        if (callback == null) {
            execute(null, command);
        } else {
            // 执行命令
            executeAsync((success, message) -> {
                if (success == 0) {
                    callback.onSuccess(success, outputPath);
                } else {
                    // 处理失败
                    String errorMessage = "视频压缩处理失败: " + message;
                    // The FFmpeg message is appended to the prefix, so the caller sees the cause.
                    callback.onError(success, errorMessage);
                }

            }, command);
        }


    }
}
