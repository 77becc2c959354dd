/*
 * Concatenates video files in list order by writing an ffmpeg concat list file, then re-encodes
 * all streams to H.264 and AAC into outputPath.
 */
package com.bl.twd.ffmpeg;

import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;

import java.util.List;
import java.util.UUID;
import logging.core.util.Logger;

/**
 * 视频拼接
 */
public class VideoConcatTask extends FFmpegTask {

    /**
     * A temp list path unique to each task, so concurrent tasks do not share a file.
     */
    String listPath = CommonConfig.getTmpPath2() + "joint_video_" + UUID.randomUUID() + ".txt";
    /**
     * Each entry becomes one line of the form file '<path>', which is what the concat demuxer
     * reads.
     */
    String listFormat = "file '%s'\n";

    public VideoConcatTask(List<String> from, String outputPath, ConvertCallback callback) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < from.size(); i++) {
            str.append(String.format(listFormat, from.get(i)));
        }
        // Field initializers run before this body, so listPath is already set here; any old file
        // at that path is removed before writing.
        FileUtil.delFile(listPath);
        FileUtil.saveFileFromInternalStorage(listPath, str.toString(), false);

        // -safe 0 lets the list hold absolute paths, which the concat demuxer otherwise rejects.
        command = String.format("-f concat -safe 0 -i \"%s\" -c:v libx264 -preset veryfast -crf 23 -c:a aac -b:a 128k -fflags +genpts -map 0 -threads 8 -vsync vfr -movflags +faststart -y \"%s\"", listPath, outputPath);
        Logger.info("command :: " + command);
        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }
}
