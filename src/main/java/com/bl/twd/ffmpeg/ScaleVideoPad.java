package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.utils.StringUtil;

/**
 * 视频缩放并填充黑边
 */
public class ScaleVideoPad extends FFmpegTask {
    /**
     * 将视频画面保持比例以适合指定宽高，并在必要时用黑边填充
     *
     * @param inputPath  输入视频路径
     * @param widthHeight   目标尺寸
     * @param outputPath 输出视频路径
     * @param callback   回调接口
     */
    public ScaleVideoPad(String inputPath, String widthHeight, String outputPath, ConvertCallback callback) {
        // 判断分辨率是否为空 并且替换 x 为 :
        String scale = StringUtil.isEmpty(widthHeight) ? "720:1280" : widthHeight.replace("x", ":");
        // The same value sets both the scale and the pad size. E.g. 1920x1080 into 720:1280 scales
        // to 720x405, then pads (1280-405)/2 rows above. Paths are quoted.
        command = String.format("-i \"%s\" -vf \"scale=%s:force_original_aspect_ratio=decrease,pad=%s:(ow-iw)/2:(oh-ih)/2:black\" -c:a copy -pix_fmt yuvj420p -c:v libx264 -y \"%s\"", inputPath, scale, scale, outputPath);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }
}
