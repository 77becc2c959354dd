/*
 * Builds ffmpeg command lines for picture slideshows, audio-video muxing and subtitle burning, and
 * runs each one from a constructor. Each constructor fills the inherited command field, then runs
 * it synchronously without a callback or asynchronously with one. The two-step flows start their
 * second command inside the first command's success callback and reassign the same field, so the
 * second step begins only after the first succeeds. An error from the first step goes to the
 * caller's onError when a callback was given.
 */
package com.bl.twd.ffmpeg;

import android.annotation.SuppressLint;

import com.bl.twd.data.AudioPlayer;
import com.bl.twd.data.GrayControl;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.StringUtil;

import java.util.List;
import logging.core.util.Logger;

public class FfmpegCommandTask extends FFmpegTask {
    /**
     * 图片合并 逐帧
     *
     * @param fps         帧率
     * @param imagePaths  图片路径
     * @param mp3Path     mp3 路径
     * @param ratio       图片比例值
     * @param wh          视频宽高
     * @param mp4Path     视频地址
     * @param convertCall 执行结果 回调
     */
    @Deprecated
    @SuppressLint("DefaultLocale")
    public FfmpegCommandTask(double fps, List<String> imagePaths, String mp3Path, float ratio,
                             String wh, String mp4Path, ConvertCallback convertCall) {
        FileUtil.delFile(mp4Path);

        if (fps == 0) {
            // A zero fps means one picture per configured show duration; a duration of 4 gives
            // 0.25 frames per second.
            fps = 1.0 / GrayControl.getInstance().getSinglePictureShowDuration();
        }

        StringBuilder path = new StringBuilder();
        if (imagePaths != null && !imagePaths.isEmpty()) {
            // Only the first path is used, and only for its directory. The command reads numbered
            // %d.png files from that directory, so the list's other entries and their order are
            // not consulted.
            path.append(FileUtil.getPath(imagePaths.get(0)));

            // wh defaults to 1280*720 when empty, and ratio defaults to 16/9 when it is zero or
            // negative. The filter scales the width by ratio, and -1 keeps the aspect for the
            // height.
            String realWh = StringUtil.isEmpty(wh) ? "1280*720" : wh;
            if (ratio <= 0) {
                ratio = 16f / 9;
            }
            // -loop 1 repeats the picture sequence without end, so -shortest lets the audio length
            // decide where the video stops.
            command = "-framerate " + fps + " -f image2 -loop 1 -i \"" + path.toString() + "/%d.png\" -i \""
                    + mp3Path + "\" -vf \"scale=iw*" + ratio + ":-1\" -s " + realWh
                    + " -pix_fmt yuvj420p -shortest -y \"" + mp4Path + "\"";
            Logger.info("cmd::" + command);
            if (convertCall == null) {
                execute(null, command);
            } else {
                executeAsync(convertCall, command);
            }
        } else {
            showError("图片丢失");
        }
    }

