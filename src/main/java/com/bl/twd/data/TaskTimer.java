/*
 * Times named stages of a generation job with Guava Stopwatches and reports each duration,
 * bucketed together with the job's image count, as an analytics event. startTask creates or reuses
 * one stopwatch per name and, for any stage except the total, records it as currentTask and posts
 * a refresh event on RxBus. stopTask removes and stops that stopwatch, turns elapsed seconds and
 * image count into range labels, and sends a one-entry map keyed by the English label to
 * UmengUtil. The instance is a lazily created singleton.
 */
package com.bl.twd.data;

import android.annotation.SuppressLint;

import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.UmengUtil;
import com.google.common.base.Stopwatch;
import com.hwangjr.rxbus.RxBus;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import logging.core.util.Logger;


/**
 * TaskTimer is used to measure the duration of a task and report it as statistics
 */
public class TaskTimer {

    public static final String TASK_IMAGE_GENERATION = "图片生成中";
    public static final String TASK_IMAGE_CROPPING = "图片裁剪";

    public static final String TASK_AUDIO_PROCESSING = "音频处理";
    public static final String TASK_DOWNLOAD_RESOURCES = "下载资源";
    public static final String TASK_TOTAL_TIME = "任务总耗时";
    public static final String TASK_VIDEO_SYNTHESIS = "视频合成";

    /**
     * Static, so the last started stage can be read without the instance; starting the total-time
     * task never overwrites it.
     */
    public static String currentTask = TASK_IMAGE_GENERATION;

    private HashMap<String, String> labelMap = new HashMap<>();

    public static TaskTimer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Fills the map on first use, then maps a Chinese task name to its English event key; a name
     * outside the six constants yields null, which then becomes the key of the reported map.
     */
    private String translateLabel(String label) {
        if (labelMap.isEmpty()) {
            labelMap.put(TASK_IMAGE_GENERATION, "IMAGE_GENERATION");
            labelMap.put(TASK_DOWNLOAD_RESOURCES, "DOWNLOAD_RESOURCES");
            labelMap.put(TASK_AUDIO_PROCESSING, "AUDIO_PROCESSING");
            labelMap.put(TASK_VIDEO_SYNTHESIS, "VIDEO_SYNTHESIS");
            labelMap.put(TASK_IMAGE_CROPPING, "PICTURE_CROPPING");
            labelMap.put(TASK_TOTAL_TIME, "TOTAL_TASK_TIME");
        }
        return labelMap.get(label);
    }

    // 分钟阈值数组
    public int[] minuteThresholds = {5, 10, 15, 30, 60};

    // 图片范围阈值数组
    public int[] imageCountBounds = new int[]{10, 20, 30, 40, 50, 999};//0-10张、10-20张、20-30张、30-40张、40-50张、50-999张

    // 秒级计时的阈值数组 60秒, 3分钟, 5分钟, 30分钟
    public int[] secondThresholds = {60, 180, 300, 1800};

    /**
     * One stopwatch per task name, living from its first startTask until stopTask removes it.
     */
    private final HashMap<String, Stopwatch> stopwatches = new HashMap<>();

    private TaskTimer() {
    }

    /**
     * @param taskName 任务名称
     * @param remark   备注，场景描述等
     */
    public void startTask(String taskName, String remark) {
        Logger.d(taskName + ": " + remark);
        // computeIfAbsent reuses an existing stopwatch, so starting a running task again keeps the
        // first start time.
        Stopwatch stopwatch = stopwatches.computeIfAbsent(taskName, k -> Stopwatch.createUnstarted());
        if (!TASK_TOTAL_TIME.equals(taskName)) {
            currentTask = taskName;
            // The event is posted even when the stopwatch is already running, because the running
            // check comes after it.
            CouponMp3Holder event = new CouponMp3Holder("REFRESH_LIST");
            event.index = 0;
            RxBus.get().post("refresh", event);
        }

        if (stopwatch.isRunning()) {
            Logger.d(String.format("%s stopwatch is running", taskName));
            return;
        }
        stopwatch.start();
    }

