/*
 * Static factories for the media tasks. Tasks such as CompressVideo, AttachCover and FormatConvert
 * start their FFmpeg run inside the constructor, so those factories launch the job and return only
 * a handle to it. Several names map to the same constructor with the same arguments, and some
 * reorder their parameters, so the order here and the constructor's order can differ. Two helpers
 * read a file's duration through MediaPlayer, and cancelAllTasks stops FFmpegKit sessions.
 */
package com.bl.twd.ffmpeg;

import android.media.MediaPlayer;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every member is static.
 */
public class FFmpegCommands {
    public static final int DEFAULT_BITRATE_KBPS = 188;
    /**
     * Code 0 is what the task wrappers treat as success before passing the output path on.
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * 创建视频转码任务
     *
     * @param videoPath  输入视频路径
     * @param outputPath 输出文件路径
     * @param callback   回调接口
     * @return 转码任务对象
     */
    public static TranscodeVideo transcodeVideo(String videoPath,
                                                String outputPath, ConvertCallback callback) {
        // Re-encodes at 2 Mb/s with libx264; the callback sees outputPath on success.
        return new TranscodeVideo(videoPath, outputPath, callback);
    }


    /**
     * @param inputPath  输入路径 多个用|隔开
     * @param outputPath 输出路径
     * @param callback   回调
     */
    public static ConcatAudio concatAudio(String inputPath, String outputPath, ConvertCallback callback) {
        // Paths are split on |, e.g. "a.mp3|b.mp3" gives two inputs joined in that order.
        return new ConcatAudio(inputPath, outputPath, callback);
    }

    /**
     * 提取文件中的音频
     *
     * @param inputPath  输入路径
     * @param outputPath 输出路径
     * @param callback   回调
     */
    public static ExtractAudio extractAudio(String inputPath, String outputPath, ConvertCallback callback) {
        // The audio codec is mp3 whatever extension outputPath has.
        return new ExtractAudio(inputPath, outputPath, callback);
    }

    /**
     * 文件转换为MP3格式
     *
     * @param inputPath  输入路径
     * @param outputPath 输出路径
     * @param callback   回调
     */
    public static ConvertToMp3 convertToMp3(String inputPath, String outputPath, ConvertCallback callback) {
        // ConvertToMp3 runs asynchronously even with a null callback, unlike ExtractAudio or
        // FormatConvert, which block when it is null.
        return new ConvertToMp3(inputPath, outputPath, callback);
    }

    public static TextStyleDialog createTextStyle(String srtPath, String videoPath, ConvertCallback callback) {
        return new TextStyleDialog(srtPath, videoPath, callback);
    }

    public static VideoReverse reverseVideo(String videoPath, String left, boolean right, boolean inputSize, ConvertCallback callback) {
        // Arguments are shuffled: right goes to VideoReverse's audio-reverse flag, inputSize to
        // its video-reverse flag, and left becomes the output path. With both flags false the task
        // reports -1 and runs nothing.
        return new VideoReverse(videoPath, right, inputSize, left, callback);
    }

    /**
     * noScale fills the int slot that filterVideo names VideoRotationFLIP.
     */
    public static VideoFilterChain filterVideoDefault(String inputPath, String outputPath, String size, int noScale, ConvertCallback callback) {
        // Passes -1F for all eight float settings. filterVideo puts saveUri in the slot that gets
        // outputPath here.
        return new VideoFilterChain(outputPath, inputPath, size, -1F, -1F, -1F, -1F, -1F, -1F, -1F, -1F, noScale, callback);
    }
    /**
     * 视频变速
     *
     * @param inputPath        输入的路径
     * @param outputPath       输出路径
     * @param currentVideoSpeed 视频速度
     * @param currentAudioSpeed 音频速度
     * @param speedRatio        倍速参数
     * @param callback          回调
     */
    public static VideoSpeedChange changeVideoSpeed(
            String inputPath,
            String outputPath,
            int currentVideoSpeed,
            int currentAudioSpeed,
            float speedRatio,
            ConvertCallback callback) {
        return new VideoSpeedChange(inputPath, outputPath, currentVideoSpeed, currentAudioSpeed, speedRatio, callback);
    }