    /**
     * 图片生成动画视频，完成后循环视频并合入音频
     */
    @Deprecated
    @SuppressLint("DefaultLocale")
    public FfmpegCommandTask(double fps, List<String> imagePaths, String mp3Path, float ratio,
                             String wh, String outMp4Path, String mp4Path, ConvertCallback callback) {
        // Runs in two steps: the picture list is rendered into outMp4Path, then that clip is
        // looped under the MP3 and cut at the audio's end into mp4Path.
        FileUtil.delFile(mp4Path);

        if (fps == 0) {
            fps = 1f / GrayControl.getInstance().getSinglePictureShowDuration();
        }

        StringBuilder path = new StringBuilder();
        if (imagePaths != null && !imagePaths.isEmpty()) {

            path.append(FileUtil.getPath(imagePaths.get(0)));

            int value = 0;
            if (ratio < 0) {
                value = -1;
            } else if (ratio == 0) {
                value = 0;
            } else {
                value = 1;
            }

            String realWh = StringUtil.isEmpty(wh) ? "1280*720" : wh;
            double audioDuration = AudioPlayer.getDuration(mp3Path) / 1000L;
            command = buildConcatCommand(imagePaths, audioDuration, realWh, outMp4Path);

            Logger.info("cmd::" + command);
            if (callback == null) {
                execute(new ConvertCallback() {
                    @Override
                    public void onSuccess(int code, String result) {
                    }
                }, command);
            } else {
                executeAsync(new ConvertCallback() {
                    @Override
                    public void onSuccess(int code, String result) {
                        // -stream_loop -1 repeats the rendered clip without end. Video is mapped
                        // from input 0 and audio from input 1, and -shortest ends the file when
                        // the MP3 ends.
                        command = String.format("-stream_loop -1 -i \"%s\" -i \"%s\" -shortest -map 0:v:0 -map 1:a:0 -y \"%s\"",
                                outMp4Path, mp3Path, mp4Path);
                        executeAsync(callback, command);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                }, command);

            }
        } else {
            showError("图片丢失");
        }
    }

    /**
     * 合并图片
     */
    public String buildConcatCommand(List<String> uriList, Double audioDuration, String realWh, String savePath) {
        StringBuilder ffmpegCommand = new StringBuilder();
        ffmpegCommand.append(" -y -threads 8 ");

        // Every picture becomes its own input, so input i is both [i:v] in the filter graph and
        // the source of label [vi].
        for (String uri : uriList) {
            ffmpegCommand.append("-i \"")
                    .append(uri)
                    .append("\" ");
        }

        ffmpegCommand.append("-filter_complex \"");

        // 每张图片的帧数及淡出起点
        double wholeTime = GrayControl.getInstance().getSinglePictureShowDuration() * 25.0;
        // Frames per picture are the show duration times 25, the zoompan default output rate. The
        // fade-out starts two seconds before the end, or halfway through when the clip is 50
        // frames or less. For example, a duration of 4 gives d=100.0 and st=2.0, and a duration of
        // 1.5 gives d=37.5 and st=0.75.
        double time = (wholeTime > 50 ? wholeTime - 50 : wholeTime / 2) / 25.0;
        for (int i = 0; i < uriList.size(); i++) {
            // Directions cycle every four pictures by index, so the fifth picture pans like the
            // first. Each chain zooms by 1.5, fades in over the first second, fades out for one
            // second from st, and sharpens.
            if (i % 4 == 0) {   // 从左到右
                ffmpegCommand.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,-1),(iw-iw/zoom)/2,x+1)':y='if(lte(on,1),(ih-ih/zoom)/2,y)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];",
                        i, wholeTime, time, i));
            } else if (i % 4 == 1) {    // 从上到下
                ffmpegCommand.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,1),(iw-iw/zoom)/2,x)':y='if(lte(on,-1),(ih-ih/zoom)/2,y+1)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];",
                        i, wholeTime, time, i));
            } else if (i % 4 == 2) {    // 从右到左
                ffmpegCommand.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,1),(iw/zoom)/2,x-1)':y='if(lte(on,1),(ih-ih/zoom)/2,y)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];",
                        i, wholeTime, time, i));
            } else {    // 从下到上
                ffmpegCommand.append(String.format("[%s:v]zoompan='1.5':x='if(lte(on,1),(iw-iw/zoom)/2,x)':y='if(lte(on,1),(ih/zoom)/2,y-1)':d=%s,fade=in:st=0:d=1,fade=out:st=%s:d=1,unsharp[v%s];",
                        i, wholeTime, time, i));
            }
        }

        // Labels are listed in input order and concat plays them back to back; three pictures give
        // [v0][v1][v2]concat=n=3.
        for (int i = 0; i < uriList.size(); i++) {
            ffmpegCommand.append("[v")
                    .append(i)
                    .append("]");
        }
        // v=1:a=0 makes the output video only; in the two-step constructor the audio is muxed in
        // afterward.
        ffmpegCommand.append("concat=n=")
                .append(uriList.size())
                .append(":v=1:a=0,format=yuv420p[v]\" ")
                .append("-map \"[v]\" -y \"").append(savePath).append("\"");

        return ffmpegCommand.toString();
    }

    /**
     * 图片序列合成视频
     *
     * @param frameRate 帧率
     * @param imageDir  图片目录
     * @param duration  视频时长
     * @param imgSize   尺寸(如 1280x720)
     * @param savePath  mp4保存地址
     * @param callback  回调
     */
    public FfmpegCommandTask(int frameRate, String imageDir, double duration, String imgSize, String savePath, ConvertCallback callback) {
        FileUtil.delFile(savePath);

        // The pictures are numbered %d.jpg files directly after imageDir, so imageDir must end
        // with a separator. Only the exact size 1280x720 scales into 1280:720, and every other
        // value scales into 720:720. Both shrink while keeping the aspect ratio, then pad on black
        // to imgSize with x replaced by a colon, or to 720:1280 when imgSize is empty. For
        // example, 720x1280 scales into 720:720 and pads to 720:1280, and -t cuts the result at
        // duration.
        command = "-framerate " + frameRate + " -i \"" + imageDir + "%d.jpg\" -vf \"scale=" + ("1280x720".equals(imgSize) ? "1280:720" : "720:720") + ":force_original_aspect_ratio=decrease,pad=" + (StringUtil.isEmpty(imgSize) ? "720:1280" : imgSize.replace("x", ":")) + ":(ow-iw)/2:(oh-ih)/2:black\" -c:v libx264 -pix_fmt yuv420p -threads 16 -preset ultrafast  -t " + duration + " -y \"" + savePath + "\"";

        Logger.info("cmd::" + command);

        if (callback == null) {
            execute(null, command);
        } else {
            executeAsync(callback, command);
        }
    }

    /**
     * Muxes a video with an audio track, and startTime picks which side sets the length: 1 follows
     * the video and 2 follows the audio. Any other value builds no command. When the shorter input
     * must cover the longer one, it is first looped into a copy whose name ends in _2.
     */
    @SuppressLint("DefaultLocale")
    public FfmpegCommandTask(String videoPath, String audioPath, String savePath, int startTime, ConvertCallback convertCall) {
        if (StringUtil.isEmpty(videoPath) || !FileUtil.isExist(videoPath)) {
            showError("视频丢失");
            if (convertCall != null) {
                convertCall.onError(-1001, "视频丢失");
            }
            return;
        }

        if (StringUtil.isEmpty(audioPath) || !FileUtil.isExist(audioPath)) {
            showError("音频丢失");
            if (convertCall != null) {
                convertCall.onError(-1001, "音频丢失");
            }
            return;
        }

        // Each length is the returned value divided by 1000, plus 1.5, then truncated; 10200 gives
        // 11. The result always exceeds the true length.
        long mp4Duration = (long) (FFmpegCommands.getDurationSeconds(videoPath) / 1000 + 1.5);
        long mp3Duration = (long) (FFmpegCommands.getDurationSeconds(audioPath) / 1000 + 1.5);
        Logger.info("mp4Duration::" + mp4Duration + "; mp3Duration::" + mp3Duration);
        if (startTime == 1) {
            // When the video is longer, the audio is looped to mp4Duration into its _2 copy. The
            // original video stream is then copied and the looped audio encoded to AAC, with
            // -shortest stopping at the shorter stream.
            if (mp4Duration > mp3Duration) {
                String mp3NewPath = loopedCopyPath(audioPath, ".mp3");
                command = String.format("-stream_loop -1 -i \"%s\" -t %d -c:v libx264 -threads 10 -y \"%s\"",
                        audioPath, mp4Duration, mp3NewPath);
                executeAsync(new ConvertCallback() {
                    @Override
                    public void onSuccess(int code, String result) {
                        command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -shortest -threads 8 -y \"%s\"",
                                videoPath, mp3NewPath, savePath);
                        if (convertCall == null) {
                            execute(null, command);
                        } else {
                            executeAsync(convertCall, command);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (convertCall != null) {
                            convertCall.onError(code, msg);
                        }
                    }
                }, command);
            } else {
                // When the audio is already long enough, the two are muxed directly and -t cuts
                // the result at the rounded video length.
                command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -t %d -threads 8 -y \"%s\"",
                        videoPath, audioPath, mp4Duration, savePath);
                if (convertCall == null) {
                    execute(null, command);
                } else {
                    executeAsync(convertCall, command);
                }
            }
        } else if (startTime == 2) {
            // When the audio is longer, the video is looped and re-encoded to mp3Duration, then
            // muxed with the original audio.
            if (mp4Duration < mp3Duration) {
                String mp4NewPath = loopedCopyPath(videoPath, ".mp4");
                command = String.format("-stream_loop -1 -i \"%s\" -t %d -c:v libx264 -threads 10 -y \"%s\"",
                        videoPath, mp3Duration, mp4NewPath);
                executeAsync(new ConvertCallback() {
                    @Override
                    public void onSuccess(int code, String result) {
                        command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -shortest -threads 8 -y \"%s\"",
                                mp4NewPath, audioPath, savePath);
                        if (convertCall == null) {
                            execute(null, command);
                        } else {
                            executeAsync(convertCall, command);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (convertCall != null) {
                            convertCall.onError(code, msg);
                        }
                    }
                }, command);
            } else {
                // When the video is already long enough, -t cuts the result at the rounded audio
                // length.
                command = String.format("-i \"%s\" -i \"%s\" -c:v copy -c:a aac -map 0:v:0 -map 1:a:0 -t %d -threads 8 -y \"%s\"",
                        videoPath, audioPath, mp3Duration, savePath);
                if (convertCall == null) {
                    execute(null, command);
                } else {
                    executeAsync(convertCall, command);
                }
            }
        }
    }

    /**
     * 字幕合成视频
     *
     * @param inputMp4Path  视频地址
     * @param inputLrc      字幕地址
     * @param fontFamily    字体
     * @param fontColor     颜色
     * @param fontSize      大小
     * @param targetPadding Padding底部
     * @param outPath       导出地址
     * @param callSuccess   回调
     */
    public FfmpegCommandTask(String inputMp4Path, String inputLrc, String fontFamily, String fontColor, String fontSize,
                             String targetPadding, String outPath, ConvertCallback callSuccess) {
        // Both checks return early, after showError and, when a callback exists, onError with
        // -1001, so no command is built for a missing video or subtitle file.
        if (StringUtil.isEmpty(inputMp4Path) || !FileUtil.isExist(inputMp4Path)) {
            showError("视频丢失");
            Logger.error("视频丢失:" + inputMp4Path);
            if (callSuccess != null) {
                callSuccess.onError(-1001, "视频丢失");
            }
            return;
        }
        if (StringUtil.isEmpty(inputLrc) || !FileUtil.isExist(inputLrc)) {
            showError("字幕丢失");
            Logger.error("字幕丢失:" + inputLrc);
            if (callSuccess != null) {
                callSuccess.onError(-1001, "字幕丢失");
            }
            return;
        }
        // Empty styling values fall back to sans-serif, colour FFFFFE, size 10 and bottom margin
        // 70.
        String fontNameValue = StringUtil.isEmpty(fontFamily) ? "sans-serif" : fontFamily;
        String colorValue = StringUtil.isEmpty(fontColor) ? "FFFFFE" : fontColor;
        // A non-numeric fontSize makes Integer.parseInt throw NumberFormatException out of the
        // constructor.
        int fontSizeValue = StringUtil.isEmpty(fontSize) ? 10 : Integer.parseInt(fontSize);
        String marginValue = StringUtil.isEmpty(targetPadding) ? "70" : targetPadding;

        // force_style overrides the subtitle file's own style with these values; the colour text
        // follows &H, so it is read as hex.
        command = String.format("-hide_banner -y -i \"%s\" -vf \"subtitles=%s:force_style='PrimaryColour=&H%s,FontName=%s,FontSize=%s,MarginV=%s'\" -c:v libx264 -threads 8 \"%s\"",
                inputMp4Path, inputLrc, colorValue, fontNameValue, fontSizeValue, marginValue, outPath);
        Logger.info("cmd::" + command);
        if (callSuccess == null) {
            execute(null, command);
        } else {
            executeAsync(callSuccess, command);
        }
    }

    /**
     * "a.mp3" gives "a_2.mp3"; a name without an extension gets "_2" and ext.
     */
    private static String loopedCopyPath(String path, String ext) {
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so a dot in a directory name is not taken for an
        // extension: /a.b/clip gives /a.b/clip_2.mp4.
        return dot > path.lastIndexOf('/') ? path.substring(0, dot) + "_2" + path.substring(dot) : path + "_2" + ext;
    }

}
