/*
 * Produces a work's video on the device. It polls the server until remote generation finishes,
 * downloads images and TTS audio with subtitles, optionally mixes background music under the
 * narration, renders frames with Bitmap and Canvas, and assembles the video through
 * FFmpegCommands. The singleton keeps the job in currentTask, next to the static running, progress
 * and statusText fields. finishSuccess and finishError close a job by setting status "9" or "8",
 * saving it and clearing currentTask, running and retryCount. setCurrentWork resumes a job from
 * its saved status string, and notifyProgress feeds the bound foreground service while a
 * one-minute Timer advances progress.
 */
package com.bl.twd.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.db.DBManager;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.VideoBackdropBean;
import com.bl.twd.network.bean.WorkTaskBean;
import com.bl.twd.network.bean.WorkTaskBean2;
import com.bl.twd.service.MyForegroundService;
import com.bl.twd.service.ProgressBinder;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.LogUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.google.common.base.Stopwatch;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import logging.core.util.Logger;

/**
 * Implements ToastHelper only to inherit showError, which is called for messages the user should
 * see, such as a missing backdrop, a broken music file or a failed GIF cut.
 */
public class VideoWorkManager implements ToastHelper {
    /**
     * Shared percentage shown to the user. notifyProgress sends it, startProgressTimer adds 5 each
     * minute and wraps it, and finishSuccess and the status "8"/"9" branches of setCurrentWork pin
     * it at 100.
     */
    public static int progress = 0;
    /**
     * Last message passed to notifyProgress. The progress timer resends it with each tick, so the
     * text stays unchanged while only the number moves.
     */
    public static String statusText = "生成中";
    /**
     * The Runnable currently queued on mainHandler by pollWorkTask. It is kept so that a second
     * pollWorkTask call can remove the pending poll before it posts a new one.
     */
    private Runnable pollTask;
    //引导音时长（秒）
    private float leadDuration = 0;

    //间隔时长（秒）
    private int gapDuration = 0;

    //片尾音时长（秒）
    private float tailDuration = 2f;
    /**
     * When true, mixBgmAndTts recomputes loopCount from the narration, music and pause lengths,
     * and uses the full music length as the mix duration when the music is the longer of the two.
     */
    private boolean loopBgm = false;
    /**
     * Number of narration copies placed in the concatenated track. mixBgmAndTts raises any value
     * below 1 to 1, and the value persists across calls unless loopBgm recomputes it.
     */
    private int loopCount = 1;
    /**
     * Selects the two-level music volume: the full factor inside lead, gap and tail windows and
     * 0.28 of it elsewhere. When false, both levels are equal.
     */
    private boolean useFadeFilter = true;

    /**
     * Milliseconds of waiting accumulated by the poll loop: the first delay plus 3,000 for every
     * in-progress reply. It is compared against maxTotalDuration.
     */
    private long totalDuration = 0;
    /**
     * Poll timeout of 600,000 ms, which is ten minutes of total waiting before a still-running
     * server task is marked failed.
     */
    private long maxTotalDuration = 600000;

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile VideoWorkManager instance;
    /**
     * Job being processed. A null value means idle for isRunning and the progress timer. It is
     * volatile because the Timer thread, executor threads and FFmpeg callbacks all read it.
     */
    volatile DBWorkInfo currentTask;
    /**
     * Set only when MyForegroundService connects and cleared on disconnect. While it is null,
     * notifyProgress updates statusText alone.
     */
    private ProgressBinder progressBinder;
    /**
     * Static busy flag, raised by each pipeline entry point and lowered by the finishers and by
     * setCurrentWork. setCurrentWork uses it to decide whether to reject a new job.
     */
    public static boolean running = false;
    Stopwatch stopwatch = Stopwatch.createStarted();
    /**
     * Main-looper handler that runs the poll Runnable, so every network poll request starts from
     * the main thread.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay between polls once the first, text-length based wait has passed.
     */
    private int pollIntervalMs = 3_000;
    /**
     * Seconds added to leadExtraSec when mixBgmAndTts rebuilds leadDuration. The gap and tail
     * pairs below work the same way, and the gap sum is truncated to whole seconds. Because
     * mixBgmAndTts overwrites leadDuration, gapDuration and tailDuration with these sums, the
     * initial 0, 0 and 2 matter only before the first mix.
     */
    float leadOffsetSec = 0;
    float gapOffsetSec = 0;
    float tailOffsetSec = 0;
    int leadExtraSec = 0;
    int tailExtraSec = 0;
    int gapExtraSec = 0;

    /**
     * Each instance starts its own repeating progress Timer as soon as it is built.
     */
    public VideoWorkManager() {
        startProgressTimer();
    }

    /**
     * Counts how many times composeImages or composeImageSequenceAsync re-downloaded images
     * because the first file was missing. It stops at 3, and the finishers and a repeated
     * pollWorkTask reset it.
     */
    private int retryCount = 0;

    /**
     * GIF and emoji path: turns every file in the image folder into a clip, joins the clips and
     * adds audio and subtitles through processMaterials. The job is then closed with no outside
     * callback, and the "视频合成" timer started here is stopped on either outcome.
     */
    private void composeEmojiVideo(DBWorkInfo workInfo) {
        running = true;
        TaskTimer.getInstance().startTask("视频合成", "");
        processMaterials(workInfo, new ProcessCallbacks.ConvertCallback() {
            @Override
            public void onError(int pid, String errorMessage) {
                TaskTimer.getInstance().stopTask("视频合成", "表情包推文失败", currentTask);
                finishError(workInfo, null, pid, errorMessage);
            }

            @Override
            public void onSuccess(int pid, String outputPath) {
                TaskTimer.getInstance().stopTask("视频合成", "表情包推文成功", currentTask);
                finishSuccess(workInfo, null, pid);
            }
        });
    }

    /**
     * Chat and scrolling posts started from dispatchByType have no caller waiting, so the callback
     * is null.
     */
    private void startPost(DBWorkInfo workInfo, float outputRatio) {
        startChatPost(workInfo, outputRatio, null);
    }

    /**
     * 合成 图片 背景 字幕
     */
    final void composeSubtitleAndBgm(DBWorkInfo workInfo, ProcessCallbacks.ConvertCallback convertCallback, int pid) {
        //添加字幕
        if (StringUtil.isNotBlank(workInfo.srtUrl)
                && CommonSetting.instance().getIsSrt()) {
            // Subtitle branch, taken when the work has a subtitle URL and subtitles are enabled in
            // settings. The old output is deleted first. The bottom margin depends on the ratio
            // id: 1 gives 70, 2 gives 45, 3 gives 50, 4 gives 40, and any other id keeps 80. The
            // FFmpeg result goes to BackdropCallback, which receives this manager, the work and
            // the caller's callback.
            FileUtil.delFile(workInfo.getWorksCacheSrtMp4Path());
            int ratio = DataManager.getInstance().findRatioByResolution(workInfo.resolution).id;
            int offset = 80;
            int videoSubtitleSize = subtitleSize(workInfo);
            switch (ratio) {
                case 1: {
                    offset = 70;
                    break;
                }
                case 2: {
                    offset = 45;
                    break;
                }
                case 3: {
                    offset = 50;
                    break;
                }
                case 4: {
                    offset = 40;
                    break;
                }
            }
            // Reads the real frame size of the cached video. Unless the ratio id is 4 with a
            // landscape frame, the font size is scaled by width/height. For example, 30 at
            // 1080×1920 gives 32400/1920, which integer division turns into 16.
            int[] size = Utils.getVideoWidthHeight(workInfo.getWorksCachePath());
            int w = size[0];
            int h = size[1];
            if (ratio != 4 || w < h) {
                videoSubtitleSize = (videoSubtitleSize * w / h);
            }
            Logger.log("compositeVideoAddSrt fontSize = " + videoSubtitleSize);
            FFmpegCommands.addSubtitle(workInfo.getWorksCachePath(), workInfo.getSaveTtsSrtPath(), workInfo.videoSubtitle, workInfo.videoSubtitleColor, "" + videoSubtitleSize, "" + offset, workInfo.getWorksCacheSrtMp4Path(), new BackdropCallback(this, workInfo, convertCallback));
        } else if (StringUtil.isNotBlank(workInfo.bgmTemplate)) {
            VideoBackdropBean videoBackdropBean = GsonUtils.jsonToBean(workInfo.bgmTemplate, VideoBackdropBean.class);
            if (StringUtil.isNotBlank(videoBackdropBean.getLocalPath()) && FileUtil.isExist(videoBackdropBean.getLocalPath())) {
                FFmpegCommands.addVideoBackdrop(workInfo.getWorksCacheMp4Path(),
                        videoBackdropBean.getLocalPath(),
                        workInfo.getWorksCacheVideoBackdropMp4Path(), 0, new ProcessCallbacks.ConvertCallback() {
                            @Override
                            public void onError(int pid, String errorMessage) {
                                // The composition timer is stopped here, because this is one of
                                // the places where the composition step ends.
                                TaskTimer.getInstance().stopTask("视频合成", "视频合成失败", currentTask);
                                finishError(workInfo, convertCallback, pid, errorMessage);
                            }

                            @Override
                            public void onSuccess(int cid, String outputPath) {
                                TaskTimer.getInstance().stopTask("视频合成", "", currentTask);
                                finishSuccess(workInfo, convertCallback, cid);
                            }
                        });
            } else {
                // A missing or blank backdrop file is shown as an error, but the job still
                // finishes as a success with the plain cached video.
                showError("视频背景丢失");
                TaskTimer.getInstance().stopTask("视频合成", "", currentTask);
                finishSuccess(workInfo, convertCallback, pid);
            }
        } else {
            // Neither subtitles nor a backdrop: the job closes at once, and the incoming pid is
            // passed on to the caller.
            TaskTimer.getInstance().stopTask("视频合成", "", currentTask);
            finishSuccess(workInfo, convertCallback, pid);
        }
    }


