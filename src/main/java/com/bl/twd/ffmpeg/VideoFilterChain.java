package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 视频滤镜
 */
public class VideoFilterChain extends FFmpegTask {
    /**
     * Applies the picture settings that are set; -1 leaves one out. scale ("720x1280") resizes,
     * vibrance, saturation and contrast are the eq/vibrance factors, sharpness the unsharp amount,
     * grain the noise strength, sepia > 0 tints sepia, dark and light lower and raise the
     * brightness (0 to 1), and flip is 1 mirror, 2 upside down, 3 turn right by 90°. The output
     * path comes first, as filterVideo passes its saveUri.
     */
    public VideoFilterChain(String outputPath, String inputPath, String scale, float vibrance, float saturation,
                            float sharpness, float grain, float sepia, float contrast, float dark, float light,
                            int flip, ConvertCallback callback) {
        List<String> filters = new ArrayList<>();
        if (StringUtil.isNotEmpty(scale)) {
            filters.add("scale=" + scale.replace("x", ":"));
        }
        if (vibrance != -1) {
            filters.add(String.format(Locale.US, "vibrance=intensity=%.2f", vibrance));
        }
        if (saturation != -1) {
            filters.add(String.format(Locale.US, "eq=saturation=%.2f", saturation));
        }
        if (contrast != -1) {
            filters.add(String.format(Locale.US, "eq=contrast=%.2f", contrast));
        }
        if (dark != -1) {
            filters.add(String.format(Locale.US, "eq=brightness=%.2f", -dark));
        }
        if (light != -1) {
            filters.add(String.format(Locale.US, "eq=brightness=%.2f", light));
        }
        if (sharpness != -1) {
            filters.add(String.format(Locale.US, "unsharp=5:5:%.2f", sharpness));
        }
        if (grain != -1) {
            filters.add(String.format(Locale.US, "noise=alls=%.0f:allf=t", grain));
        }
        if (sepia > 0) {
            filters.add("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131");
        }
        if (flip == 1) {
            filters.add("hflip");
        } else if (flip == 2) {
            filters.add("vflip");
        } else if (flip == 3) {
            filters.add("transpose=1");
        }
        command = "-i \"" + inputPath + "\"" + (filters.isEmpty() ? "" : " -vf \"" + String.join(",", filters) + "\"")
                + " -c:v libx264 -preset veryfast -crf 23 -c:a copy -y \"" + outputPath + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPath);
                } else {
                    callback.onError(code, "滤镜处理失败");
                }
            }, command);
        }
    }
}
