package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.utils.StringUtil;

/**
 * 两路音频混音
 */
public class AudioMix extends FFmpegTask {

    public AudioMix(String audioPath1, String audioPath2, String outputPath, String volume1, String duration,
                    String volume2, ConvertCallback callback) {
        this(audioPath1, audioPath2, outputPath, volume1, duration, volume2, false, callback);
    }

    /**
     * Mixes the two inputs, each at its volume (1 = as it is). amix halves each input, so 2 keeps
     * an input at its own level in the mix. The mix lasts as long as the longer input, or duration
     * seconds when that is given.
     */
    public AudioMix(String audioPath1, String audioPath2, String outputPath, String volume1, String duration,
                    String volume2, boolean showToast, ConvertCallback callback) {
        command = "-i \"" + audioPath1 + "\" -i \"" + audioPath2 + "\" -filter_complex \"[0:a]volume=" + volume1
                + "[a0];[1:a]volume=" + volume2 + "[a1];[a0][a1]amix=inputs=2:duration=longest:dropout_transition=0\""
                + (StringUtil.isEmpty(duration) ? "" : " -t " + duration) + " -y \"" + outputPath + "\"";
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync((code, message) -> {
                if (code == 0) {
                    callback.onSuccess(code, outputPath);
                } else {
                    if (showToast) {
                        showShort("混音失败");
                    }
                    callback.onError(code, "混音失败");
                }
            }, command);
        }
    }
}
