package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 视频分段
 */
public class SplitVideo extends FFmpegTask {
    /**
     * Cuts the video into pieces of segmentDuration seconds without re-encoding.
     *
     * @param inputPath       输入视频路径
     * @param segmentDuration 每段时长(秒)
     * @param outputPattern   输出路径模板, 如 /dir/part_%03d.mp4
     */
    public SplitVideo(String inputPath, String segmentDuration, String outputPattern, ConvertCallback callback) {
        command = "-i \"" + inputPath + "\" -c copy -map 0 -f segment -segment_time " + segmentDuration
                + " -reset_timestamps 1 -y \"" + outputPattern + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPattern);
                } else {
                    callback.onError(code, "分段失败");
                }
            }, command);
        }
    }
}
