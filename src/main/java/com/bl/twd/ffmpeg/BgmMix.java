package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

/**
 * 背景音乐与配音混音
 */
public class BgmMix extends FFmpegTask {
    /**
     * Mixes the looped music under the voice for duration seconds. musicVolume is a volume
     * expression evaluated per frame (so the music can be lowered while the voice speaks);
     * voiceVolume is a gain such as "3dB", "0" leaving the voice as it is.
     */
    public BgmMix(String musicPath, String voicePath, String duration, String musicVolume, String voiceVolume,
                  String outputPath, boolean showToast, ConvertCallback callback) {
        String voiceGain = "0".equals(voiceVolume) ? "0dB" : voiceVolume;
        command = "-i \"" + voicePath + "\" -stream_loop -1 -i \"" + musicPath + "\" -filter_complex \"[1:a]volume="
                + musicVolume + ":eval=frame[b];[0:a]volume=" + voiceGain
                + "[v];[v][b]amix=inputs=2:duration=longest:dropout_transition=0[m]\" -map \"[m]\" -t " + duration
                + " -y \"" + outputPath + "\"";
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
