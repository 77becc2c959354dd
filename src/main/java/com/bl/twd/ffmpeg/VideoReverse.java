/*
 * Plays a video backwards (its picture, its sound or both) and writes the result as numbered MP4
 * segments of about 300 seconds. The flags choose between one combined filter graph for both
 * streams and separate -vf/-af options for one; the shared encoder, muxing and segment options
 * follow. The command runs from the constructor, blocking without a callback.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 视频倒放并分割
 */
public class VideoReverse extends FFmpegTask {

    /**
     * 创建视频倒放并分割任务，输出按 300 秒分段
     *
     * @param videoPath  输入视频路径
     * @param left      倒放音频
     * @param right      倒放视频
     * @param outputPath 输出文件路径
     * @param callback   回调接口
     */
    public VideoReverse(String videoPath, boolean left, boolean right, String outputPath, ConvertCallback callback) {
        // With neither flag set nothing is built or run; a callback gets -1, and without one the
        // call does nothing.
        if (!right && !left) {
            if (callback != null) {
                callback.onError(-1, "至少需要选择一项倒放选项（视频或音频）");
            }
            return;
        }
        StringBuilder builder = new StringBuilder();
        // 构建倒放命令
        builder.append("-i \"").append(videoPath).append("\" ");
        // 视频编码
        builder.append("-c:v ").append("libx264").append(" -preset ").append("medium").append(" ");

        // 视频过滤器
        if (right && left) {
            // 使用复杂过滤器重新配置
            builder.append("-filter_complex ").append("\"[0:v]reverse[v];[0:a]areverse[a]\"").append(" -map ").append("\"[v]\"").append(" -map ").append("\"[a]\"").append(" ");
        } else {
            if (right) {
                builder.append("-vf ").append("reverse").append(" ");
                builder.append("-c:a aac").append(" ");
            }
            if (left) {
                builder.append("-af ").append("areverse").append(" ");
                builder.append("-c:v copy").append(" ");
            }
        }

        // 音频编码
        builder.append("-c:a aac").append(" ");
        // 队列大小
        builder.append("-max_muxing_queue_size ").append("1024").append(" ");
        // 线程数
        builder.append("-threads ").append("0").append(" ");
        // x264参数
        builder.append("-x264-params ").append("\"nal-hrd=cbr:force-cfr=1\"").append(" ");
        // 缓冲区大小
        builder.append("-bufsize ").append("2M").append(" ");

        // 分段输出
        builder.append("-f segment");
        builder.append(" -segment_time 300");
        builder.append(" -reset_timestamps 1");
        // Segment names come from replacing .mp4 with _%03d.mp4, e.g. clip.mp4 gives clip_000.mp4,
        // clip_001.mp4, and a video of about 700 s gives three files. A path without .mp4 is
        // passed on unchanged.
        builder.append(" -y \"").append(outputPath.replace(".mp4", "_%03d.mp4")).append("\"");
        String command = builder.toString();

        // 设置命令并执行
        if (callback == null)
            execute(null, command);
        else {
            // 执行命令
            executeAsync((success, message) -> {
                if (success == 0) {
                    // Success reports the outputPath given, not any segment file name.
                    callback.onSuccess(success, outputPath);
                } else {
                    // 处理失败
                    String errorMessage = "视频倒放处理失败: " + message;
                    callback.onError(success, errorMessage);
                }

            }, command);
        }
    }
}
