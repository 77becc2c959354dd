/*
 * Lets the user place a video over a chosen background video and export the merged result. The
 * intent supplies the media item and a float array whose entries drive view sizes, margins and the
 * merge. setupLayout sizes the background view, the background-video view and the player from that
 * array once they are laid out. loadBackdropList fetches the backdrop choices and preselects one.
 * Apply downloads the chosen backdrop if needed, runs an FFmpeg merge with crop ratios derived
 * from the same view sizes, and opens a preview whose confirm action checks storage permission,
 * login and VIP before exporting.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.aiui.adapter.recyclerview.VideoBackdropRVAdapter;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.TriggerCallback;
import com.bl.twd.data.CloudUploader;
import com.bl.twd.data.ResourceDownloader;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.databinding.ActivityVideoBackdropAddBinding;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.network.bean.BaseNetListBean;
import com.bl.twd.network.bean.VideoBackdropBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.TransparentSampleCoverVideo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.HashMap;
import logging.core.util.Logger;

public class VideoBackdropAddActivity extends GSYBaseBVActivityDetail<TransparentSampleCoverVideo, ActivityVideoBackdropAddBinding> {
    /**
     * Null until the backdrop list request succeeds with code 200; applyBackdrop treats null as
     * "nothing selected".
     */
    VideoBackdropRVAdapter backdropAdapter;
    private ImageView coverImageView;
    private ConstraintLayout.LayoutParams bgLayoutParams;
    /**
     * Path of the last merged video. A non-empty value lets apply reopen the preview without
     * rerunning FFmpeg; it is cleared when the selection has moved since that merge.
     */
    private String resultPath;
    TransparentSampleCoverVideo videoPlayer;
    private Media selectedMedia;
    private ConstraintLayout.LayoutParams bgVideoLayoutParams;
    private ConstraintLayout.LayoutParams videoLayoutParams;
    private ConstraintLayout.LayoutParams cropLayoutParams;
    private int videoWidth, videoHeight;
    /**
     * Read from the "key2" extra. Indices 0 and 1 become the player's left and top margins, 2 and
     * 3 the background-video view size, and 4 and 5 the player size. Indices 6 and 7 are passed to
     * the merge, and 6 also scales the output width.
     */
    float[] cropRect;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Adapter position that produced resultPath; -1 means nothing has been merged yet, so the
     * first apply never matches a real selection.
     */
    private int lastSelectedPosition = -1;

    @Override
    public void onFullscreenClicked() {

    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * 点击应用
     */
    private void applyBackdrop(View view) {
        if (backdropAdapter == null || backdropAdapter.getSelectedItem() == null) {
            showToast("请选择背景");
            return;
        }
        // A cached result is reused only for the backdrop it was made with. If position 2 was
        // merged and the user now picks 3, resultPath is cleared and a new merge runs.
        if (lastSelectedPosition != backdropAdapter.getSelectedPosition()) {
            resultPath = "";
        }
        VideoBackdropBean item = backdropAdapter.getSelectedItem();
        //判断背景视频是否存在
        if (FileUtil.isExist(item.getUniqueNoAndNameExtensionPath())) {
            generateBackdropVideo(item);
        } else {
            showDialog("请稍后...");
            // Downloads into the background-video cache folder under the name without extension.
            // On success the item's local path is set to the extension path checked above, which
            // is also the path the merge reads. On error the dialog closes and a toast shows, with
            // no retry.
            ResourceDownloader.getInstance().download2(item.getUrl(), CommonConfig.getCacheTempImageBackgroundVideoPath(), item.getUniqueNoAndNameNoExtension(), new CloudUploader.UploadCallback() {
                @Override
                public void onSuccess(String localPath) {
                    item.setLocalPath(item.getUniqueNoAndNameExtensionPath());
                    generateBackdropVideo(item);
                }

                @Override
                public void onError(String error) {
                    dismissDialog();
                    showToast("创建失败");
                }
            });
        }
    }

    private void onSkipClick(View view) {
        openNextActivity();
    }

    private void loadBackdropList() {
        HashMap<String, Object> params = new HashMap<>();
        // Asks for one page of up to 999 records, so the whole list is expected in a single
        // response with no paging.
        params.put("pageNo", 1);
        params.put("pageSize", 999);
        NetworkRequest.startChatBean(this, "1076", params, new RequestCallback2() {
            @Override
            public void onSuccess(String json) {
                // The response can arrive after the screen has closed; returning here avoids
                // touching a released binding.
                if (getBinding2() == null || isFinishing()) return;

                BaseNetListBean<VideoBackdropBean> bean = GsonUtils.buildGson().fromJson(json, new TypeToken<BaseNetListBean<VideoBackdropBean>>() {
                }.getType());
                // Any other code leaves the adapter null, so apply keeps showing the "select a
                // background" toast.
                if (bean != null && bean.getCode() == 200) {
                    backdropAdapter = new VideoBackdropRVAdapter();
                    backdropAdapter.setOnItemClickListener(new OnItemClickListener() {

                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            showBackdrop(position);
                        }
                    });
                    backdropAdapter.setNewInstance(bean.getData().getRecord());
                    getBinding2().rvBackdrop.setAdapter(backdropAdapter);
                    linearLayoutManager = new LinearLayoutManager(VideoBackdropAddActivity.this, LinearLayoutManager.HORIZONTAL, false);
                    getBinding2().rvBackdrop.setLayoutManager(linearLayoutManager);
                    // The stored backdrop JSON defaults to "{}". getItemPosition gives -1 when no
                    // list item matches it, and then the first item is selected if the list is not
                    // empty.
                    String s = (String) SPUtils.get("BACKGROUND_VIDEO", "{}");
                    VideoBackdropBean videoBackdropBean = GsonUtils.jsonToBean(s, VideoBackdropBean.class);
                    int position = backdropAdapter.getItemPosition(videoBackdropBean);
                    if (position != -1) {
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                        showBackdrop(position);
                    } else if (!backdropAdapter.getData().isEmpty()) {
                        showBackdrop(0);
                    }
                }
            }
        });
    }

    /**
     * 背景展示
     */
    private void showBackdrop(int position) {
        // Marks the item as selected and loads its url into the background view. The merge later
        // reads the adapter's selected item, not this image.
        VideoBackdropBean backdrop = backdropAdapter.getItem(position);
        backdropAdapter.setSelectedPosition(position);
        Glide.with(this)
                .load(backdrop.getUrl())
                .into(getBinding2().ivBg);
    }

    private void bindClickListeners() {
        getBinding2().skipBtn.setOnClickListener(view -> onSkipClick(view));
        getBinding2().applyBtn.setOnClickListener(v -> applyBackdrop(v));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VideoBackdropAddActivity.class);
        context.startActivity(intent);
    }

    /**
     * 开始导出
     */
    private void generateBackdropVideo(VideoBackdropBean backdrop) {
        // The merge runs only from the onEmpty callback of Utils.userTools; other outcomes of that
        // check do nothing here.
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                // A non-empty resultPath means the current selection was already merged, so the
                // existing output is previewed directly.
                if (StringUtil.isNotEmpty(resultPath)) {
                    exportVideo();
                    return;
                }
                showDialog("请稍后...");
                // Offset of the player's left edge inside the background, assuming the
                // background-video view is centred in it. With background width 900,
                // background-video width 700 and cropRect[0] 50: x = 100 + 50 = 150, so cropX =
                // 150 / 900 ≈ 0.167.
                float x = (bgLayoutParams.width - bgVideoLayoutParams.width) / 2f + cropRect[0];
                float y = (bgLayoutParams.height - bgVideoLayoutParams.height) / 2f + cropRect[1];
                //背景图剪切位置
                float cropX = x / bgLayoutParams.width;
                float cropY = y / bgLayoutParams.height;
                // The same margins taken as fractions of the background-video view: 50 / 700 ≈
                // 0.071.
                float videoCropW = cropRect[0] / bgVideoLayoutParams.width;
                float videoCropH = cropRect[1] / bgVideoLayoutParams.height;

                // Scales cropRect[6] by player width over background width, then keeps the
                // player's aspect ratio. With player 600×800, background width 900 and cropRect[6]
                // 1080: w = 600 / 900 × 1080 = 720, and h = 720 / 600 × 800 = 960.
                float w = videoLayoutParams.width * 1f / bgLayoutParams.width * cropRect[6];
                float h = w / videoLayoutParams.width * videoLayoutParams.height;
                // The output goes to a fixed temp file that exportVideo also reads, so each merge
                // overwrites the previous one.
                ffmpeg = FFmpegCommands.addBackground(selectedMedia.path, backdrop.getUniqueNoAndNameExtensionPath(), CommonConfig.getCacheTempImageBackgroundVideoFilePath(), cropX, cropY, videoCropW, videoCropH, w, h, cropRect[6], cropRect[7], 1, new ProcessCallbacks.ConvertCallback() {
                    @Override
                    public void onError(int i, String s) {
                        dismissDialog();
                        showToast("制作失败");
                    }

                    @Override
                    public void onSuccess(int i, String path) {
                        dismissDialog();
                        // exportVideo reads the fixed temp path, so it does not depend on
                        // resultPath being assigned after it.
                        exportVideo();
                        resultPath = path;
                        lastSelectedPosition = backdropAdapter.getSelectedPosition();
                        Utils.toolUsedSuccessfully();
                    }
                });
            }
        });
    }

    private void exportVideo() {
        DialogUtils.showVideoPreviewDialog(this, CommonConfig.getCacheTempImageBackgroundVideoFilePath(), new TriggerCallback() {
            @Override
            public void onTrigger() {
                // The checks run in order: storage permission, then login, then VIP. Each failing
                // step sends the user to the matching screen and stops before any copy.
                if (!PermissionUtils.checkPermission(VideoBackdropAddActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ArrayList<String> text = new ArrayList<>();
                    text.add("存储权限用于保存混音后的视频!");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(VideoBackdropAddActivity.this, text, permissions);
                    return;
                }
                if (!UserProfile.getInstance().isLogin()) {
                    Utils.goLogin(VideoBackdropAddActivity.this);
                } else {
                    if (VipManager.getInstance().isVip()) {
                        showDialog("导出中");
                        // Naming the copy with the current milliseconds keeps earlier exports in
                        // the works folder from being overwritten.
                        FileUtil.copyFile(CommonConfig.getCacheTempImageBackgroundVideoFilePath(), CommonConfig.getWorksPath() + System.currentTimeMillis() + ".mp4", new RequestCallback2() {
                            @Override
                            public void onSuccess(String result) {
                                // The media-store save, dialog and toast are posted to the
                                // activity, whichever thread the copy calls back on.
                                post(() -> {
                                    FileUtil.saveToMediaStore(VideoBackdropAddActivity.this, result, "video/mp4");
                                    dismissDialog();
                                    showToast("成功导出到相册");
                                });
                            }

                            @Override
                            public void onFailed(String errorInfo) {
                                post(() -> {
                                    dismissDialog();
                                    showToast("导出失败");
                                });
                            }
                        });
                    } else {
                        // Repeated taps within 500 ms are ignored, so only one VIP prompt opens.
                        if (!Utils.isFastDoubleClick(500)) {
                            Utils.showTip(VideoBackdropAddActivity.this, "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                                @Override
                                public void onItemsClick(int position) {
                                    // Index 1 is the second button, "开通", which opens the VIP
                                    // center; cancel does nothing.
                                    if (position == 1) {
                                        Utils.goVipCenter(VideoBackdropAddActivity.this, 0);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    private void openNextActivity() {
        startActivity(new Intent(this, VideoCutNextActivity.class));
        // Finishing means back from the next screen does not return here.
        finish();
    }

    /**
     * 设置布局, 确保使用精确的视图
     */
    private void setupLayout() {
        if (selectedMedia == null) return;
        // The three nested posts defer measuring until ivBg, the player and ivBgVideo have each
        // run their queued work, so getHeight returns a laid-out size.
        getBinding2().ivBg.post(new Runnable() {
            @Override
            public void run() {
                videoPlayer.post(new Runnable() {
                    @Override
                    public void run() {
                        getBinding2().ivBgVideo.post(new Runnable() {
                            @Override
                            public void run() {
                                bgLayoutParams = (ConstraintLayout.LayoutParams) getBinding2().ivBg.getLayoutParams();
                                // Forces a 9:16 portrait frame from the measured height: height
                                // 1600 gives width 900.
                                bgLayoutParams.width = (int) ((getBinding2().ivBg.getHeight()) * 9f / 16f);
                                bgLayoutParams.height = getBinding2().ivBg.getHeight();
                                getBinding2().ivBg.setLayoutParams(bgLayoutParams);
                                Logger.d("bgIvLayoutParams.width = " + bgLayoutParams.width + ";bgIvLayoutParams.height = " + bgLayoutParams.height);

                                int[] videoWidthHeight = Utils.getVideoWidthHeight(selectedMedia.cutPath);
                                videoWidth = videoWidthHeight[0];
                                videoHeight = videoWidthHeight[1];

                                Logger.d("mVideoWidth = " + videoWidth + ";mVideoHeight = " + videoHeight);
                                Logger.d("bgIvLayoutParams.width = " + bgLayoutParams.width + ";bgIvLayoutParams.height = " + bgLayoutParams.height);

                                bgVideoLayoutParams = (ConstraintLayout.LayoutParams) getBinding2().ivBgVideo.getLayoutParams();
                                bgVideoLayoutParams.width = (int) cropRect[2];
                                bgVideoLayoutParams.height = (int) cropRect[3];
                                Logger.d("bgVideoIvLayoutParams.width = " + bgVideoLayoutParams.width + ";bgVideoIvLayoutParams.height = " + bgVideoLayoutParams.height);
                                getBinding2().ivBgVideo.setLayoutParams(bgVideoLayoutParams);

                                float w = cropRect[4];
                                float h = cropRect[5];

                                videoLayoutParams = (ConstraintLayout.LayoutParams) videoPlayer.getLayoutParams();
                                videoLayoutParams.width = (int) w;
                                videoLayoutParams.height = (int) h;

                                // The margins are applied only when the array holds at least the
                                // four position and size entries.
                                if (cropRect != null) {
                                    if (cropRect.length >= 4) {
                                        Logger.d(GsonUtils.beanToJson(cropRect));
                                        int x = (int) cropRect[0];
                                        int y = (int) cropRect[1];
                                        Logger.d("x = " + x + ";y = " + y);
                                        videoLayoutParams.setMargins(x, y, 0, 0);
                                    }
                                }

                                videoPlayer.setLayoutParams(videoLayoutParams);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The trimmed clip at cutPath is used both as the play url and as the cover image.
        String proxyUrl = selectedMedia.cutPath;
        Logger.d("proxyUrl = " + proxyUrl);
        Glide.with(this).load(selectedMedia.cutPath).placeholder(android.R.color.darker_gray).into(coverImageView);
        // Runs the layout pass again when options are built, so the view sizes are reapplied
        // alongside playback setup.
        setupLayout();
        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImageView)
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
        applyImmersionBarView(getBinding2().titleBar.statusBar);
        getBinding2().titleBar.titleTv.setText("视频背景");
        // "key" carries the media item and "key2" the float array read by setupLayout and the
        // merge.
        selectedMedia = getIntent().getParcelableExtra("key");
        cropRect = getIntent().getFloatArrayExtra("key2");
        videoPlayer = getBinding2().videoPlayer;
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        bindClickListeners();
        loadBackdropList();
        setupLayout();
        // Without a media item there is nothing to place, so the screen goes straight to the next
        // step.
        if (selectedMedia == null) {
            openNextActivity();
        } else {
            // Playback starts 1500 ms later; the guard skips it if the screen closed in the
            // meantime.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getBinding2() == null || isFinishing()) return;
                    initVideo3();
                }
            }, 1500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and restores the default show type set in initView, so other screens
        // start from a known state.
        RxBus.get().unregister(this);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    @Override
    public TransparentSampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;

    }

    @Override
    public void initVideo3() {
        super.initVideo3();
        // Starts playback explicitly after the base setup; a null player is skipped.
        if (videoPlayer != null) videoPlayer.startPlayLogic();
    }

}