    /**
     * @param taskName 任务名称
     * @param remark   备注，场景描述等
     * @param dbWorkInfo 制作信息，用于读取图片数量
     */
    @SuppressLint("DefaultLocale")
    public long stopTask(String taskName, String remark, DBWorkInfo dbWorkInfo) {
        Logger.d(String.format("stop %s: %s", taskName, remark));
        Stopwatch stopwatch = stopwatches.get(taskName);
        if (stopwatch != null) {
            // Removing the entry means the next startTask for this name gets a fresh stopwatch at
            // zero instead of resuming this one.
            stopwatches.remove(taskName);
            stopwatch.stop();
            // elapsed truncates to whole seconds, so 59.9 s counts as 59.
            long seconds = stopwatch.elapsed(TimeUnit.SECONDS);
            Logger.d(String.format("%s: %d秒", taskName, seconds));

            //图片范围
            String imageRange = "";
            // Picks the first bound strictly above the count: 25 images fails 10 and 20 but passes
            // 30, giving 20-30张->; 999 or more images match no bound and leave imageRange empty.
            int imageCount = dbWorkInfo.getImageCount();
            for (int i = 0; i < imageCountBounds.length; i++) {
                int minImage = imageCountBounds[i];
                //小图片数量才处理
                if (imageCount < minImage) {
                    if (i == 0) {
                        imageRange = String.format("%d-%d张->", 0, imageCountBounds[i]);
                    } else {
                        imageRange = String.format("%d-%d张->", imageCountBounds[i - 1], imageCountBounds[i]);
                    }
                    Logger.d(String.format("图片区间：%s ", imageRange));
                    break;
                }
            }
            String timeRange = "";
            // The total is bucketed by minute thresholds times 60, other stages by seconds: a 400
            // s total is under 600 but not 300, giving 5-10分钟, while a 400 s stage gives
            // 300-1800秒. Durations past the last threshold leave timeRange empty.
            if (TASK_TOTAL_TIME.equals(taskName)) {
                for (int i = 0; i < minuteThresholds.length; i++) {
                    long minimum = minuteThresholds[i] * 60L;
                    //小时间才处理
                    if (seconds < minimum) {
                        if (i == 0) {
                            timeRange = String.format("%d-%d分钟", 0, minuteThresholds[i]);
                        } else {
                            timeRange = String.format("%d-%d分钟", minuteThresholds[i - 1], minuteThresholds[i]);
                        }
                        Logger.d(String.format("时间区间：%s ", timeRange));
                        break;
                    }
                }
            } else {
                for (int i = 0; i < secondThresholds.length; i++) {
                    long minimum = secondThresholds[i];
                    //小时间才处理
                    if (seconds < minimum) {
                        if (i == 0) {
                            timeRange = String.format("%d-%d秒", 0, secondThresholds[i]);
                        } else {
                            timeRange = String.format("%d-%d秒", secondThresholds[i - 1], secondThresholds[i]);
                        }
                        Logger.d(String.format("时间区间：%s ", timeRange));
                        break;
                    }
                }
            }

            HashMap<String, String> hashMap = new HashMap<>();
            // Both labels join in one value under the English key, for example 20-30张->300-1800秒.
            hashMap.put(translateLabel(taskName), imageRange + timeRange);

            Logger.d("统计数据：" +  GsonUtils.beanToJson(hashMap));
            UmengUtil.timeEventMap(hashMap);
            return seconds;
        }

        // Stopping a task that was never started, or stopping it twice, logs this and returns 0
        // without reporting anything.
        Logger.d("没有找到对应的Stopwatch:: " + taskName);
        return 0;
    }

    // 静态内部类实现单例
    private static class SingletonHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the class loader creates
         * the instance lazily and only once.
         */
        private static final TaskTimer INSTANCE = new TaskTimer();
    }

}