    /**
     * Parses the stored subtitle font size. Any failure, including a null or non-numeric value,
     * falls back to 30.
     */
    private static int subtitleSize(DBWorkInfo workInfo) {
        try {
            return Integer.parseInt(workInfo.videoSubtitleSize);
        } catch (Exception e) {
            Logger.log("font size is err");
            return 30;
        }
    }

    /**
     * 添加字幕
     */
    private void addSubtitle(DBWorkInfo workInfo, String input, String output, ProcessCallbacks.ConvertCallback convertCallback, int pid) {
        //添加字幕
        if (StringUtil.isNotBlank(workInfo.srtUrl)
                && CommonSetting.instance().getIsSrt()) {
            // Subtitle pass used after segment concatenation, with its own sizing rules. Ratio id
            // 1 scales the font by 9/16 (30 becomes 16), id 3 scales it by 3/4 (30 becomes 22),
            // and id 2 keeps the size with a 45 margin. Ids 1, 4 and any other keep a margin of
            // 70.
            FileUtil.delFile(output);
            int ratio = DataManager.getInstance().findRatioByResolution(workInfo.resolution).id;
            int width = subtitleSize(workInfo);
            int vPadding = 70;
            switch (ratio) {
                case 1: {
                    vPadding = 70;
                    width = (width * 9 / 16);
                    break;
                }
                case 2: {
                    vPadding = 45;
                    break;
                }
                case 3: {
                    vPadding = 50;
                    width = (width * 3 / 4);
                    break;
                }
                case 4: {
                    break;
                }
            }
            Logger.log("compositeVideoAddSrt");
            FFmpegCommands.addSubtitle(input, workInfo.getSaveTtsSrtPath(), workInfo.videoSubtitle, workInfo.videoSubtitleColor, "" + width, "" + vPadding, output, convertCallback);
        } else {
            // When subtitles are off, the caller is told of success straight away with the work's
            // current mp4CachePath, and no new file is written.
            if (convertCallback != null) {
                convertCallback.onSuccess(pid, workInfo.mp4CachePath);
            }
        }
    }


    /**
     * Each image gets an equal share of the duration as a frame count, and the frames are numbered
     * in one running sequence so that parallel ComposeTask jobs write separate file names. For
     * example, 10.5 s over 3 images at 25 fps gives round(87.5) = 88 frames each, starting at
     * indices 0, 88 and 176. currentTask must be set, because its frame rate and resolution are
     * read here.
     */
    private void composeImagesToVideo(List<String> images, String workPath, Double durationSeconds, Integer ratio, ProcessCallbacks.ConvertCallback callback) {
        try {
            int frameRate = currentTask.frameRate;
            int totalProgress = images.size();
            CountDownLatch latch = new CountDownLatch(totalProgress);
            int frameIndex = 0;

            String imgDir = workPath + "img/";
            // The frame folder is wiped and recreated, so frames from an earlier run cannot be
            // joined into this video.
            FileUtil.deleteDir(imgDir);
            FileUtil.createDir(imgDir);
            TaskTimer.getInstance().startTask("图片裁剪", "");
            for (int i = 0; i < images.size(); i++) {
                String img = images.get(i);
                int count = (int) Math.round(durationSeconds / images.size() * frameRate);
                int finalFrameIndex = frameIndex;
                // Latch count equals the image count. The await below blocks this executor thread
                // until the latch reaches zero, and only then does FFmpeg read the folder.
                TaskExecutor2.getInstance().execute(new ComposeTask(this, img, count, finalFrameIndex, imgDir, ratio, latch));
                frameIndex += count;
            }
            //等待图片裁剪完成
            latch.await();
            TaskTimer.getInstance().stopTask("图片裁剪", "", currentTask);
            TaskTimer.getInstance().startTask("视频合成", "");
            // The frames are encoded to the transfer cache path. Audio and subtitles are added
            // afterwards through the callback that composeVideo supplied.
            FFmpegCommands.imagesToVideo(frameRate, workPath + "img/", durationSeconds, currentTask.resolution, currentTask.getWorksCacheTransferPath(), callback);
        } catch (InterruptedException e) {
            // An interrupted wait is rethrown as an unchecked exception, so no finisher runs and
            // the job stays open.
            throw new RuntimeException(e);
        }
    }

    /**
     * statusText is updated even when no service is bound yet, so the progress timer and a later
     * connection can resend the latest text.
     */
    private void notifyProgress(String msg, int progress) {
        statusText = msg;
        if (progressBinder != null) {
            progressBinder.updateProgress(msg, progress);
        }
    }

    /**
     * 下载音频和字幕
     */
    private void downloadTts(DBWorkInfo workInfo) {
        // Downloads the narration audio and subtitle file. A failure closes the job with code 400
        // and the downloader's message added to the text.
        Logger.log("开始下载TTS");
        running = true;
        ResourceDownloader.getInstance().downloadTtsFiles(workInfo, new CloudUploader.UploadCallback() {
            @Override
            public void onError(String errorMessage) {
                TaskTimer.getInstance().stopTask("下载资源", "音频和字幕下载失败", currentTask);
                finishError(workInfo, null, 400, "音频和字幕下载失败" + errorMessage);
            }

            @Override
            public void onSuccess(String ttsSavePath) {
                TaskTimer.getInstance().stopTask("下载资源", "", currentTask);
                // File.list returns null for a missing folder. The null check below then treats
                // the work as having no GIFs.
                String[] gifs = new File(workInfo.imageSavePath).list(new FilenameFilter() {
                    @Override
                    public boolean accept(File file, String name) {
                        if ("gif".equals(FileUtil.getExtensionNameFromUrl(name))) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                // Status "5" marks the composition stage. It is saved only after composition has
                // been started, so a restart through setCurrentWork resumes at dispatchByType.
                workInfo.status = "5";
                if (gifs != null && gifs.length > 0) {
                    // Any GIF in the image folder sends the whole work down the per-segment emoji
                    // path instead of the shared frame pipeline.
                    composeEmojiVideo(workInfo);
                } else {
                    // ttsSavePath is stored only for the regular path. The emoji path reads the
                    // narration through getSaveTtsMp3Path instead.
                    workInfo.ttsSavePath = ttsSavePath;
                    composeTask(workInfo);
                }
                DBManager.getInstance().saveWorkInfo(workInfo);
            }
        });
    }


    /**
     * Lazy singleton with double-checked locking on the class object. The first call also starts
     * the progress Timer through the constructor.
     */
    public static VideoWorkManager getInstance() {
        if (instance == null) {
            synchronized (VideoWorkManager.class) {
                if (instance == null) {
                    instance = new VideoWorkManager();
                }
            }
        }
        return instance;
    }


    /**
     * Joins the per-image clips from getSaveVideoPath into one video, then adds the narration, or
     * the music mix, and the subtitles. Every failure is reported through callback with pid -1 or
     * FFmpeg's pid.
     */
    private void concatVideoSegments(DBWorkInfo workInfo, ProcessCallbacks.ConvertCallback callback) {
        File sourceFolder = new File(workInfo.getSaveVideoPath());
        File concatFile = new File(workInfo.getWorksCacheConcat());
        File[] files = sourceFolder.listFiles();

        // listFiles returns null for a missing folder, and both null and an empty folder are
        // reported as missing resources.
        if (files == null || files.length <= 0) {
            callback.onError(-1, "拼接需要的资源不存在, 或者被损坏!");
            return;
        }
        List<String> filePaths = new ArrayList<>();
        // 按文件名升序排列（文件名为数字）
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                String nameWithoutExt1 = FileUtil.getFileNameNoEx(f1.getName());
                String nameWithoutExt2 = FileUtil.getFileNameNoEx(f2.getName());
                int num1 = 0;
                int num2 = 0;
                try {
                    num1 = Integer.parseInt(nameWithoutExt1);
                } catch (NumberFormatException e) {
                }
                try {
                    num2 = Integer.parseInt(nameWithoutExt2);
                } catch (NumberFormatException e) {
                }
                return num1 - num2;
            }
        });
        // Zero-length clips, such as a failed conversion, are left out of the list instead of
        // breaking the join.
        for (File file : files) {
            if (file.exists() && file.length() > 0) {
                filePaths.add(file.getAbsolutePath());
            }
        }
        // The join takes no callback, and the output file is checked right after the call returns.
        // A missing or empty result becomes an error.
        FFmpegCommands.concatVideos(filePaths, workInfo.getWorksCacheConcat(), null);
        if (!concatFile.exists() || concatFile.length() <= 0) {
            callback.onError(-1, "拼接视频不存在, 或者被损坏!");
            return;
        }
        // With background music, the mix is built first and the mix file becomes the audio track.
        // Without it, the plain narration mp3 is used.
        if (StringUtil.isNotBlank(workInfo.bgmPath)) {
            mixBgmAndTts(workInfo, new ProcessCallbacks.ConvertCallback() {
                @Override
                public void onError(int pid, String errorMessage) {
                    callback.onError(pid, errorMessage);
                }

                @Override
                public void onSuccess(int pid, String outputPath) {
                    addAudioAndSubtitle(workInfo, workInfo.getWorksCacheConcat(), workInfo.getMixPath(), workInfo.getWorksCacheTTS(), callback);
                }
            });
        } else {
            addAudioAndSubtitle(workInfo, workInfo.getWorksCacheConcat(), workInfo.getSaveTtsMp3Path(), workInfo.getWorksCacheTTS(), callback);
        }
    }

