/*
 * Lets the user preview one video, drag a rectangle over its subtitle area and submit a
 * subtitle-removal job, or, when opened with a video URL, only download that video into the media
 * store. In picker mode initView opens the media picker and loads the route list; a picked video
 * is stored in selectedMedia, and getGSYVideoOptionBuilder plays it and sizes the player and the
 * cut view to the same fitted rectangle. A job runs onCutClick, then Utils.userTools, then
 * cutAndUpload, which checks size and duration limits, checks the latest earlier task, uploads the
 * file and posts the crop rectangle in video pixels with the chosen route. progressDialog is
 * shared by the upload and download flows and is closed through dismissDialog.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.aiui.adapter.recyclerview.RouteStatusAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.binding.VideoRemoveSubtitlesSelectBinding;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.VipManager;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.BaseNetListBean2;
import com.bl.twd.network.bean.RouteStatusesBean;
import com.bl.twd.network.bean.WorkVideoRemoveSubtitlesBean;
import com.bl.twd.oss.UploadCallback;
import com.bl.twd.oss.VideoOssUploader;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.DownloadUtil;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import logging.core.util.Logger;

/**
 * Screen state lives in the fields below; selectedMedia must be set before any player setup,
 * because both getGSYVideoOptionBuilder and adjustVideoLayout read its path.
 */
public class VideoRemoveSubtitlesSelectActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, VideoRemoveSubtitlesSelectBinding> {
    SampleCoverVideo videoPlayer;
    private ImageView thumbImageView;
    /**
     * Stays null until the route request succeeds, and in URL mode that request is never sent; the
     * job flow reads its selected item.
     */
    RouteStatusAdapter routeAdapter;
    /**
     * Created on the first download or upload and reused afterwards; the progress callbacks only
     * update an instance that already exists.
     */
    LoadingDialog progressDialog;
    /**
     * Set from the URL in URL mode, or from the first picker result; onCutClick refuses to start
     * while it is null.
     */
    private Media selectedMedia;
    /**
     * A non-empty value from the "key" extra switches the screen into URL mode; onDownloadClick
     * also downloads from it.
     */
    private String videoUrl;
    /**
     * Pixel size of the selected video, filled by adjustVideoLayout and used by onCutClick to
     * scale the crop box; both stay 0 until that layout pass has run.
     */
    private int videoWidth;
    private int videoHeight;
    /** 媒体选择器启动器 */
    private ActivityResultLauncher<Intent> pickerLauncher;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().includeTitle.fullscreen);
        RxBus.get().register(this);
        // The "key" and "key2" extras are the ones written by start4.
        videoUrl = getIntent().getStringExtra("key");
        String title = getIntent().getStringExtra("key2");
        // Without a passed title the default title text is used.
        if (StringUtil.isEmpty(title)) {
            setTitleText("视频去字幕");
        } else {
            setTitleText(title);
        }
        videoPlayer = getBinding().videoPlayer;
        thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //隐藏title
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //初始化媒体选择器
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickResult);
        //初始化监听
        setupListeners();
        //判断是否已经获得了videoUrl
        if (StringUtil.isNotEmpty(videoUrl)) {
            // URL mode hides the crop box, the bottom controls, the divider, the route list and
            // the tip, and shows only the export button.
            getBinding().cutView.setVisibility(View.INVISIBLE);
            getBinding().layoutBottomLl.setVisibility(View.GONE);
            getBinding().lineTv.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.GONE);
            getBinding().exportTv.setVisibility(View.VISIBLE);
            getBinding().tipTv.setVisibility(View.GONE);
            // A Media built from the URL gives getGSYVideoOptionBuilder a path to play, even
            // though nothing was picked.
            selectedMedia = new Media(videoUrl);
            // Player setup is posted to run 600 ms later rather than straight away.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    initVideo3();
                }
            }, 600);
        } else {
            // Picker mode opens the picker at once and requests the route list in parallel; either
            // may finish first.
            openVideoPicker();
            loadRouteStatuses();
        }
    }

    /**
     * Wires the crop box, the seek bar, the play state and the buttons to the player; it needs
     * videoPlayer, so it runs after that field is set.
     */
    private void setupListeners() {
        getBinding().cutView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int id = v.getId();
                if (id == R.id.cut_view) {
                    // While the finger is on the crop box, the parent may not intercept the touch,
                    // so dragging the box is not taken as a scroll; ACTION_UP hands touches back
                    // to the parent.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // Returning false leaves the event to the crop box's own touch handling.
                return false;
            }
        });
        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                // The external seek bar and time label follow the player only while it is playing.
                if (videoPlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                    getBinding().progressSb.setProgress((int) progress);
                    getBinding().currentTv.setText(videoPlayer.getCurrentTimeTextView().getText());
                }
            }
        });
        getBinding().progressSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek bar events are passed straight to the player's own handlers, so seeking
                // uses the player's logic.
                videoPlayer.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                videoPlayer.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                videoPlayer.onStopTrackingTouch(seekBar);
            }
        });
        videoPlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int i) {
                if (!isFinishing()) {
                    if (getBinding() != null) {
                        // The play button is selected in every state except PLAYING.
                        getBinding().playIv.setSelected(i != GSYVideoView.CURRENT_STATE_PLAYING);
                    }
                }
            }
        });
        getBinding().switchTv.setOnClickListener(this::onSelectClick);
        getBinding().startTv.setOnClickListener(this::onCutClick);
        getBinding().playIv.setOnClickListener(this::onPlayClick);
        getBinding().exportTv.setOnClickListener(this::onDownloadClick);
    }

    /**
     * Starts a removal job after checking that a video is picked and the user is VIP, then maps
     * the crop box to video pixels.
     */
    private void onCutClick(View view) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }
        //判断vip是不是有效
        if (!VipManager.getInstance().isVip()) {
            Utils.goVipCenter(this, 0);
            return;
        }
        // cutArr is read as left, top, right, bottom in cut-view pixels. For example, a 300x600
        // view over a 720x1440 video with [30, 480, 270, 540] gives x 72, y 1152, width 576,
        // height 144.
        float[] cutArr = getBinding().cutView.getCutArr();
        Logger.d("cutArr:: " + GsonUtils.beanToJson(cutArr));
        Logger.d("cutArr:: getRectWidth = " + getBinding().cutView.getRectWidth() + ";getRectHeight = " + getBinding().cutView.getRectHeight());
        float x = (cutArr[0] / getBinding().cutView.getRectWidth()) * videoWidth;
        float y = (cutArr[1] / getBinding().cutView.getRectHeight()) * videoHeight;
        float width = ((cutArr[2] - cutArr[0]) / getBinding().cutView.getRectWidth()) * videoWidth;
        float height = ((cutArr[3] - cutArr[1]) / getBinding().cutView.getRectHeight()) * videoHeight;
        Logger.d("cutArr:: width = " + width + ";height = " + height);
        Logger.d("cutArr:: mVideoWidth = " + videoWidth + ";mVideoHeight = " + videoHeight);
        Logger.d("cutArr:: x = " + x + ";y = " + y);
        // Only the onEmpty callback of Utils.userTools continues the flow; the crop values were
        // computed before this call.
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                // The callback can arrive after the user has left, so nothing runs once the
                // activity is finishing.
                if (isDestroyedOrFinishing()) {
                    return;
                }
                // With no route list loaded, the tap does nothing; with a list but no selected
                // route, a toast is shown instead of uploading.
                if (routeAdapter != null) {
                    if (routeAdapter.getSelectedItem() == null) {
                        showToast("线路异常");
                        return;
                    }
                    //开始裁剪上传
                    cutAndUpload(selectedMedia.path, width, height, x, y);
                }
            }
        });
    }

    private void onPlayClick(View view) {
        videoPlayer.startPlayLogic();
    }

    private void adjustVideoLayout() {
        // Posting to cutView defers the work until after layout, when videoPlayer has a measured
        // width and height.
        getBinding().cutView.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (getBinding() == null) {
                    return;
                }
                // Reads the stored video size from the file path; the crop mapping in onCutClick
                // depends on these values.
                int[] dimens = Utils.getVideoWidthHeight(selectedMedia.path);
                videoWidth = dimens[0];
                videoHeight = dimens[1];
                Logger.d("mVideoWidth = " + videoWidth);
                Logger.d("mVideoHeight = " + videoHeight);
                // The scale fits the whole video inside the player's current box. For example, a
                // 1080x1200 player and a 1920x1080 video give min(0.5625, 1.111) = 0.5625, so the
                // result is 1080x607.
                double ratio = Math.min((double) videoPlayer.getWidth() / videoWidth, (double) videoPlayer.getHeight() / videoHeight);
                float cutWidth = (int) (videoWidth * ratio);
                float cutHeight = (int) (videoHeight * ratio);
                Logger.d("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                ConstraintLayout.LayoutParams cutViewParams = (ConstraintLayout.LayoutParams) getBinding().cutView.getLayoutParams();
                // The player and the crop box get the same size, so crop coordinates line up with
                // the shown frame; refreshCutRect runs after the new size is set.
                layoutParams.width = cutViewParams.width = (int) cutWidth;
                layoutParams.height = cutViewParams.height = (int) cutHeight;
                getBinding().cutView.setLayoutParams(cutViewParams);
                getBinding().cutView.refreshCutRect();
                videoPlayer.setLayoutParams(layoutParams);
            }
        });
    }

    private void openVideoPicker() {
        // Without the storage permission the user is sent to the permission screen and the picker
        // is not opened; it has to be opened again afterwards.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, tips, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // Asks for a single video, with the same size limit from GrayControl that cutAndUpload
        // checks later.
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);  //最大选择数量
        intent.putExtra("max_width", 1080);  //拍摄视频最大宽度
        intent.putExtra("max_height", 1920);  //拍摄视频最大高度
        intent.putExtra("max_select_size", GrayControl.getInstance().getMaxFileSize());  //视频文件最大选择大小
        pickerLauncher.launch(intent);
    }

    /**
     * 处理媒体选择器的返回结果
     */
    private void onPickResult(ActivityResult result) {
        // The picker reports a selection with PickerConfig.RESULT_CODE, not RESULT_OK, and any
        // other code is ignored.
        if (result.getResultCode() != PickerConfig.RESULT_CODE) {
            return;
        }
        Intent data = result.getData();
        ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
        if (select == null) {
            return;
        }
        // An empty selection closes this screen; a null list leaves it as it is.
        if (select.isEmpty()) {
            finish();
            return;
        }
        // The current playback is released before the new video replaces selectedMedia and the
        // player is set up again.
        videoPlayer.release();
        selectedMedia = select.get(0);
        initVideo3();
    }

    private void onSelectClick(View view) {
        openVideoPicker();
    }

    /**
     * Export in URL mode: after the VIP and permission checks it stops playback and downloads
     * videoUrl into the temp folder under a millisecond timestamp name.
     */
    private void onDownloadClick(View view) {
        //判断vip是不是有效
        if (!VipManager.getInstance().isVip()) {
            Utils.goVipCenter(this, 0);
            return;
        }
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, tips, permissions);
            return;
        }
        videoPlayer.release();
        // Exceptions thrown while starting the download, such as a malformed URL in new URL, are
        // only logged, and no toast is shown.
        try {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(this);
                progressDialog.showWithMessage("下载中:0%");
            }
            String fileName = System.currentTimeMillis() + ".mp4";
            DownloadUtil.get().download(new URL(videoUrl), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Saving and closing the dialog are run on the UI thread through
                    // runOnUiThread.
                    runOnUiThread(() -> saveDownloadedFile(file, fileName));
                }

                @Override
                public void onDownloading(int progress) {
                    runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Progress updates are dropped once the activity is finishing, so a
                            // closing window is not touched.
                            if (isFinishing()) {
                                return;
                            }
                            if (progressDialog != null) {
                                progressDialog.showWithMessage("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    runOnUiThread(() -> {
                        // A failed download closes the dialog and shows a toast; the exception
                        // message is logged as well.
                        dismissDialog();
                        showToast("下载失败");
                    });
                    Logger.e(e.getMessage());
                }
            });
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    /**
     * Requests the route list with an empty JSON body, fills routeAdapter and shows it; any null
     * level in the response leaves the list empty.
     */
    private void loadRouteStatuses() {
        Map map = new HashMap();
        NetworkRequest.startChat(this, "1081", GsonUtils.beanToJson(map), new RequestCallback2() {
            @Override
            public void onSuccess(String s) {
                Gson gson = com.bl.twd.utils.GsonUtils.buildGson();
                BaseNetBean<RouteStatusesBean> baseNetBean = gson.fromJson(s, new TypeToken<BaseNetBean<RouteStatusesBean>>() {
                }.getType());
                if (baseNetBean == null || baseNetBean.getData() == null || baseNetBean.getData().getRouteStatuses() == null) {
                    return;
                }
                routeAdapter = new RouteStatusAdapter();
                routeAdapter.setList(baseNetBean.getData().getRouteStatuses());
                // Tapping a row only marks it as selected; cutAndUpload later reads that
                // selection.
                routeAdapter.setOnItemClickListener((holder, view, position) -> {
                    routeAdapter.setSelectedPosition(position);
                });
                getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(VideoRemoveSubtitlesSelectActivity.this));
                getBinding().recyclerView.setAdapter(routeAdapter);
            }
        });
    }

    private void saveDownloadedFile(File file, String downloadedFileName) {
        // The path is rebuilt from the temp folder and the file name used in the download call,
        // then that file is copied into the media store.
        FileUtil.saveToMediaStore(new File(CommonConfig.getTmpPath() + downloadedFileName), VideoRemoveSubtitlesSelectActivity.this);
        dismissDialog();
    }

    /**
     * Entry point for URL mode; a non-empty videoUrl hides the crop UI and shows export only.
     */
    public static void start4(Context context, String videoUrl, String title) {
        Intent intent = new Intent(context, VideoRemoveSubtitlesSelectActivity.class);
        intent.putExtra("key", videoUrl);
        intent.putExtra("key2", title);
        context.startActivity(intent);
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Checks the file against size and duration limits, checks the latest earlier job, uploads the
     * file, and then submits the crop box with the selected route. Its width, height, x and y are
     * in video pixels.
     */
    public void cutAndUpload(String videoPath, float width, float height, float x, float y) {
        Logger.d(Thread.currentThread().getName());
        long kb = FileUtil.getFileSize(this, videoPath);
        int videoWidth = 0;
        long maxDurTime = 0L;
        long dur = 0L;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // [0]：显示宽度不超过720时的最大时长，[1]：其他分辨率的最大时长
            Long[] checkSubtitleRemoveTime = GrayControl.getInstance().getRemoveSubtitlesTime();
            mmr.setDataSource(videoPath);
            // The duration metadata is in milliseconds, so dur is whole seconds; for example,
            // 95400 becomes 95.
            dur = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            String widthStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (widthStr == null || heightStr == null) {
                Logger.e("Failed to retrieve video dimensions");
            } else {
                int storedWidth = Integer.parseInt(widthStr);
                int storedHeight = Integer.parseInt(heightStr);
                int rotation = Integer.parseInt(rotationStr);
                // A rotation of 90 or 270 swaps the axes, so the shown width is the stored height.
                // For example, stored 1280x720 at rotation 90 shows as 720 wide and uses limit
                // index 0.
                if (rotation == 90 || rotation == 270) {
                    videoWidth = storedHeight;
                } else {
                    videoWidth = storedWidth;
                }
                //判断显示宽度是否不超过720
                if (videoWidth <= 720) {
                    Logger.d("The video is 720p");
                    maxDurTime = checkSubtitleRemoveTime[0];
                } else {
                    Logger.d("The video resolution is neither 720p");
                    maxDurTime = checkSubtitleRemoveTime[1];
                }
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // The file size is compared with the same GrayControl limit passed to the picker.
        if (kb > GrayControl.getInstance().getMaxFileSize()) {
            showToast("视频文件过大，请重新选择");
            return;
        }
        if (dur > maxDurTime) {
            Logger.d("dur = " + dur + ";maxDurTime = " + maxDurTime);
            showToast("视频时长过长，请重新选择");
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.showWithMessage("上传中:0%");
        }
        //去字幕限制
        Map pageParams = new HashMap();
        pageParams.put("page", 1);
        pageParams.put("pageSize", "1");
        NetworkRequest.startChat(this, "1066", GsonUtils.beanToJson(pageParams), new RequestCallback2() {
            @Override
            public void onSuccess(String s) {
                Gson gson = GsonUtils.buildGson();
                BaseNetListBean2<WorkVideoRemoveSubtitlesBean> bean = gson.fromJson(s, new TypeToken<BaseNetListBean2<WorkVideoRemoveSubtitlesBean>>() {
                }.getType());
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    // When that record reports isNotGenerating, the job is refused with a result
                    // dialog that closes this screen on confirm.
                    if (bean.getData().get(0).isNotGenerating()) {
                        showResultDialog("请等待上次任务完成");
                        dismissDialog();
                        return;
                    }
                }
                // A random UUID names the uploaded object, so each upload uses its own key.
                UUID uuid = UUID.randomUUID();
                VideoOssUploader.getInstance().upload(videoPath, "remove_subtitle", uuid.toString(), "mp4", null, new UploadCallback() {
                    @Override
                    public void onProgress(float progress) {
                        runOnUiThread(new Runnable() {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                if (progressDialog != null) {
                                    // Upload progress comes as a fraction and is shown as a whole
                                    // percent; for example, 0.437 shows as 43%.
                                    progressDialog.showWithMessage("上传中:" + (int) (progress * 100) + "%");
                                }
                            }
                        });
                    }

                    @Override
                    public void onResult(boolean isSuccess, String key, String objectName) {
                        // Upload results that arrive after the activity is finishing, or after the
                        // dialog was never created, are ignored.
                        if (isDestroyedOrFinishing()) {
                            return;
                        }
                        if (progressDialog == null) {
                            return;
                        }
                        if (!isSuccess) {
                            showToast("上传失败，请重试");
                            dismissDialog();
                            return;
                        }
                        Map map = new HashMap();
                        Map SubTitleParam = new HashMap();
                        // The crop box is sent as high, width, xAxis and yAxis in video pixels,
                        // with the uploaded object name and the chosen route.
                        SubTitleParam.put("high", height);
                        SubTitleParam.put("width", width);
                        SubTitleParam.put("xAxis", x);
                        SubTitleParam.put("yAxis", y);
                        map.put("subtitlesParam", SubTitleParam);
                        map.put("videoUrl", objectName);
                        map.put("route", routeAdapter.getSelectedItem().getRoute());
                        if (!isDestroyedOrFinishing() && progressDialog != null) {
                            progressDialog.showWithMessage("请稍后");
                        }
                        // The request is sent only after the upload succeeds, using the objectName
                        // returned by the uploader.
                        NetworkRequest.startChatBean(VideoRemoveSubtitlesSelectActivity.this, "1062", map, new RequestCallback2() {
                            @Override
                            public void onSuccess(String s) {
                                if (!isDestroyedOrFinishing() && progressDialog != null) {
                                    progressDialog.dismissIfShowing();
                                }
                                Utils.toolUsedSuccessfully();
                                // A null message keeps the dialog's default text, and confirming
                                // it opens the work list without closing this screen.
                                showResultDialog(null);
                            }

                            @Override
                            public void onFailed(String s, String msg) {
                                showToast(msg);
                                dismissDialog();
                            }
                        });
                    }
                });
            }

            // Every failure path closes the loading dialog, and failures that carry a message also
            // show it as a toast.
            @Override
            public void onFailed(String s) {
                dismissDialog();
            }

            @Override
            public void onFailed(String s, String msg) {
                showToast(msg);
                dismissDialog();
            }
        });
    }

    /**
     * Shows a centered dialog that cannot be cancelled; a non-empty resultAction replaces the
     * dialog's content text.
     */
    private void showResultDialog(String resultAction) {
        BottomDialog.Builder<BottomDialog> builderDialog = new BottomDialog.Builder<BottomDialog>(this);
        builderDialog.setLayoutId(R.layout.dialog_ok)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.ScaleAnimStyle)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setOnClickListener(R.id.ok_tv, (dlg, view) -> onResultDialogConfirm(resultAction, dlg, view));
        if (StringUtil.isNotEmpty(resultAction)) {
            TextView contentTv = (TextView) builderDialog.findViewById(R.id.content_tv);
            contentTv.setText(resultAction);
        }
        builderDialog.show();
    }

    private void onResultDialogConfirm(String resultAction, BottomDialog dlg, View view) {
        if (dlg != null) {
            dlg.dismiss();
        }
        // The work list opens on every confirm; only a dialog with a message also sets RESULT_OK
        // and closes this screen.
        startActivity(new Intent(this, WorkListActivity.class));
        if (StringUtil.isNotEmpty(resultAction)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Needs selectedMedia to be non-null; it supplies the playback path, the thumbnail and the
        // title.
        String videoUrl = selectedMedia.path;
        Logger.d("proxyUrl = " + videoUrl);
        Glide.with(this).load(selectedMedia.path).placeholder(android.R.color.darker_gray).into(thumbImageView);
        // The layout change is posted, so it runs after these options are built and the view is
        // laid out.
        adjustVideoLayout();
        // The video loops, is cached while playing and has touch gestures turned on; seek ratio 1
        // is passed to the player.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(videoUrl)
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
                .setSeekRatio(1);
    }

    /**
     * Left empty, so a fullscreen click on this screen does nothing.
     */
    @Override
    public void onFullscreenClicked() {
    }

    @Override
    public void initVideo3() {
        super.initVideo3();
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        if (isDestroyedOrFinishing()) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismissIfShowing();
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity's lifecycle through the shared
        // GSYVideoManager.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this player and every video the shared manager holds when the screen is
        // destroyed.
        videoPlayer.release();
        GSYVideoManager.releaseAllVideos();
    }
}
