/*
 * Crops a picked video to a user-drawn box. A single video is chosen through the media picker,
 * played in a player sized to fit inside a 9:16 background, and overlaid with a crop view whose
 * aspect follows the ratio list. On confirm, the crop box is mapped from view pixels to
 * source-video pixels and passed to an FFmpeg crop. On success, the activity forwards the cropped
 * file and the layout geometry to VideoBackdropAddActivity and finishes. Fields filled by picking
 * and layout (selectedMedia, videoWidth/Height, videoLayoutParams) must be set before cutting.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.aiui.adapter.recyclerview.AspectRatioAdapter;
import com.bl.twd.binding.ActivityVideoCutNextBinding;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.TransparentSampleCoverVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;

public class VideoCutNextActivity extends GSYBaseBVActivityDetail<TransparentSampleCoverVideo, ActivityVideoCutNextBinding> {

    private ActivityResultLauncher<Intent> pickerLauncher;

    /**
     * Stays null until the picker returns at least one item; cutVideo and the player setup both
     * depend on it.
     */
    Media selectedMedia;
    private List<TextBean> ratioItems = new ArrayList<>();
    private AspectRatioAdapter ratioAdapter;

    /**
     * Source-video pixel size, read from the file in adjustVideoLayout and used to scale the crop
     * box from view space to video space.
     */
    int videoWidth;
    int videoHeight;

    TransparentSampleCoverVideo videoPlayer;

    /**
     * Player size computed in adjustVideoLayout; the success path forwards its width and height to
     * the next screen.
     */
    ConstraintLayout.LayoutParams videoLayoutParams;
    private ConstraintLayout.LayoutParams videoBgLayoutParams;


    /**
     * Guards run in order: a video must be picked, then the user must be logged in, before any
     * coordinates are computed.
     */
    private void cutVideo(View v) {
        if (selectedMedia == null) {
            showToast("请选择视频");
            return;
        }
        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }
        float[] cutArr = getBinding().cutView.getCutArr();
        Logger.d("cutArr:: " + GsonUtils.beanToJson(cutArr));
        Logger.d("cutArr:: getRectWidth = " + getBinding().cutView.getRectWidth() + ";getRectHeight = " + getBinding().cutView.getRectHeight());
        Logger.d("videoPlayer:: getWidth = " + getBinding().videoPlayer.getWidth() + ";getHeight = " + getBinding().videoPlayer.getHeight());
        // Each crop value is scaled by (video size / crop-view size). For example, with a rect
        // width of 300, a video width of 1080 and a left edge of 50, x = 50 / 300 * 1080 = 180. A
        // box 150 wide becomes 150 / 300 * 1080 = 540 video pixels.
        float x = cutArr[0] / getBinding().cutView.getRectWidth() * videoWidth;
        float y = cutArr[1] / getBinding().cutView.getRectHeight() * videoHeight;
        // cutArr holds left, top, right and bottom edges, so width and height are right minus left
        // and bottom minus top.
        float cutWidth = cutArr[2] - cutArr[0];
        float cutHeight = cutArr[3] - cutArr[1];
        float width = cutWidth / getBinding().cutView.getRectWidth() * videoWidth;
        float height = cutHeight / getBinding().cutView.getRectHeight() * videoHeight;
        Logger.d("转换前cutArr:: cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
        Logger.d("转换后cutArr:: width = " + width + ";height = " + height);
        // The crop itself is started only from the onEmpty callback of Utils.userTools.
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                showDialog("正在裁剪中...");
                String picPath = CommonConfig.getCacheTempImageBackgroundVideoCutFilePath();
                // The returned handle is stored in the inherited ffmpeg field.
                ffmpeg = FFmpegCommands.cropVideo(selectedMedia.path, width, height, x, y, picPath, new ConvertCallback() {
                    @Override
                    public void onError(int code, String errMsg) {
                        dismissDialog();
                        showToast("裁剪失败");
                    }

                    @Override
                    public void onSuccess(int code, String successMsg) {
                        // The callback can arrive after the user has left the screen, so it
                        // returns without touching views or starting the next activity.
                        if (isFinishing() || getBinding() == null) {
                            return;
                        }
                        dismissDialog();
                        showToast("裁剪成功");
                        Intent intent = new Intent(VideoCutNextActivity.this, VideoBackdropAddActivity.class);
                        // The duplicated media carries the FFmpeg success message as its cutPath,
                        // which the next screen receives under "key".
                        Media newMedia = selectedMedia.copy();
                        newMedia.cutPath = successMsg;
                        intent.putExtra("key", newMedia);
                        float mVideoMarginLeft = x;
                        float mVideoMarginTop = y;
                        Logger.d("x = " + x + ";y" + y);
                        // Layout for "key2": [0,1] the crop-box left and top in view pixels, [2,3]
                        // the player layout size, [4,5] the crop-box size, and [6,7] the source
                        // video size. The crop-box values each get 0.5 added.
                        float[] rects = new float[8];
                        rects[0] = cutArr[0] + 0.5f;
                        rects[1] = cutArr[1] + 0.5f;
                        rects[2] = videoLayoutParams.width;
                        rects[3] = videoLayoutParams.height;
                        rects[4] = cutWidth + 0.5f;
                        rects[5] = cutHeight + 0.5f;
                        rects[6] = videoWidth;
                        rects[7] = videoHeight;
                        intent.putExtra("key2", rects);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    private void onSelectClick(View v) {
        launchPicker();
    }

    /**
     * Three nested post() calls defer the work until the content layout, the background image and
     * the player have each been laid out. This makes getHeight() on the background return a
     * measured value.
     */
    private void adjustVideoLayout() {
        //根据视频真实比例重新设置播放区域
        getBinding().contentLayout.post(new Runnable() {
            @Override
            public void run() {
                getBinding().backgroundImageView2.post(new Runnable() {
                    @Override
                    public void run() {
                        videoPlayer.post(new Runnable() {
                            @Override
                            public void run() {
                                int[] videoWidthHeight = Utils.getVideoWidthHeight(selectedMedia.path);
                                videoWidth = videoWidthHeight[0];
                                videoHeight = videoWidthHeight[1];
                                videoBgLayoutParams = (ConstraintLayout.LayoutParams) getBinding().backgroundImageView2.getLayoutParams();
                                // The background is forced to 9:16 from its measured height. For
                                // example, a height of 1600 gives a width of 1600 * 9 / 16 = 900.
                                videoBgLayoutParams.width = (int) (getBinding().backgroundImageView2.getHeight() * 9.0f / 16.0f);
                                videoBgLayoutParams.height = getBinding().backgroundImageView2.getHeight();
                                getBinding().backgroundImageView2.setLayoutParams(videoBgLayoutParams);
                                Logger.d("getBinding().bgIv2.getWidth() = " + getBinding().backgroundImageView2.getWidth() + ";getBinding().bgIv2.getHeight() = " + getBinding().backgroundImageView2.getHeight());
                                Logger.d("mVideoWidth = " + videoWidth + ";mVideoHeight = " + videoHeight);
                                Logger.d("bgIv2LayoutParams.width = " + videoBgLayoutParams.width + ";bgIv2LayoutParams.height = " + videoBgLayoutParams.height);
                                //以背景为基准缩放视频
                                double scale = Math.min((double) videoBgLayoutParams.width / videoWidth,  (double) videoBgLayoutParams.height / videoHeight);
                                float cutWidth = (int) (videoWidth * scale);
                                float cutHeight = (int) (videoHeight * scale);
                                Logger.d("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
                                videoLayoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                                videoLayoutParams.width = (int) cutWidth;
                                videoLayoutParams.height = (int) cutHeight;


                                // The crop view keeps its own layout params unchanged. They are
                                // reapplied here and the crop rect is rebuilt before the player
                                // receives its new size.
                                ConstraintLayout.LayoutParams cutLayoutParams = (ConstraintLayout.LayoutParams) getBinding().cutView.getLayoutParams();
                                getBinding().cutView.setLayoutParams(cutLayoutParams);
                                getBinding().cutView.refreshCutRect();


                                videoPlayer.setLayoutParams(videoLayoutParams);
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * The adapter's selection is updated first, so getSelectedItem() returns the item that was
     * just tapped.
     */
    private void onRatioSelected(BaseQuickAdapter<?, ?> adapter, View view, int index) {
        ratioAdapter.setSelectedIndex(index);
        // A new ratio takes effect only after refreshCutRect() rebuilds the crop box.
        getBinding().cutView.setAspect(ratioAdapter.getSelectedItem().radio);
        getBinding().cutView.refreshCutRect();
    }

    /**
     * Without storage permission, this routes to the permission screen and returns without opening
     * the picker. The user must then tap the switch button to pick.
     */
    private void launchPicker() {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> msg = new ArrayList<>();
            msg.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msg, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // The picker is limited to videos, one item, and 1920 as the maximum width and height.
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("max_width", 1920);
        intent.putExtra("max_height", 1920);
        pickerLauncher.launch(intent);
    }

    /**
     * Only the picker's RESULT_CODE is handled. A null list is ignored, and an empty list closes
     * this screen. Otherwise the current player is released before the first item becomes the new
     * selection and playback restarts.
     */
    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            Intent data = result.getData();
            ArrayList<Media> list =data.getParcelableArrayListExtra("select_result");
            if (list == null) {
                return;
            }
            if (!list.isEmpty()) {
                videoPlayer.release();
                selectedMedia = list.get(0);
                initVideo3();
            } else {
                finish();
            }
        }
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        String proxyUrl = selectedMedia.path;
        Logger.d("proxyUrl = " + proxyUrl);

        adjustVideoLayout();

        return new GSYVideoOptionBuilder()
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
                .setSeekRatio(1);


    }

    @Override
    protected void initView() {
        // Registers this activity on the RxBus.
        applyImmersionBarView(getBinding().titleBinding.titleBar);
        setTitleText("视频裁剪");
        RxBus.get().register(this);

        videoPlayer = getBinding().videoPlayer;
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The default screen type leaves sizing to the layout params set in adjustVideoLayout.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);


        // AndroidX requires registerForActivityResult before the activity is started, so the
        // launcher is created here rather than at pick time.
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickResult
        );

        // The crop view's starting aspect comes from the adapter's initially selected item.
        ratioItems = DataManager.getInstance().getVideoRatioOptions();
        ratioAdapter = new AspectRatioAdapter();
        ratioAdapter.setNewInstance(ratioItems);
        ratioAdapter.setOnItemClickListener(this::onRatioSelected);
        getBinding().recyclerView.setAdapter(ratioAdapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        getBinding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds an 8dp gap to the right of every ratio item in the horizontal list.
                outRect.set(0, 0, Utils.dip2px(VideoCutNextActivity.this, 8), 0);
            }
        });
        getBinding().cutView.setAspect(ratioAdapter.getSelectedItem().radio);

        // The picker opens as soon as the screen is built, so a video is chosen before anything
        // else can happen.
        launchPicker();

        getBinding().switchTextView.setOnClickListener(v -> onSelectClick(v));

        getBinding().videoTextView.setOnClickListener(v -> cutVideo(v));
    }

    @Override
    public void onBackPressed() {
        // If the player is in windowed full-screen, back only exits that mode.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared GSYVideoManager once the activity is gone.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the shared manager so playback follows the activity
        // lifecycle.
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.shuyu.gsyvideoplayer.GSYVideoManager.onResume();
    }

    @Override
    public TransparentSampleCoverVideo getGSYVideoPlayer() {
        // Returns the player from the binding, captured in initView.
        return videoPlayer;
    }

    /**
     * 是否启动旋转横屏，true表示开启
     */
    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public void onFullscreenClicked() {
    }

    @Override
    public void initVideo3() {
        // After the base setup, playback starts at once with the newly selected media.
        super.initVideo3();
        videoPlayer.startPlayLogic();
    }
}