    /**
     * Renders the scrolling chat frames 2 pixels apart and encodes them at the work's frame rate.
     * The duration is the frame count divided by the frame rate, so 750 frames at 25 fps give 30
     * s. The encode reads currentTask's resolution and cache path, so currentTask must be the same
     * work.
     */
    private void composeChatPostImages(DBWorkInfo workInfo, String workPath, String inputPhoto, float outputRatio, RequestCallback2 callback) {
        try {
            TaskTimer.getInstance().startTask("视频合成", "聊天/滚动推文");
            int frameRate = workInfo.frameRate;
            String imgDir = workPath + "img/";
            FileUtil.deleteDir(imgDir);
            FileUtil.createDir(imgDir);

            // cropImageWithBackground writes the frames into imgDir starting at index 0 and
            // returns how many it wrote.
            int count = cropImageWithBackground(inputPhoto, 0, imgDir, 2, outputRatio, null);
            FFmpegCommands.imagesToVideo(frameRate, workPath + "img/", (double) count / frameRate, currentTask.resolution, currentTask.getWorksCacheTransferPath(), new ChatComposeCallback(this, workInfo, callback));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With inJustDecodeBounds, Android decodes only the header and fills outWidth and outHeight
     * without allocating pixels. If decoding fails, both are -1.
     */
    private int[] readImageSize(String inputPhoto) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // Only decode image size, not the actual image
        BitmapFactory.decodeFile(inputPhoto, options);
        int width = options.outWidth;
        int height = options.outHeight;
        return new int[]{width, height};
    }


    /**
     * With images, the video length is the narration length in seconds plus 1.5, truncated to
     * whole seconds, so 12,000 ms gives 13. Mp3Callback then adds the audio. Without images, the
     * work's local video is scaled and padded to the resolution, and VideoMergeCallback adds the
     * audio.
     */
    private void composeVideo(DBWorkInfo workInfo, List<String> images, String mp3, float videoRatio, String resolution, String workAddress, ProcessCallbacks.ConvertCallback callback) {
        if (images != null && !images.isEmpty()) {
            TaskTimer.getInstance().startTask("视频合成", "");
            composeImages(images, (double) (long) (FFmpegCommands.getDuration(mp3) / 1000 + 1.5), workInfo.getSaveImageTempPath(), DataManager.getInstance().findRatioByResolution(resolution).id, new Mp3Callback(this, mp3, workAddress, workInfo, callback));
        } else {
            Logger.log("compositeVideoAddMP3");
            TaskTimer.getInstance().startTask("视频合成", "");
            FFmpegCommands.scaleVideoPad(workInfo.videoLocal, resolution, workInfo.getZoomAndBlackBoxVideoMp4Path(), new VideoMergeCallback(this, workInfo, mp3, workAddress, callback));
        }
    }

    /**
     * Closes a job as failed. Status "8" and the error text are saved before the caller's callback
     * runs, so the callback sees the saved state. The shared fields are cleared last, which lets
     * the next job start.
     */
    final void finishError(DBWorkInfo workInfo, ProcessCallbacks.ConvertCallback callback, int pid, String errorMessage) {
        workInfo.status = "8";
        workInfo.mp4CachePath = workInfo.getWorksCachePath();
        workInfo.error = errorMessage;
        TaskTimer.getInstance().stopTask("任务总耗时", "失败", workInfo);
        DBManager.getInstance().saveWorkInfo(workInfo);
        if (callback != null) {
            callback.onError(pid, errorMessage);
        }
        notifyProgress("生成失败", 100);
        LogUtils.saveLogFile2("生成失败 errorMessage::" + errorMessage);
        LogUtils.saveLogFile2("生成失败 workTaskBean::" + GsonUtils.beanToJson(workInfo));
        retryCount = 0;
        currentTask = null;
        running = false;
    }

    /**
     * Puts the audio onto the video, writing workAddress2. Only when that file exists and is not
     * empty does the subtitle pass run, reading from getWorksCacheTTS. Otherwise the callback gets
     * an error with pid -1.
     */
    private void addAudioAndSubtitle(DBWorkInfo workInfo, String workAddress, String mp3, String workAddress2, ProcessCallbacks.ConvertCallback callback) {
        File outputFile = new File(workAddress2);
        Logger.log("compositeVideoAddMP3");
        FFmpegCommands.addAudio(workAddress, mp3, workAddress2, 2, new ProcessCallbacks.ConvertCallback() {
            @Override
            public void onError(int pid, String errorMessage) {
                callback.onError(pid, errorMessage);
            }

            @Override
            public void onSuccess(int pid, String outputPath) {
                boolean b = outputFile.exists() && outputFile.length() > 0;
                if (b) {
                    addSubtitle(workInfo, workInfo.getWorksCacheTTS(), workInfo.getWorksCacheSrtMp4Path(), callback, pid);
                } else {
                    callback.onError(-1, "srt文件不存在或者损坏!");
                }
            }
        });
    }


    /**
     * Runs the local pipeline for the work's type. Types 4 and 5 build a chat or scrolling post at
     * 16:9 or 9:16, type 3 builds the emoji video, and 1, 2, 6, 7 and any other type run
     * composeTask. Status "5" is set in memory only, not saved here.
     */
    private void dispatchByType(DBWorkInfo currentTask) {
        currentTask.status = "5";
        running = true;
        this.currentTask = currentTask;
        notifyProgress("生成视频", progress);
        switch (this.currentTask.type) {
            case 1: {
                Logger.log("合并语音和字幕");
                composeTask(this.currentTask);
                break;
            }
            case 2: {
                Logger.log("合并语音和字幕");
                composeTask(this.currentTask);
                break;
            }
            case 4: {
                Logger.log("聊天推文");
                startPost(this.currentTask, 16f / 9);
                break;
            }
            case 5: {
                Logger.log("滚动推文");
                startPost(this.currentTask, 9f / 16);
                break;
            }
            case 3: {
                Logger.log("Emoji图片资源转成视频");
                composeEmojiVideo(currentTask);
                break;
            }
            case 6: {
                Logger.log("合并语音和字幕");
                composeTask(this.currentTask);
                break;
            }
            case 7: {
                Logger.log("合并语音和字幕");
                composeTask(this.currentTask);
                break;
            }
            default: {
                Logger.log("合并语音和字幕");
                composeTask(this.currentTask);
                break;
            }
        }
    }


    /**
     * Builds one narration track with pauses and mixes the background music under it. The music
     * volume is bgmVolume × 0.63 / 10, so 50 gives 3.15. A null or non-numeric bgmVolume throws
     * from parseFloat here.
     */
    private void mixBgmAndTts(DBWorkInfo workInfo, ProcessCallbacks.ConvertCallback callback) {
        String bgmVolume = workInfo.bgmVolume;
        String anchorVolume = workInfo.anchorVolume;
        if (StringUtil.isEmpty(anchorVolume)) {
            anchorVolume = "50";
        }
        //系数 0.63
        float qqVolumeFactor = (float) (Float.parseFloat(bgmVolume) * 0.63) / 10.0f;
        // 主播音量换算为 dB 增益
        float anchorVolumeFactor = Float.parseFloat(anchorVolume) / 10.0f;
        // The anchor volume, which defaults to "50", is divided by 10 and mapped to a dB gain.
        // Above 1 it becomes x × 1.3 + 9, so 5 gives 15.5. Between 0 and 1 it becomes x × 9 + 1,
        // so 0.5 gives 5.5. Zero stays 0 and is passed as "0" without "dB".
        if (anchorVolumeFactor > 1.0f) {
            anchorVolumeFactor = anchorVolumeFactor * 1.3f + 9.0f;
        } else if (anchorVolumeFactor > 0f) {
            anchorVolumeFactor = anchorVolumeFactor * 9.0f + 1.0f;
        }
        leadDuration = leadOffsetSec + leadExtraSec;
        gapDuration = ((int) gapOffsetSec) + gapExtraSec;
        tailDuration = tailOffsetSec + tailExtraSec;
        String bgMp3 = workInfo.bgmPath;
        // A missing path, or either diamond file name, switches to the built-in diamond.mp3. It is
        // copied from the raw resources into the music folder the first time it is needed.
        if (StringUtil.isEmpty(bgMp3)
                || bgMp3.contains("diamond.mp3")
                || bgMp3.contains("diamond.wav")) {
            bgMp3 = CommonConfig.getMusicPath() + "diamond.mp3";
            File file = new File(bgMp3);
            if (!file.exists()) {
                FileUtil.copyFilesFromRaw(BaseApplication.getInstance2(), R.raw.diamond, "diamond.mp3", CommonConfig.getMusicPath());
            }
        }
        // Music that is not mp3 is converted once to a sibling "<path>.mp3". If that file already
        // exists, it is reused without converting again.
        if (!bgMp3.endsWith("mp3")) {
            File file = new File(bgMp3 + ".mp3");
            if (file.exists()) {
                bgMp3 = bgMp3 + ".mp3";
            } else {
                FFmpegCommands.copyAudio(bgMp3, bgMp3 + ".mp3", null);
                bgMp3 = bgMp3 + ".mp3";
            }
        }
        // The music length is reduced to whole seconds, while the narration length stays in
        // milliseconds. Music shorter than one second truncates to 0 and is rejected below.
        long bgMp3Duration = AudioPlayer.getDuration(bgMp3);
        bgMp3Duration = bgMp3Duration / 1000;
        long ttsDuration = AudioPlayer.getDuration(workInfo.getSaveTtsMp3Path());
        //判断 音乐是否损坏
        if (bgMp3Duration == 0) {
            // A music length of 0 reports an error through the callback and skips the mix.
            showError("音乐损坏或该格式不支持，请重新导入或换首歌");
            callback.onError(-1, "音乐损坏或该格式不支持");
            return;
        }
        // 计算循环次数
        if (loopBgm) {
            try {
                // An IOException here is only printed, and loopCount keeps its previous value.
                loopCount = Utils.getLoopTimes(ttsDuration, AudioPlayer.getDuration(bgMp3), leadDuration, gapDuration, tailDuration);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (loopCount < 1) {
            loopCount = 1;
        }
        // 1. 首先将所有音频源文件推入 sourceParams 中
        String sourceParams = "";
        long ttsDurationSec = ttsDuration / 1000;
        long startTime = 0;
        long endTime = 0;
        // 2. 处理引言：如果存在，则先加入一个 delay 音频文件
        String ifFilter = "'if(";
        // The lead pause uses a delay file named after tenths of a second, so 1.5 s gives
        // ".delay/15.mp3". Its window runs from 0 to the whole-second start, here 1.
        if (leadDuration > 0) {
            startTime = (long) (leadDuration);
            sourceParams = CommonConfig.getSignPath() + ".delay/" + ((int) (leadDuration * 10)) + ".mp3";
            ifFilter = "'if(between(t\\,0\\," + startTime + "\\)";
            endTime = startTime;
        }

        // 3. 处理循环部分：每次循环添加 TTS 音频文件
        for (int i = 0; i < loopCount; i++) {
            if (i == (loopCount - 1)) {
                if (StringUtil.isEmpty(sourceParams)) {
                    sourceParams = workInfo.getSaveTtsMp3Path();
                } else {
                    sourceParams = sourceParams + "|" + workInfo.getSaveTtsMp3Path();
                }
                endTime = startTime + ttsDurationSec;
            } else {
                //gap存在 delay
                if (gapDuration > 0) {
                    if (StringUtil.isEmpty(sourceParams)) {
                        sourceParams = "" + workInfo.getSaveTtsMp3Path();
                    } else {
                        sourceParams = sourceParams + "|" + workInfo.getSaveTtsMp3Path();
                    }
                    //加延迟音频
                    sourceParams = sourceParams + "|" + CommonConfig.getSignPath() + ".delay/" + (gapDuration * 10) + ".mp3";
                    long gapStart = endTime + ttsDurationSec;
                    // Even loop indices push the gap window one second later.
                    if (i % 2 == 0) {
                        gapStart += 1;
                    }
                    // startTime 记录下一段语音的开始时间
                    startTime = gapStart + gapDuration;
                    //判断语句拼接
                    ifFilter += (ifFilter.length() > 4 ? "+" : "") + "between(t\\," + gapStart + "\\," + startTime + "\\)";
                    endTime = startTime;
                } else {
                    //无 延迟效果
                    endTime += ttsDurationSec;
                    // When there is no gap, the first non-final copy is preceded by
                    // ".delay/1.mp3", and later copies are appended directly. No music window is
                    // added for these.
                    if (StringUtil.isEmpty(sourceParams)) {
                        sourceParams = CommonConfig.getSignPath() + ".delay/" + 1 + ".mp3";
                        sourceParams = sourceParams + "|" + workInfo.getSaveTtsMp3Path();
                    } else {
                        sourceParams = sourceParams + "|" + workInfo.getSaveTtsMp3Path();
                    }
                }
            }
        }

        // 4. 处理片尾：如果存在片尾 delay，则加入相应的音频源
        if (tailDuration > 0) {
            // The tail pause is appended last, and its window runs from the narration end to that
            // end plus the tail length.
            sourceParams = sourceParams + "|" + CommonConfig.getSignPath() + ".delay/" + ((int) (tailDuration * 10)) + ".mp3";
            long tailEnd = (long) (endTime + tailDuration);
            ifFilter += (ifFilter.length() > 4 ? "+" : "")
                    + "between(t\\," + endTime + "\\," + tailEnd + "\\)";
        }
        // 5. 构造最终的  音频合并 命令
        FFmpegCommands.concatAudio(sourceParams, workInfo.getSaveTtsMp3CombineStrPath(), null);
        // The end time is re-read from the joined file and rounded to the nearest second, so
        // 23,400 ms gives 23 and 23,600 ms gives 24.
        endTime = (AudioPlayer.getDuration(workInfo.getSaveTtsMp3CombineStrPath()) + 500) / 1000;

        String filter;
        if (useFadeFilter) {
            // With fading, the second level is 0.28 of the music factor formatted to two decimals,
            // so 3.15 gives "0.88". The if expression picks the first factor inside the windows
            // and this value elsewhere.
            filter = "\\," + qqVolumeFactor + "\\," + Utils.setFormat("#.##", (qqVolumeFactor * 0.28) + "") + ")'";
        } else {
            filter = "\\," + qqVolumeFactor + "\\," + qqVolumeFactor + ")'";
        }
        // If no window was added, one window covering 0 to endTime is used, so the music keeps the
        // first factor for the whole track.
        ifFilter = (ifFilter.length() > 4 ? ifFilter + filter : "'if(between(t\\,0\\," + endTime + "\\)" + filter);
        // When the joined narration outlasts the music, the mix length is the narration length and
        // the last flag is false. Otherwise the flag is true, and the length is the music's when
        // loopBgm is set or the narration's when it is not.
        if (endTime > bgMp3Duration) {
            String duration = endTime + "";
            FFmpegCommands.mixBgm(bgMp3, workInfo.getSaveTtsMp3CombineStrPath(), duration, ifFilter, anchorVolumeFactor == 0 ? "0" : (anchorVolumeFactor + "dB"), workInfo.getMixPath(), false, callback);
        } else {
            String duration;
            if (loopBgm) {
                duration = bgMp3Duration + "";
            } else {
                duration = endTime + "";
            }
            FFmpegCommands.mixBgm(bgMp3, workInfo.getSaveTtsMp3CombineStrPath(), duration, ifFilter, anchorVolumeFactor == 0 ? "0" : (anchorVolumeFactor + "dB"), workInfo.getMixPath(), true, callback);
        }
    }

    /**
     * Closes a job as succeeded. The total-time timer is stopped against currentTask before it is
     * cleared. The cover is fetched and the work is saved before the caller receives the cache
     * path.
     */
    final void finishSuccess(DBWorkInfo workInfo, ProcessCallbacks.ConvertCallback convertCallback, int cid) {
        TaskTimer.getInstance().stopTask("任务总耗时", "成功", currentTask);
        workInfo.status = "9";
        workInfo.mp4CachePath = workInfo.getWorksCachePath();
        workInfo.getCoverUrlAndSave();
        DBManager.getInstance().saveWorkInfo(workInfo);
        if (convertCallback != null) {
            convertCallback.onSuccess(cid, workInfo.mp4CachePath);
        }
        progress = 100;
        notifyProgress("生成成功", 100);
        retryCount = 0;
        currentTask = null;
        running = false;
    }

    /**
     * 合并分片
     */
    private void processMaterials(DBWorkInfo workInfo, ProcessCallbacks.ConvertCallback callback) {
        //处理gif
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //每个图片、动画的播放时长；
                File imageFiles = new File(workInfo.imageSavePath);
                String[] files = imageFiles.list();
                // Every file in the folder counts, GIF or not, and an empty or missing folder
                // counts as 1. Each clip lasts round(narration seconds / count), so 30,000 ms over
                // 4 files gives 7.5, which rounds to 8.
                int day = 1;
                if (files != null && files.length > 0) {
                    day = files.length;
                }
                long signTime = Math.round(AudioPlayer.getDuration(workInfo.getSaveTtsMp3Path()) / 1000 / (day * 1.0f));
                File[] segmentFiles = imageFiles.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        boolean isGif = "gif".equals(FileUtil.getExtensionNameFromUrl(file.getAbsolutePath()));
                        if (isGif) {
                            return true;
                        }
                        return false;
                    }
                });
                // Each GIF is converted to an mp4 with the same base name at the GIF's own size. A
                // measured length of 0 is treated as 1 s before it is compared with the target.
                if (segmentFiles != null && segmentFiles.length > 0) {
                    for (File segmentFile : segmentFiles) {
                        String segmentPath = segmentFile.getAbsolutePath();
                        //输出文件（文件名保持一致）
                        String outputName = FileUtil.getFileNameNoEx(segmentFile.getName()) + ".mp4";
                        String outputPath = workInfo.getSaveVideoPath();
                        File outputFile = new File(outputPath, outputName);
                        // 3. 获取图片分辨率
                        int[] size = readImageSize(segmentPath);
                        FFmpegCommands.convertGifToMp4(segmentPath, outputFile.getAbsolutePath(), size[0], size[1], workInfo.videoRatio, null);
                        long segmentVideoLength = AudioPlayer.getDuration(outputFile.getAbsolutePath()) / 1000;
                        if (segmentVideoLength <= 0) {
                            segmentVideoLength = 1;
                        }
                        // A clip that is too short is renamed to "old_" and trimmed to the target
                        // length. A clip that is too long is cut from 0 to the target length. The
                        // old file is deleted only when the FFmpeg call reports success, and a
                        // failed rename skips the adjustment.
                        if (segmentVideoLength < signTime) {
                            File oldFile = new File(outputPath, "old_" + outputName);
                            if (outputFile.renameTo(oldFile)) {
                                FFmpegCommands.trimVideo(oldFile.getAbsolutePath(), outputFile.getAbsolutePath(), signTime * 1f, false, new ProcessCallbacks.ConvertCallback() {
                                    @Override
                                    public void onSuccess(int pid, String outputPath) {
                                        oldFile.delete();
                                    }
                                });
                            }
                        } else if (segmentVideoLength > signTime) {
                            File oldFile = new File(outputPath, "old_" + outputName);
                            if (outputFile.renameTo(oldFile)) {
                                FFmpegCommands.cutVideo(oldFile.getAbsolutePath(), "0", signTime * 1f, outputFile.getAbsolutePath(), new ProcessCallbacks.ConvertCallback() {
                                    @Override
                                    public void onError(int pid, String errorMessage) {
                                        showError("裁剪失败");
                                    }

                                    @Override
                                    public void onSuccess(int pid, String outputPath) {
                                        oldFile.delete();
                                    }
                                });
                            }
                        }
                    }
                }
                File[] segmentImageFiles = imageFiles.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        boolean isGif = !"gif".equals(FileUtil.getExtensionNameFromUrl(file.getAbsolutePath()));
                        if (isGif) {
                            return true;
                        }
                        return false;
                    }
                });
                // Every file that is not a GIF becomes a still clip of the target length through
                // imageToVideo, panned according to the work's ratio id.
                if (segmentImageFiles != null && segmentImageFiles.length > 0) {
                    for (File segmentFile : segmentImageFiles) {
                        String segmentPath = segmentFile.getAbsolutePath();
                        //输出文件（文件名保持一致）
                        String outputName = FileUtil.getFileNameNoEx(segmentFile.getName()) + ".mp4";
                        String outputPath = workInfo.getSaveVideoPath();
                        File outputFile = new File(outputPath, outputName);
                        imageToVideo(segmentPath, workInfo.getSaveImageTempPath(), outputFile.getAbsolutePath(), signTime, DataManager.getInstance().findRatioByResolution(workInfo.resolution).id);
                    }
                }
                // 6. 拼接视频资源
                concatVideoSegments(workInfo, callback);
            }
        });

    }

    /**
     * Same frame split as composeImagesToVideo, but it uses InvokeTask and the given work, writes
     * to the main cache path, and then hands off to composeSubtitleAndBgm for subtitles or a
     * backdrop.
     */
    private void composeImageSequence(DBWorkInfo workInfo, List<String> images, String workPath, Double durationSeconds, Integer ratio, ProcessCallbacks.ConvertCallback callback) {
        try {
            int frameRate = workInfo.frameRate;
            int totalProgress = images.size();
            CountDownLatch latch = new CountDownLatch(totalProgress);
            int frameIndex = 0;
            String imgDir = workPath + "img/";

            FileUtil.deleteDir(imgDir);
            FileUtil.createDir(imgDir);

            for (int i = 0; i < images.size(); i++) {
                String img = images.get(i);
                int count = (int) Math.round(durationSeconds / images.size() * frameRate);
                int finalFrameIndex = frameIndex;
                TaskExecutor2.getInstance().execute(new InvokeTask(this, img, count, finalFrameIndex, imgDir, ratio, latch));
                frameIndex += count;
            }
            //等待图片裁剪完成
            latch.await();
            FFmpegCommands.imagesToVideo(frameRate, workPath + "img/", durationSeconds, workInfo.resolution, workInfo.getWorksCachePath(), new ProcessCallbacks.ConvertCallback() {
                @Override
                public void onSuccess(int pid, String outputPath) {
                    // The encode's pid is passed on so that the finishers can report it to the
                    // caller.
                    composeSubtitleAndBgm(workInfo, callback, pid);
                }
            });

        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * An empty image list skips the download. Status "3" is saved and the flow moves straight to
     * the narration download. Otherwise the "下载资源" timer starts here and is stopped in
     * downloadTts's callbacks.
     */
    private void downloadImages(DBWorkInfo workInfo) {
        Logger.log("开始下载image");
        running = true;
        Logger.log(GsonUtils.beanToJson(workInfo.getImages()));
        if (workInfo.getImages() == null || workInfo.getImages().isEmpty()) {
            DBWorkInfo workInfo2 = workInfo;
            workInfo2.status = "3";
            DBManager.getInstance().saveWorkInfo(workInfo2);
            currentTask = workInfo2;
            downloadTts(workInfo);
            return;
        }
        TaskTimer.getInstance().startTask("下载资源", "");
        ResourceDownloader.getInstance().downloadImages(workInfo, new CloudUploader.UploadCallback() {
            @Override
            public void onError(String errorMessage) {
                TaskTimer.getInstance().stopTask("下载资源", "图片下载失败", currentTask);
                // A failed image download closes the job with code 400.
                finishError(workInfo, null, 400, "图片下载失败");
            }

            @Override
            public void onSuccess(String outputPath) {
                // Status "3" and the download folder are saved before the narration download
                // starts, so a restart resumes at downloadTts.
                workInfo.status = "3";
                workInfo.imageSavePath = outputPath;
                DBManager.getInstance().saveWorkInfo(workInfo);
                currentTask = workInfo;

                downloadTts(workInfo);
            }
        });
    }

    /**
     * Unboxes isReverseCrop and delegates to cropSlicesImpl. A null value throws on unboxing.
     */
    private void cropSlicesInternal(String imagePath, int frameCount, int startIndex, String outputDir, Integer isReverseCrop, CountDownLatch finish) {
        cropSlicesImpl(imagePath, frameCount, startIndex, outputDir, isReverseCrop, finish);
    }

    /**
     * Writes the same picture as frames startIndex through startIndex + frameCount − 1. Any
     * existing file is deleted first. The source is decoded again for every frame, and the first
     * failure stops the loop, leaving the later frames unwritten.
     */
    private void copySameImage(String imagePath, int frameCount, int startIndex, String outputDir) {
        for (int i = 0; i < frameCount; i++) {
            int num = i + startIndex;
            try {
                String jpgPath = outputDir + num + ".jpg";
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                File targetFile = new File(jpgPath);
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                FileUtil.saveBitmapToFile(bitmap, jpgPath);
            } catch (Exception e) {
                Logger.logError(String.format("复制图片失败，图片地址：%s，错误信息：%s", imagePath, e.getMessage()));
                break;
            }
        }
    }

    private void cropSlicesInternalAlt(String imagePath, int frameCount, int startIndex, String outputDir, Integer isReverseCrop, CountDownLatch finish) {
        cropSlicesImpl(imagePath, frameCount, startIndex, outputDir, isReverseCrop, finish);
    }

    /**
     * Makes a still clip at 25 fps. The frame count is round(25 × seconds), so 8 s gives 200
     * frames. The ratio id is passed as the pan direction: 4 pans vertically and any other id pans
     * sideways. The shared frame folder is wiped on each call, and the encode reads currentTask's
     * resolution.
     */
    private void imageToVideo(String file, String workPath, String outputPath, long time, int ratio) {
        String imgDir = workPath + "img/";

        FileUtil.deleteDir(imgDir);
        FileUtil.createDir(imgDir);

        int fps = 25;
        int count = Math.round(fps * time);
        cropSlicesImpl(file, count, 0, imgDir, ratio, null);
        FFmpegCommands.imagesToVideo(fps, imgDir, time, currentTask.resolution, outputPath, null);
    }

    /**
     * The source is always the chat image from CommonConfig, not a field of the work. If that file
     * is missing, the method returns without calling callback and without closing the job.
     */
    public void startChatPost(DBWorkInfo workInfo, float outputRatio, RequestCallback2 callback) {
        String inputPhoto = CommonConfig.getChatTweetImagePath();
        if (!FileUtil.isExist(inputPhoto)) {
            Logger.log("图片不可为空");
            return;
        }
        Logger.log("聊天推文图片：" + inputPhoto);
        String workPath = workInfo.getSaveImageTempPath();
        TaskExecutor.getInstance().execute(() -> {
            composeChatPostImages(workInfo, workPath, inputPhoto, outputRatio, callback);
        });
    }

    /**
     * 插入到数据库中，作品从此出现在作品列表里
     */
    public void insertWork(DBWorkInfo workInfo) {
        DBManager.getInstance().saveWorkInfo(workInfo);
    }

    /**
     * 本地合成聊天/滚动推文，outputRatio 为画面宽高比，成功后 callback 收到视频路径
     */
    public void generateVideo(DBWorkInfo workInfo, float outputRatio, RequestCallback2 callback) {
        // The service is bound before the first notification. Until the connection arrives, the
        // message only reaches statusText, and onServiceConnected then pushes the current
        // progress.
        running = true;
        currentTask = workInfo;
        bindProgressService();
        notifyProgress("生成视频", progress);
        startChatPost(workInfo, outputRatio, callback);
    }

    /**
     * 重新合成作品（导出时缓存视频不存在），成功后 callback 收到视频路径
     */
    public void convertWork(DBWorkInfo workInfo, ProcessCallbacks.ConvertCallback callback) {
        // currentTask is set first, because the later frame steps read its frame rate, resolution
        // and cache paths.
        currentTask = workInfo;
        composeTaskWithCallback(workInfo, callback);
    }

    /**
     * 图片，音频，字幕 -》视频
     */
    public void composeTask(DBWorkInfo workInfo) {
        composeTaskWithCallback(workInfo, null);
    }

    /**
     * Busy means a job object is held. The static running flag is not checked here.
     */
    public boolean isRunning() {
        return currentTask != null;
    }

    public void composeTaskWithCallback(DBWorkInfo workInfo, ProcessCallbacks.ConvertCallback callback) {
        running = true;
        // With music, the mix output becomes the audio for the video. A mix failure closes the
        // audio step in the dialog and fails the task.
        if (StringUtil.isNotBlank(workInfo.bgmPath)) {
            TaskTimer.getInstance().startTask("音频处理", "");
            mixBgmAndTts(workInfo, new ProcessCallbacks.ConvertCallback() {
                @Override
                public void onError(int pid, String errorMessage) {
                    TaskTimer.getInstance().stopTask("音频处理", "添加背景音乐失败", currentTask);
                    finishError(workInfo, callback, pid, errorMessage);
                }

                @Override
                public void onSuccess(int pid, String outputPath) {
                    TaskTimer.getInstance().stopTask("音频处理", "", currentTask);
                    // On the music path, the work's timestamp is refreshed and saved once the mix
                    // succeeds.
                    workInfo.timeStamp = System.currentTimeMillis();
                    DBManager.getInstance().saveWorkInfo(workInfo);
                    Logger.log("compositeVideo");
                    composeVideo(workInfo, workInfo.getSaveImagePathAsList(), workInfo.getMixPath(), workInfo.videoRatio, workInfo.resolution, workInfo.getWorksCachePath(), callback);
                }
            });
        } else {
            Logger.log("compositeVideo");
            composeVideo(workInfo, workInfo.getSaveImagePathAsList(), workInfo.getSaveTtsMp3Path(), workInfo.videoRatio, workInfo.resolution, workInfo.getWorksCachePath(), callback);
        }
    }

    /**
     * Only the first image is checked. If it is missing and fewer than 3 retries have been used,
     * currentTask's images are downloaded again. That restarts the chain and returns without
     * composing. After 3 retries, composition goes ahead anyway.
     */
    public void composeImages(List<String> images, Double durationSeconds, String workPath, Integer ratio, ProcessCallbacks.ConvertCallback callback) {
        if (images == null || images.isEmpty()) {
            Logger.log("图片不可为空");
            return;
        }
        if (retryCount < 3) {
            String image = images.get(0);
            if (!FileUtil.isExist(image)) {
                downloadImages(currentTask);
                retryCount++;
                return;
            }
        }
        Logger.log("图片列表：" + GsonUtils.beanToJson(images));
        TaskExecutor.getInstance().execute(() -> {
            composeImagesToVideo(images, workPath, durationSeconds, ratio, callback);
        });
    }

    public void readFileDigits(String fileName) {
        try {
            // Open the file
            File file = new File(fileName);
            FileInputStream fis = new FileInputStream(file);
            // Read the file contents
            byte[] buffer = new byte[1024];
            int bytesRead;
            StringBuilder fileContent = new StringBuilder();
            while ((bytesRead = fis.read(buffer)) != -1) {
                fileContent.append(new String(buffer, 0, bytesRead));
            }
            fis.close();
            // Replace every run of digits with "1"
            String content = fileContent.toString();
            String numbers = content.replaceAll("\\d+", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The frame width comes from the background image and the frame height is width / ratio. With
     * a 1080-wide background, 9/16 gives 1920 and 16/9 gives 607. The text image is drawn at
     * (interval, interval), half the width difference, so the top and side margins match. The crop
     * height is reduced by the full difference, which leaves the same bottom margin: a 1000-wide
     * image gives an interval of 40 and a crop of 1840.
     */
    public int cropImageWithBackground(String imagePath, int startIndex, String outputDir, int step, float ratio, CountDownLatch finish) {
        Bitmap bgBitmap = BitmapFactory.decodeFile(CommonConfig.getChatTweetImageBgPath());
        int width = bgBitmap.getWidth();
        int height = bgBitmap.getHeight();

        int frameHeight = (int) (width / ratio);
        // 已生成的帧数
        int num = 0;
        try {
            Logger.log("开始裁剪图片：" + imagePath);
            Logger.log("开始裁剪图片：isExist = " + FileUtil.isExist(imagePath));
            Bitmap sourceBitmap = BitmapFactory.decodeFile(imagePath);
            int width2 = sourceBitmap.getWidth();
            int height2 = sourceBitmap.getHeight();
            int widthDiff = width - width2;
            // 间隔距离
            int interval = widthDiff / 2;
            // 每帧从字图中截取的高度
            int cropHeight = frameHeight;
            if (width2 != width) {
                cropHeight = frameHeight - widthDiff;
            }
            Logger.log("图片裁剪宽高：width = " + width2 + ":height = " + height2 + ":height2 = " + cropHeight);
            Logger.log("背景图片裁剪宽高：" + width + ":" + height + ":heightBg2 = " + frameHeight);
            Logger.log("背景图与字图宽度差 widthDiff：" + widthDiff);
            Logger.log("背景图与字图宽度差 interval ：" + interval);
            // If the text fits in one frame and this is the first batch, a still frame is repeated
            // for the gray-control duration times currentTask's frame rate.
            if ((frameHeight + 0) >= height2 && startIndex == 0) {
                int frameCount = GrayControl.getInstance().getNonRollingDurationTime() * currentTask.frameRate;
                for (int i = 0; i < frameCount; i++) {
                    Bitmap frameBitmap = Bitmap.createBitmap(width, frameHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(frameBitmap);
                    // 将第一张图片绘制到合并图片对象上
                    canvas.drawBitmap(bgBitmap, 0, 0, null);
                    // 将第二张图片绘制在第一张图片上面（在相应的位置）
                    canvas.drawBitmap(sourceBitmap, interval, interval, null);
                    int index = num + startIndex;
                    num++;
                    FileUtil.saveBitmapToFile(frameBitmap, outputDir + index + ".jpg");
                }
                sourceBitmap.recycle();
            } else {
                // The offset grows by step before each crop, so the first frame starts at step,
                // not at 0. The loop stops once the window would pass the bottom. With a height of
                // 3000, a crop of 1840 and a step of 2, the last frame is cropped at y = 1160,
                // giving 580 frames.
                int i = 0;
                while ((cropHeight + i) < height2) {
                    i += step;
                    Bitmap result = Bitmap.createBitmap(sourceBitmap, 0, i, width2, cropHeight);
                    Bitmap frameBitmap = Bitmap.createBitmap(width, frameHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(frameBitmap);
                    // 将第一张图片绘制到合并图片对象上
                    canvas.drawBitmap(bgBitmap, 0, 0, null);
                    // 将第二张图片绘制在第一张图片上面（在相应的位置）
                    canvas.drawBitmap(result, interval, interval, null);
                    int index = num + startIndex;
                    num++;
                    FileUtil.saveBitmapToFile(frameBitmap, outputDir + index + ".jpg");
                    result.recycle();
                }
                sourceBitmap.recycle();
            }
        } catch (Exception e) {
            // On any exception, the frames written so far are kept and their count is returned.
            // The latch and the background bitmap are still released in finally.
            Logger.log("图片切割失败，不平移图片，错误信息为:" + e);
        } finally {
            if (finish != null) {
                finish.countDown();
            }
            bgBitmap.recycle();
        }
        return num;
    }

    /**
     * Polls the server only for a held job in status "1". A repeated call cancels the pending poll
     * and resets the wait total and retries. The first wait is (text length / 100, truncated) × 3
     * s with a minimum of 10 s, so 450 characters give 12 s and 250 give 10 s.
     */
    public void pollWorkTask() {
        Logger.log("requestTask");
        if (currentTask == null) {
            Logger.log("暂无任务");
            return;
        }
        if (!"1".equals(currentTask.status)) {
            Logger.log("任务不在生产中：：" + currentTask.status);
            return;
        }
        if (pollTask != null) {
            totalDuration = 0;
            retryCount = 0;
            mainHandler.removeCallbacks(pollTask);
        }
        TaskTimer.getInstance().startTask("任务总耗时", "");
        TaskTimer.getInstance().startTask("图片生成中", "");
        int delayTime = (currentTask.txt.length() / 100) * 3 * 1000;
        if (delayTime < 10_000) {
            delayTime = 10_000;
        }
        Logger.log("开始请求：：" + delayTime);
        totalDuration += delayTime;
        pollTask = new Runnable() {
            @Override
            public void run() {
                // currentTask is read each time the Runnable runs, not captured when it is posted,
                // so every poll uses the job held at that moment.
                Map<String, String> map = new HashMap<>();
                map.put("filed", currentTask.field);
                map.put("key", currentTask.key);
                map.put("type", "2");
                NetworkRequest.startChatBean(BaseApplication.getInstance2(), "1028", map, new RequestCallback2() {
                    @Override
                    public void onFailed(String msg) {
                        finishError(currentTask, null, 200, "生成失败");
                    }

                    @Override
                    public void onSuccess(String result) {
                        LogUtils.saveLogFile2("1028::" + result);
                        try {
                            WorkTaskBean workTaskBean;
                            try {
                                // The reply is parsed as WorkTaskBean first. If that throws, it is
                                // parsed as WorkTaskBean2 and converted. A failure in both lands
                                // in the outer catch, which closes the job through finishError.
                                BaseNetBean<WorkTaskBean> d = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean>>() {
                                }.getType());
                                workTaskBean = d.getData();
                            } catch (Exception e) {
                                // 解析失败时按 WorkTaskBean2 格式解析
                                BaseNetBean<WorkTaskBean2> d2 = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<WorkTaskBean2>>() {
                                }.getType());
                                WorkTaskBean2 a = d2.getData();
                                workTaskBean = a.toWorkTaskBean();
                            }
                            if (workTaskBean.getCode() == 200) {
                                if ("已完成".equals(workTaskBean.getMessage())
                                        || "生成成功".equals(workTaskBean.getMessage())) {
                                    // On completion, status "4" and the media URLs are saved. The
                                    // picture URL is replaced only when it is not empty, and the
                                    // flow continues with the image download.
                                    currentTask.status = "4";
                                    if (StringUtil.isNotEmpty(workTaskBean.getData().getPicUrl())) {
                                        currentTask.imagesUrl = workTaskBean.getData().getPicUrl();
                                    }
                                    currentTask.mp3Url = workTaskBean.getData().getMp3Url();
                                    currentTask.srtUrl = workTaskBean.getData().getSrtUrl();
                                    DBManager.getInstance().saveWorkInfo(currentTask);
                                    Logger.log("任务完成");
                                    TaskTimer.getInstance().stopTask("图片生成中", "图片生成完成", currentTask);
                                    downloadImages(currentTask);
                                } else if ("生成失败".equals(workTaskBean.getMessage())) {
                                    Logger.log("任务失败：：" + workTaskBean.getMessage());
                                    TaskTimer.getInstance().stopTask("图片生成中", "图片生成失败", currentTask);
                                    // A server-reported failure saves status "8" and clears
                                    // currentTask directly. Unlike finishError, it leaves running
                                    // and retryCount unchanged.
                                    currentTask.status = "8";
                                    DBManager.getInstance().saveWorkInfo(currentTask);
                                    currentTask = null;
                                    notifyProgress("生成失败", 100);
                                } else {
                                    //任务超出10分钟
                                    Logger.log("任务进行中 mTotalDuration = " + totalDuration);
                                    // Each in-progress reply adds 3,000 ms before polling again.
                                    // With a 10 s first wait, the 198th such reply sees 601,000
                                    // ms, which is over the limit, and the job is marked failed
                                    // with a timeout message.
                                    if (maxTotalDuration < totalDuration) {
                                        Logger.log("任务失败：：" + workTaskBean.getMessage());
                                        currentTask.status = "8";
                                        DBManager.getInstance().saveWorkInfo(currentTask);
                                        currentTask = null;
                                        notifyProgress("生成失败:超时", 100);
                                        return;
                                    }
                                    totalDuration += pollIntervalMs;
                                    mainHandler.postDelayed(pollTask, pollIntervalMs);
                                }
                            } else if (workTaskBean.getCode() == 400) {
                                Logger.log("任务不在生产中：：" + workTaskBean.getCode());
                                TaskTimer.getInstance().stopTask("图片生成中", "图片生成失败", currentTask);
                                currentTask.status = "8";
                                DBManager.getInstance().saveWorkInfo(currentTask);
                                currentTask = null;
                                notifyProgress("生成失败", 100);
                            } else {
                                Logger.log("任务失败：：" + workTaskBean.getMessage());
                                TaskTimer.getInstance().stopTask("图片生成中", "图片生成失败", currentTask);
                                currentTask.status = "8";
                                DBManager.getInstance().saveWorkInfo(currentTask);
                                currentTask = null;
                                notifyProgress("生成失败", 100);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            finishError(currentTask, null, 200, "生成失败");
                            LogUtils.saveLogFile2("1028异常e::" + e.getMessage());
                            LogUtils.saveLogFile2("1028异常result::" + result);
                        }
                    }
                });
            }
        };
        mainHandler.postDelayed(pollTask, delayTime);
    }

    /**
     * Same retry rule as composeImages, except that the given work, not currentTask, is downloaded
     * again. The frames are then built on TaskExecutor.
     */
    public void composeImageSequenceAsync(DBWorkInfo workInfo, List<String> images, Double durationSeconds, String workPath, Integer ratio, ProcessCallbacks.ConvertCallback callback) {
        if (images == null || images.isEmpty()) {
            Logger.log("图片不可为空");
            return;
        }
        if (retryCount < 3) {
            String image = images.get(0);
            if (!FileUtil.isExist(image)) {
                downloadImages(workInfo);
                retryCount++;
                return;
            }
        }
        Logger.log("图片列表：" + GsonUtils.beanToJson(images));
        TaskExecutor.getInstance().execute(() -> {
            composeImageSequence(workInfo, images, workPath, durationSeconds, ratio, callback);
        });
    }


    /**
     * Writes frameCount panned frames named startIndex onward. The latch is counted down in
     * finally, so this also happens on the portrait early return and after a failure.
     */
    public void cropSlicesImpl(String imagePath, int frameCount, int startIndex, String outputDir, int isReverseCrop, CountDownLatch finish) {
        try {
            Logger.log("开始裁剪图片：" + imagePath);
            Logger.log("开始裁剪图片：isExist = " + FileUtil.isExist(imagePath));
            boolean isSkipCrop = true;
            Bitmap source = BitmapFactory.decodeFile(imagePath);
            int width = source.getWidth();
            int height = source.getHeight();
            // A portrait picture cannot pan in the square window, so every frame gets the same
            // uncropped image.
            if (width < height) {
                Logger.log("图片宽度小于高度，无法移动");
                //如果图片的宽度小于高度，执行后行与复制，无法移动
                copySameImage(imagePath, frameCount, startIndex, outputDir);
                return;
            }
            // Id 4 slides a full-width, 720-pixel-tall window down by 1 pixel per frame until its
            // bottom reaches the image edge, then back up to 0, and then down again. An image 720
            // pixels tall or less makes the crop throw, and the catch fills every frame with the
            // same image instead.
            if (isReverseCrop == 4) {
                // 到达底部后反向移动，回到顶部后再正向移动
                for (int i = 0, pos = 0, crop = 720; i < frameCount; i++) {
                    if (pos == 0) {
                        isSkipCrop = true;
                    } else if (pos + crop >= height) {
                        isSkipCrop = false;
                    }
                    if (isSkipCrop) {
                        pos++;
                        Bitmap sourceBitmap = Bitmap.createBitmap(source, 0, pos, width, crop);
                        FileUtil.saveBitmapToFile(sourceBitmap, outputDir + (i + startIndex) + ".jpg");
                    } else {
                        pos--;
                        if (pos >= 0) {
                            Bitmap sourceBitmap = Bitmap.createBitmap(source, 0, pos, width, crop);
                            FileUtil.saveBitmapToFile(sourceBitmap, outputDir + (i + startIndex) + ".jpg");
                        }
                    }
                }
            } else {
                // 到达右边后反向移动，回到左边后再正向移动
                for (int i = 0, pos = 0, crop = height; i < frameCount; i++) {
                    if (pos == 0) {
                        isSkipCrop = true;
                    } else if (pos + crop >= width) {
                        isSkipCrop = false;
                    }
                    if (isSkipCrop) {
                        pos++;
                        Bitmap sourceBitmap = Bitmap.createBitmap(source, pos, 0, height, height);
                        FileUtil.saveBitmapToFile(sourceBitmap, outputDir + (i + startIndex) + ".jpg");
                    } else {
                        pos--;
                        if (pos >= 0) {
                            Bitmap sourceBitmap = Bitmap.createBitmap(source, pos, 0, height, height);
                            FileUtil.saveBitmapToFile(sourceBitmap, outputDir + (i + startIndex) + ".jpg");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log("图片切割失败，不平移图片，错误信息为:" + e);
            copySameImage(imagePath, frameCount, startIndex, outputDir);
        } finally {
            if (finish != null) {
                finish.countDown();
            }
        }
    }


    /**
     * Every 60 s, a held job that has not finished gains 5 points. A value at 100 first wraps to
     * 0, so it reads 5. While the task is generating, the value is capped at 95, so it settles at
     * 95 until a finisher sets 100.
     */
    public void startProgressTimer() {
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                DBWorkInfo task = currentTask;
                if (task == null) {
                    return;
                }
                if ("8".equals(task.status) || "9".equals(task.status)) {
                    return;
                }
                if (progress >= 100) {
                    progress = 0;
                }
                progress += 5;
                if (task.isNotGenerating()) {
                    notifyProgress(statusText, progress);
                } else {
                    if (progress >= 100) {
                        progress = 95;
                    }
                    notifyProgress(statusText, progress);
                }
            }
        };
        timer.schedule(timerTask, 0, 60 * 1_000);
    }

    /**
     * Binds MyForegroundService with BIND_AUTO_CREATE when no binder is held. The returned IBinder
     * is cast to ProgressBinder, and it receives the current progress as soon as it connects.
     */
    private void bindProgressService() {
        if (progressBinder == null) {
            Intent serviceIntent = new Intent(BaseApplication.getInstance2(), MyForegroundService.class);
            BaseApplication.getInstance2().bindService(serviceIntent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    progressBinder = (ProgressBinder) iBinder;
                    progressBinder.updateProgress("作品正在生成中，当前进度 ", progress);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    Logger.log("mBinder = null");
                    progressBinder = null;
                }
            }, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Replaces the held job without changing its status, the running flag or any queued poll.
     */
    public void setCurrentTask(DBWorkInfo currentTask) {
        this.currentTask = currentTask;
    }

    /**
     * Resumes a job from its saved status. A null work clears the held job. A new work is ignored
     * while running is set and the held job reports isNotGenerating, unless the new work's status
     * is "1". Statuses outside "1"–"5", "8" and "9" only bind the service.
     */
    public void setCurrentWork(DBWorkInfo workInfo) {
        Logger.log("setLoopWorkInfo");
        if (workInfo == null) {
            currentTask = null;
            running = false;
            Logger.log("暂无任务");
            return;
        }
        if (running && currentTask != null && currentTask.isNotGenerating() && !"1".equals(workInfo.status)) {
            Logger.log("有正在执行的任务 ::" + GsonUtils.beanToJson(currentTask));
            return;
        }
        bindProgressService();
        if (isRunning()) {
            Logger.log("已有任务：：" + workInfo.status);
        }
        // Status "1" with a server field polls the remote task. Without one, the local pipeline
        // starts at once through dispatchByType.
        if ("1".equals(workInfo.status)) {
            currentTask = workInfo;
            if (!"1".equals(currentTask.status)) {
                Logger.log("任务不在生产中：：" + currentTask.status);
                return;
            }
            if (StringUtil.isNotEmpty(workInfo.field)) {
                pollWorkTask();
            } else {
                dispatchByType(workInfo);
            }
            notifyProgress("生成中", progress);
        } else if ("2".equals(workInfo.status)) {
            currentTask = workInfo;
            Logger.log("下载图片");
            downloadImages(workInfo);
            notifyProgress("下载图片", progress);
        } else if ("3".equals(workInfo.status)
                || "4".equals(workInfo.status)) {
            currentTask = workInfo;
            Logger.log("下载语音和字幕");
            downloadTts(workInfo);
            notifyProgress("配音", progress);
        } else if ("5".equals(workInfo.status)) {
            // Status "5" resumes composition directly. dispatchByType sets currentTask and sends
            // its own progress message.
            dispatchByType(workInfo);
        } else if ("8".equals(workInfo.status)) {
            Logger.log("生成失败");
            currentTask = null;
            running = false;
            progress = 100;
            notifyProgress("生成失败", 100);
        } else if ("9".equals(workInfo.status)) {
            Logger.log("生成成功");
            currentTask = null;
            progress = 100;
            notifyProgress("生成成功", 100);
            running = false;
        }
    }

    /**
     * Public wrapper with the same behaviour as cropSlicesAlt. Both go through a private delegate
     * to cropSlicesImpl, and the Integer argument must not be null.
     */
    public void cropSlices(String imagePath, int frameCount, int startIndex, String outputDir, Integer isReverseCrop, CountDownLatch finish) {
        cropSlicesInternal(imagePath, frameCount, startIndex, outputDir, isReverseCrop, finish);
    }

    public void cropSlicesAlt(String imagePath, int frameCount, int startIndex, String outputDir, Integer isReverseCrop, CountDownLatch finish) {
        cropSlicesInternalAlt(imagePath, frameCount, startIndex, outputDir, isReverseCrop, finish);
    }
}