    /**
     * Returns the duration in milliseconds, or 0 for a null or empty name or when setDataSource or
     * prepare throws IOException. prepare blocks while the file is opened, so the caller's thread
     * waits for it.
     */
    private static long readDurationMs(String fileName){
        MediaPlayer mediaPlayer=null;
        long duration=0;
        if(fileName!=null && !fileName.isEmpty()){
            mediaPlayer=new MediaPlayer();
            try {
                mediaPlayer.setDataSource(fileName);
                mediaPlayer.prepare();
                duration=(long) mediaPlayer.getDuration();
                mediaPlayer.stop();
            } catch (IOException e) {
            }

            // Runs after both the normal path and the IOException path, so the player is released
            // in either case.
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        return duration;
    }

    // 返回媒体时长（毫秒），读取失败时为 0
    public static int getDurationSeconds(String fileName) {
        long duration = 0;
        if(fileName != null && !"".equals(fileName)){
            duration = readDurationMs(fileName);
        }
        // Narrowed back to int; millisecond values up to about 24.8 days fit, e.g. a 95.5 s clip
        // returns 95500.
        return (int)duration;
    }


    public static AudioConcatTask concatAudioFiles(ArrayList<String> audioList, String outputPath, ConvertCallback callback) {
        return new AudioConcatTask(audioList,outputPath,callback);
    }

    public static TrimAudioTask cutAudio(String localMusicPath, String outputPath, RequestCallback2 callback) {
        return new TrimAudioTask(localMusicPath,outputPath, callback);
    }

    /**
     * The overloads differ by arity: this one takes a time range and builds an AudioCutTask, the
     * two-path one a TrimAudioTask; both report through RequestCallback2.
     */
    public static AudioCutTask cutAudio(String inputPath, String timeRange, String outputPath, RequestCallback2 callback) {
        return new AudioCutTask(inputPath, timeRange, outputPath, callback);
    }

    public static SplitVideo splitVideo(String fileName, String outputPath, String segmentDuration, ConvertCallback callback) {
        // segmentDuration is passed before outputPath, the reverse of this method's own order.
        return new SplitVideo(fileName,segmentDuration, outputPath, callback);
    }

    public static VideoConcatTask concatVideos(List<String> inputFiles, String outputPath, ConvertCallback callback) {
        return new VideoConcatTask(inputFiles, outputPath, callback);
    }

        // 额外的工具方法，例如取消任务
    public static void cancelAllTasks() {
        // FFmpegKit.cancel with no session id cancels every running session, not just tasks
        // created here; FFmpegTask.cancelAll2 does the same.
        FFmpegKit.cancel();
    }

    /**
     * FfmpegCommandTask is overloaded, and the argument types pick the constructor, so changing a
     * parameter type here can switch to another overload without an error.
     */
    public static FfmpegCommandTask runCommandWithDuration(int videoDuration, String savePath, double trimStart, String format, String option, ConvertCallback callback) {
        return new FfmpegCommandTask(videoDuration, savePath, trimStart, format, option, callback);
    }


    public static FfmpegCommandTask concatMedia(List<String> videoUrlList, String format, float audioVolume, String defaultAudio, String videoWidth, String videoHeight, ConvertCallback callback) {
        return new FfmpegCommandTask(0.0,videoUrlList, format, audioVolume, defaultAudio,videoWidth,videoHeight, callback);
    }

    /**
     * @param audioPath1 输入音频1
     * @param audioPath2 输入音频2
     * @param outputPath 保存路
     */
    public static AudioMix newAudioMix(String audioPath1, String audioPath2, String outputPath,
                                       String weight1, String weight3, String weight2, ConvertCallback callback) {
        return new AudioMix(audioPath1, audioPath2, outputPath, weight1, weight3, weight2, callback);

    }
    public static AudioMix newAudioMix(String audioPath1, String audioPath2, String outputPath,
                                       String weight1, String weight3, String weight2,boolean showToast, ConvertCallback callback) {
        return new AudioMix(audioPath1, audioPath2, outputPath, weight1, weight3, weight2,showToast, callback);

    }

    /**
     * 去除音频
     *
     * @param videoPath 视频路径
     * @param outPath   输出路径
     * @param callback  回调
     */
    public static StripAudio stripAudio(String videoPath, String outPath, ConvertCallback callback) {
        // The output keeps the video copied with no audio track.
        return new StripAudio(videoPath, outPath, callback);
    }

    public static CompressVideo compressVideo(String videoPath, String outputPath, String definition, ConvertCallback callback) {
        // definition becomes CompressVideo's quality key (low, medium, high, anything else uses
        // the default settings) and moves ahead of outputPath.
        return new CompressVideo(videoPath, definition, outputPath, callback);
    }

    /**
     * The argument order is kept: output path first, then input.
     */
    public static VideoTrim trimVideo(String currentOutputPath, String inputPath, float absVideoStart, boolean showToast, ConvertCallback callback) {
        return new VideoTrim(currentOutputPath, inputPath, absVideoStart,showToast, callback);
    }

    public static VideoEditor cropVideo(String videoPath, float width, float height, float cropLeft, float cropTop, String outPath, ConvertCallback callback) {
        // Arguments are positional: width is the crop width, height the crop height,
        // cropLeft the left offset and cropTop the top offset.
        return new VideoEditor(videoPath , width, height, cropLeft, cropTop,outPath,callback);
    }

    public static FfmpegCommandTask runFfmpegTask(String path, String command, String videoPath, int progressMaxValue, ConvertCallback callback) {
        return new FfmpegCommandTask(path, command, videoPath, progressMaxValue, callback);
    }

    public static FfmpegCommandTask runFfmpegCommand(String inputMp4Path, String inputLrc, String fontFamily, String fontColor, String fontSize, String targetPadding, String outPath, ConvertCallback callback) {
        return new FfmpegCommandTask(inputMp4Path, inputLrc, fontFamily, fontColor, fontSize, targetPadding, outPath, callback);

    }

    /**
     * startTime goes into -ss as given, so seconds or hh:mm:ss text both pass through.
     */
    public static VideoEditor cutVideo(String currentVideoPath, String startTime, float duration, String outputPath, ConvertCallback callback) {
        // duration is in seconds.
        return new VideoEditor(currentVideoPath , startTime, duration,outputPath, callback);
    }

    /**
     * The cover goes in as the second input and is copied as a second video stream.
     */
    public static AttachCover attachCover(String videoPath, String imagePath, String outPath, ConvertCallback callback) {
        return new AttachCover(videoPath,imagePath,outPath,callback);
    }

    /**
     * Returns nothing; use convert for the task handle. A null callback runs the conversion
     * synchronously.
     */
    public static void formatConvert(String inputPath, String outputPath, ConvertCallback callback) {
        new FormatConvert(inputPath, outputPath, callback);
    }

    /**
     * The same conversion for a caller that takes the output path through RequestCallback2.
     */
    public static void formatConvert(String inputPath, String outputPath, RequestCallback2 callback) {
        // The adapter is never null, so this overload always runs asynchronously; success hands
        // back outputPath and failure FormatConvert's fixed message, with the code dropped. A
        // literal null callback matches both overloads and won't compile without a cast.
        new FormatConvert(inputPath, outputPath, new ConvertCallback() {
            @Override
            public void onSuccess(int code, String output) {
                callback.onSuccess(output);
            }

            @Override
            public void onError(int code, String message) {
                callback.onFailed(message);
            }
        });
    }

    public static MediaConvertTask newExtractAudio(String inputPath, String outputPath, ConvertCallback callback) {
        // Builds a MediaConvertTask, not ExtractAudio; use extractAudio or extractAudioTrack for
        // the MP3 extraction.
        return new MediaConvertTask(inputPath, outputPath, callback);
    }

    /**
     * A widthHeight such as "1280x720" has x turned into :, and an empty value falls back to
     * 720:1280.
     */
    public static ScaleVideoPad scaleVideoPad(String inputPath, String widthHeight, String outputPath, ConvertCallback callback) {
        return new ScaleVideoPad(inputPath, widthHeight, outputPath, callback);
    }

    public static VideoFilterChain filterVideo(
            String saveUri,
            String videoPath,
            String scale,
            float vVal,
            float saturation,
            float sharpness,
            float grain,
            float SEPIA_NATURE_GRAIN_SHARP,
            float contrast,
            float dark,
            float light,
            int VideoRotationFLIP,
            ConvertCallback callback
    ) {
        return new VideoFilterChain(
                saveUri,
                videoPath,
                scale,
                vVal,
                saturation,
                sharpness,
                grain,
                SEPIA_NATURE_GRAIN_SHARP,
                contrast,
                dark,
                light,
                VideoRotationFLIP,
                callback);
    }

    /**
     * The names the callers use for the tasks above.
     */
    public static VideoSpeedChange changeSpeed(String inputPath, String outputPath, String speed, ConvertCallback callback) {
        // speed is parsed with Float.parseFloat, so "1.5" works, while null or non-numeric text
        // throws before the task is built; both current speeds are fixed at 1.
        return new VideoSpeedChange(inputPath, outputPath, 1, 1, Float.parseFloat(speed), callback);
    }

    /**
     * Identical to formatConvert with a ConvertCallback, but returns the task.
     */
    public static FormatConvert convert(String inputPath, String outputPath, ConvertCallback callback) {
        return new FormatConvert(inputPath, outputPath, callback);
    }

    /**
     * Runs the same FormatConvert command as convert, with no stream-copy option.
     */
    public static FormatConvert copyAudio(String inputPath, String outputPath, ConvertCallback callback) {
        return new FormatConvert(inputPath, outputPath, callback);
    }

    /**
     * Same task as extractAudio.
     */
    public static ExtractAudio extractAudioTrack(String inputPath, String outputPath, ConvertCallback callback) {
        return new ExtractAudio(inputPath, outputPath, callback);
    }

    // 返回媒体时长（毫秒）
    public static int getDuration(String fileName) {
        // Delegates unchanged to getDurationSeconds.
        return getDurationSeconds(fileName);
    }

    public static FfmpegCommandTask imagesToVideo(int frameRate, String imageDir, double duration, String imgSize, String savePath, ConvertCallback callback) {
        return new FfmpegCommandTask(frameRate, imageDir, duration, imgSize, savePath, callback);
    }

    /**
     * Same constructor and arguments as runFfmpegCommand.
     */
    public static FfmpegCommandTask addSubtitle(String inputMp4Path, String inputLrc, String fontFamily, String fontColor, String fontSize,
                                                String targetPadding, String outPath, ConvertCallback callback) {
        return new FfmpegCommandTask(inputMp4Path, inputLrc, fontFamily, fontColor, fontSize, targetPadding, outPath, callback);
    }

    public static FfmpegCommandTask addAudio(String videoPath, String audioPath, String savePath, int mode, ConvertCallback callback) {
        return new FfmpegCommandTask(videoPath, audioPath, savePath, mode, callback);
    }

    /**
     * addAudio, mergeMedia and replaceVideoAudio all build the same FfmpegCommandTask with the
     * same arguments.
     */
    public static FfmpegCommandTask mergeMedia(String videoPath, String audioPath, String savePath, int mode, ConvertCallback callback) {
        return new FfmpegCommandTask(videoPath, audioPath, savePath, mode, callback);
    }

    public static FfmpegCommandTask replaceVideoAudio(String videoPath, String audioPath, String savePath, int mode, ConvertCallback callback) {
        return new FfmpegCommandTask(videoPath, audioPath, savePath, mode, callback);
    }

    /**
     * volume1, duration and volume2 land in the slots newAudioMix names weight1, weight3 and
     * weight2, with outputPath moved to third place.
     */
    public static AudioMix mixAudioTracks(String audioPath1, String audioPath2, String duration, String volume1, String volume2,
                                          String outputPath, boolean showToast, ConvertCallback callback) {
        return new AudioMix(audioPath1, audioPath2, outputPath, volume1, duration, volume2, showToast, callback);
    }

    public static BgmMix mixBgm(String musicPath, String voicePath, String duration, String musicVolume, String voiceVolume,
                                String outputPath, boolean showToast, ConvertCallback callback) {
        return new BgmMix(musicPath, voicePath, duration, musicVolume, voiceVolume, outputPath, showToast, callback);
    }

    public static VideoBackdrop addBackdrop(String videoPath, String backdropPath, String outputPath, int mode, ConvertCallback callback) {
        return new VideoBackdrop(videoPath, backdropPath, outputPath, mode, callback);
    }

    /**
     * Same as addBackdrop.
     */
    public static VideoBackdrop addVideoBackdrop(String videoPath, String backdropPath, String outputPath, int mode, ConvertCallback callback) {
        return new VideoBackdrop(videoPath, backdropPath, outputPath, mode, callback);
    }

    public static GifToMp4 convertGifToMp4(String gifPath, String outputPath, int width, int height, float ratio, ConvertCallback callback) {
        return new GifToMp4(gifPath, outputPath, width, height, ratio, callback);
    }

    public static VideoBackdrop addBackground(String videoPath, String backdropPath, String outputPath, float left, float top,
                                              float cropLeft, float cropTop, float videoWidth, float videoHeight,
                                              float backdropWidth, float backdropHeight, int mode, ConvertCallback callback) {
        return new VideoBackdrop(videoPath, backdropPath, outputPath, left, top, cropLeft, cropTop, videoWidth, videoHeight,
                backdropWidth, backdropHeight, mode, callback);
    }

}
