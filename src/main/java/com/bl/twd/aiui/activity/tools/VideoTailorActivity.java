/*
 * Trims a single picked video with FFmpeg. The picker opens as soon as the screen is built, and
 * the chosen clip is loaded into the GSY player, measured, and shown with a strip of thumbnail
 * slots and a WaveCutView2 range selector. The selected range lives in startTime, endTime and
 * cutDuration. onRangeChanged updates these from the cut view, and the plus and minus buttons
 * nudge startTime or endTime by 300 per tap. onCutClick divides the values by 1000 for cutVideo,
 * writes the result into the works folder with the source file's extension, then adds it to the
 * media store.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.BaseApplication;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.aiui.adapter.recyclerview.FrameThumbAdapter;
import com.bl.twd.binding.VideoTailorBinding;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.UserProfile;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.WaveCutView2;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;


/**
 * Acts as the cut view's DragListener, so range drags arrive in onRangeChanged. The player and its
 * options are supplied through getGSYVideoPlayer and getGSYVideoOptionBuilder.
 */
public class VideoTailorActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, VideoTailorBinding>
        implements WaveCutView2.DragListener {

    private final String title = "视频剪辑";

    private ActivityResultLauncher<Intent> pickerLauncher;

    /**
     * Null until the picker returns a non-empty selection. onCutClick refuses to run while it is
     * null, and getGSYVideoOptionBuilder requires it to be set.
     */
    private Media selectedMedia;

    SampleCoverVideo videoPlayer;

    private ImageView coverImage;
    OrientationUtils orientationUtils3;

    public int currentIndex;
    public int pendingCount;

    /**
     * 视频总时长
     */
    public float totalDuration = 0;

    /**
     * 裁剪时长
     */
    public float cutDuration = 0;

    /**
     * 开始时间
     */
    public float startTime = 0;

    /**
     * Range end in the same units as startTime. It is set to the truncated total on each pick, and
     * moved by onRangeChanged and the end plus and minus buttons.
     */
    public float endTime;
    public int frameCount;
    public int progress;

    FrameThumbAdapter thumbAdapter;
    WaveCutView2 cutView;
    private int stepIndex;

    RecyclerView thumbnailRecycler;
    LinearLayoutManager thumbLayoutManager;
    /**
     * Backing list of FrameThumbAdapter; refreshThumbnails refills it in place and then notifies
     * the adapter.
     */
    private List<TextBean> thumbnailItems = new ArrayList<>();
    public String sourcePath;

    private void pickVideo() {
        // A missing storage permission sends the user to the permission flow and returns without
        // launching the picker.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("存储权限用于选择视频素材");
            ArrayList<String> permissionsPm = new ArrayList<>();
            permissionsPm.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissions, permissionsPm);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // Limits the picker to one video, and onPickerResult uses only the first entry.
        intent.putExtra("max_select_count", 1);
        pickerLauncher.launch(intent);
    }

    /**
     * 视频修剪
     */
    private void onCutClick(View view) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }
        Utils.userTools(VideoTailorActivity.this, new ListCallback() {
            @Override
            public void onEmpty() {
                showDialog("正在裁剪中...");
                // The output keeps the source's extension, so a picked .mov file produces a .mov
                // named after the current milliseconds.
                String suffix = FileUtil.getExtensionName(selectedMedia.path);
                String outputPath = CommonConfig.getWorksPath() + System.currentTimeMillis() + "." + suffix;
                // Start is passed as a string and duration as a float, both divided by 1000:
                // startTime 4500 and cutDuration 7500 become "4.5" and 7.5.
                ffmpeg = FFmpegCommands.cutVideo(selectedMedia.path
                        , String.valueOf(startTime / 1000f)
                        , cutDuration / 1000
                        , outputPath
                        , new ConvertCallback() {
                            @Override
                            public void onError(int code, String message) {
                                UmengUtil.useEventMapUserUse("-1", UserProfile.userId, message, "视频剪辑");
                                dismissDialog();
                                showToast("裁剪失败");
                            }

                            @Override
                            public void onSuccess(int code, String message) {
                                UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "视频剪辑");
                                dismissDialog();

                                // 保存到媒体库
                                FileUtil.saveToMediaStore(VideoTailorActivity.this, outputPath, "video/mp4");
                                Utils.toolUsedSuccessfully();
                                showToast("裁剪成功（已保存到相册）");
                            }
                        });
            }
        });

    }

    private void onPickerResult(ActivityResult result) {
        // Only the picker's own result code is handled; any other result leaves the current video
        // in place.
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            ArrayList<Media> selectedList = result.getData().getParcelableArrayListExtra("select_result");

            if (selectedList != null) {
                // An empty selection closes the screen, while a null list changes nothing.
                if (!selectedList.isEmpty()) {
                    // The previous playback is released before selectedMedia is replaced and
                    // initVideo3 loads the new clip.
                    videoPlayer.release();
                    selectedMedia = selectedList.get(0);

                    initVideo3();
                    // The length comes from the file, and the whole clip becomes the initial
                    // range. cutDuration equals the total, and endTime is its truncated value; for
                    // example, 60000.7 gives endTime 60000.
                    totalDuration = FileUtil.getMp4Duration(selectedMedia.path);
                    cutDuration = totalDuration;
                    cutView.setTotalDur((long) totalDuration);

                    endTime = (int) totalDuration;
                    String timeString = DateUtils.formatTime((long) endTime);
                    String startTimeString = DateUtils.formatTime(0L);
                    getBinding2().startTimeTv.setText(startTimeString);
                    getBinding2().endTimeTv.setText(timeString);
                    getBinding2().thumbSelTimeTv.setText(timeString);

                    // Thumbnails are rebuilt only once the adapter exists. The adapter receives
                    // the new path before the slot list is refilled.
                    if (thumbAdapter != null) {
                        thumbAdapter.setImagePath(selectedMedia.path);
                        refreshThumbnails();
                    }
                } else {
                    finish();
                }
            }
        }
    }

    /**
     * 开始时间
     */
    private void onStartMinusClick(View view) {
        // Each tap moves the start back by 300 (0.3f * 1000L), for example from 1200 to 900, and
        // the cut view receives the truncated int. This method does not recompute cutDuration.
        startTime -= 0.3f * 1000L;
        cutView.setStartDur((int) startTime);
    }

    /**
     * 开始时间
     */
    private void onStartPlusClick(View view) {
        // Moves the start forward by 300, for example from 900 to 1200, and passes the truncated
        // value to the cut view.
        startTime += 0.3f * 1000L;
        cutView.setStartDur((int) startTime);
    }

    private void refreshThumbnails() {
        thumbnailItems.clear();
        // Slot count is the usable width divided by one slot width, using integer division. At 3x
        // density, a 1080 px screen gives (1080 - 78) / 114 = 8 slots.
        int size = (BaseApplication.screenWidth - com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(this, 26.0F))
                / com.dmcbig.mediapicker.utils.ScreenUtils.dp2px(this, 38.0F);
        Logger.d("size: " + size);
        // Time covered by each slot; with 8 slots and a total of 60000, the slots start at 0,
        // 7500, 15000 and so on up to 52500.
        float duration = totalDuration / size;
        Logger.d("duration: " + duration);
        for (int i = 0; i < size; i++) {
            TextBean item = new TextBean();
            item.id = i;
            item.time = i * duration;
            thumbnailItems.add(item);
        }
        thumbAdapter.notifyDataSetChanged();
    }

    /**
     * 结束时间
     */
    private void onEndPlusClick(View view) {
        // Moves the end forward by 300 and hands the truncated int to the cut view; cutDuration is
        // left as it was.
        endTime += 0.3f * 1000L;

        cutView.setEndDur((int) (endTime));
    }

    /**
     * 结束时间
     */
    private void onEndMinusClick(View view) {
        // Moves the end back by 300, for example from 60000 to 59700.
        endTime -= 0.3f * 1000L;
        cutView.setEndDur((int) (endTime));
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The local file path serves as the playback URL and as the Glide source for the cover
        // image, so selectedMedia must be set before this runs.
        String proxyUrl = selectedMedia.path;
        Logger.d("proxyUrl = " + proxyUrl);
        Glide.with(this).load(selectedMedia.path)
                .placeholder(android.R.color.darker_gray).into(coverImage);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Sets looping playback with cache-while-playing and touch gestures on, and turns
        // orientation utilities and auto-rotation off, matching isAutoRotateEnabled returning
        // false.
        gsyVideoOption.setThumbImageView(coverImage)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(selectedMedia.name)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setLooping(true)
                .setSeekRatio(1f);
        return gsyVideoOption;
    }

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().includeTitle.titleBar);
        setTitleText(title);

        com.hwangjr.rxbus.RxBus.get().register(this);

        videoPlayer = getBinding2().videoPlayer;

        // A cover ImageView is built in code and attached to the player now; Glide fills it later
        // in getGSYVideoOptionBuilder.
        coverImage = new ImageView(this);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(coverImage);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // 使用 ActivityResultLauncher 并指定结果回调
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    onPickerResult(result);
                }
        );
        // The launcher must be registered above before pickVideo launches it. Picking starts right
        // away, so the screen opens on the picker.
        pickVideo();

        getBinding2().videoTv.setOnClickListener(v -> onCutClick(v));

        // The adapter wraps thumbnailItems, so refreshThumbnails only has to refill that list and
        // notify.
        thumbAdapter = new FrameThumbAdapter(thumbnailItems);

        thumbLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnailRecycler = getBinding2().localRecyclerView;
        thumbnailRecycler.setLayoutManager(thumbLayoutManager);
        thumbnailRecycler.setAdapter(thumbAdapter);

        cutView = getBinding2().localThumbView;
        // Drags on the cut view are reported through onRangeChanged.
        cutView.setDragListener(this);

        // 开始时间减
        getBinding2().timeLeftTv.setOnClickListener(v -> onStartMinusClick(v));
        // 开始时间加
        getBinding2().timeRightTv.setOnClickListener(v -> onStartPlusClick(v));

        // 结束时间减
        getBinding2().timeLeftEndTv.setOnClickListener(v -> onEndMinusClick(v));
        // 结束时间加
        getBinding2().timeRightEndTv.setOnClickListener(v -> onEndPlusClick(v));
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public void onFullscreenClicked() {
    }

    /**
     * Takes the cut view's start and end and derives the length; for example, 2000 and 9500 give
     * cutDuration 7500. The three labels then show start, end and length through
     * DateUtils.formatTime.
     */
    @Override
    public void onRangeChanged(int start, int end) {
        startTime = start;
        endTime = end;

        cutDuration = end - start;
        String timeString = DateUtils.formatTime(start);
        String endString = DateUtils.formatTime(end);
        String durString = DateUtils.formatTime((long) cutDuration);
        getBinding2().startTimeTv.setText(timeString);
        getBinding2().endTimeTv.setText(endString);
        getBinding2().thumbSelTimeTv.setText(durString);
    }
}
