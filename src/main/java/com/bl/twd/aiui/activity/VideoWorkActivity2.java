/*
 * Shows one work task as a playable video with a cover thumbnail, and offers three actions from a
 * single click handler. The actions are: request edit data and open the editor, pick media to
 * replace the cover, or download the video into the gallery. The task arrives as a serializable
 * extra under "key", which start writes and initView reads. Every later step reads the task from
 * that one field. Network replies and download callbacks end in showMessage and dismissDialog, and
 * dismissDialog also closes the download progress dialog.
 */
package com.bl.twd.aiui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.VideoEditBean;
import com.bl.twd.network.bean.WorkTaskBean3;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.DownloadUtil;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import logging.core.util.Logger;


public class VideoWorkActivity2 extends GSYBaseActivityDetail<SampleCoverVideo> {
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.video_player)
    SampleCoverVideo mVideoPlayer;
    @BindView(R.id.modify_video_tv)
    TextView mModifyVideoTv;

    /**
     * Set in initView from the intent extra. The thumbnail load, the player options and the edit
     * and report requests read it without a null check.
     */
    private WorkTaskBean3 workTask;
    private ImageView thumbView;
    /**
     * Holds the first item of the most recent non-empty picker result.
     */
    private Media selectedMedia;
    private float lastProgress;
    private float startPosition;
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Created by the first download that finds it null and kept afterwards. dismissDialog closes
     * it together with the base dialog.
     */
    LoadingDialog loadingDialog;

    /**
     * Sends request "1073" with the task id and parses the reply into a
     * BaseNetBean<VideoEditBean>. On success it opens the editor with the task and that data. The
     * waiting dialog is dismissed on all three paths: null parse, success and failure.
     */
    private void submitVideoEdit() {
        showDialog("请稍后...");
        HashMap<String, String> map = new HashMap<>();
        map.put("taskId", workTask.getId());
        NetworkRequest.startChatBean(this, "1073", map, new RequestCallback2() {
            @Override
            public void onSuccess(String str) {
                BaseNetBean<VideoEditBean> baseNetBean = GsonUtils.buildGson().fromJson(str, new TypeToken<BaseNetBean<VideoEditBean>>() {
                }.getType());
                // A null bean means the reply produced no object, so the editor is not opened.
                if (baseNetBean == null) {
                    showMessage("获取数据失败");
                    dismissDialog();
                    return;
                }
                VideoEditBean videoEditBean = baseNetBean.getData();
                VideoWorkEditorActivity2.start(VideoWorkActivity2.this, workTask, videoEditBean);
                dismissDialog();
            }

            @Override
            public void onFailed(String str) {
                showMessage(str);
                dismissDialog();
            }
        });
    }

    /**
     * Without the storage permission, opens the permission screen with a rationale and returns.
     * Otherwise it launches PickerActivity with a cap of 10 items. The result goes to the callback
     * that initView registers, so pickerLauncher is null until initView has run.
     */
    private void pickVideo() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> list = new ArrayList<>();
            list.add("存储权限用于选择图片素材");
            ArrayList<String> perms = new ArrayList<>();
            perms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, list, perms);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 10);
        pickerLauncher.launch(intent);
    }

    /**
     * Non-VIP users are sent to the VIP center and nothing is downloaded. Otherwise the task's
     * result URL is fetched into the temp path as <taskId>.mp4, and each listener callback posts
     * its UI work to the UI thread. An exception thrown while starting, such as a malformed URL,
     * is only logged.
     */
    private void downloadVideo() {
        try {
            if (!ChargeManager.getInstance().isVip()) {
                Utils.goVipCenter(this, 0);
                return;
            }
            String sourceUrl = workTask.getResult();
            String fileName = workTask.getId() + ".mp4";
            // The dialog is built and shown at 0% only when none exists. Later downloads reuse the
            // existing dialog, and onDownloading rewrites its text.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.showWithMessage("下载中:0%");
            }
            DownloadUtil.get().download(new URL(sourceUrl), CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Saving to the gallery, closing the dialog and reporting all run on the UI
                    // thread in that order.
                    runOnUiThread(() -> onDownloaded(file));
                }

                private void onDownloaded(File file) {
                    FileUtil.saveMediaFileToGallery(VideoWorkActivity2.this, file);
                    dismissDialog();
                    reportDownload();
                }

                @Override
                public void onDownloading(int progress) {
                    runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Progress arriving after the activity starts finishing is dropped, so
                            // the dialog is not shown again on a closing window.
                            if (!isFinishing() && loadingDialog != null) {
                                loadingDialog.showWithMessage("下载中:" + progress + "%");
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    runOnUiThread(() -> {
                        dismissDialog();
                        showMessage("下载失败");
                    });
                    // Runs on the callback's own thread, outside the posted UI work.
                    Logger.error(e.getMessage());
                }
            });
        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }
    }

    /**
     * Loads a bitmap from the result URL into thumbView with Glide, caching on disk and in memory
     * and falling back to default_image. The load is queued on the player's view and then delayed
     * a further 300 ms. It is skipped if by then the activity is finishing or destroyed, because
     * Glide.with rejects a destroyed activity.
     */
    private void loadThumbnail() {
        mVideoPlayer.post(new Runnable() {
            @Override
            public void run() {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed() || thumbView == null) {
                            return;
                        }
                        Glide.with(VideoWorkActivity2.this).asBitmap().load(workTask.getResult())
                                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).skipMemoryCache(false)
                                .apply(getCacheConfig()).error(R.drawable.default_image)
                                .into(thumbView);
                    }
                }, 300L);
            }
        });
    }

    /**
     * Puts the task under the "key" extra that initView reads back with getSerializableExtra.
     */
    public static void start(Context context, WorkTaskBean3 workTask) {
        Intent intent = new Intent(context, VideoWorkActivity2.class);
        intent.putExtra("key", workTask);
        context.startActivity(intent);
    }

    /**
     * Sends request "1094" with the task id after a successful download. The reply is not used.
     */
    private void reportDownload() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", workTask.getId());
        NetworkRequest.startChatBean(this, "1094", map, new RequestCallback2() {
            @Override
            public void onSuccess(String str) {

            }
        });
    }

    /**
     * Extends the base dismissal to the download dialog. It skips that dialog once the activity is
     * finishing.
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        if (!isFinishing() && loadingDialog != null) {
            loadingDialog.dismissIfShowing();
        }
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return mVideoPlayer;
    }

    /**
     * Builds the player options from the task. The result URL plays without caching during
     * playback, thumbView is the cover and the task name is the title. Touch gestures and seek
     * ratio 1.0 are on, while auto rotation and orientation utilities are off.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        String proxyUrl = workTask.getResult();
        Logger.debug("proxyUrl = " + proxyUrl);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(workTask.getTaskName())
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1.0f);
    }

    /**
     * The task is read first because the title log, thumbnail load, player options and edit button
     * all depend on it. thumbView is created before loadThumbnail, whose delayed load checks it.
     */
    @Override
    protected void initView() {
        applyImmersionBarWithView(findViewById(R.id.include_title));
        workTask = (WorkTaskBean3) getIntent().getSerializableExtra("key");
        Logger.debug("mDbWorkInfo = " + GsonUtils.beanToJson(workTask));
        mTitleTv.setText("视频详情");
        thumbView = new ImageView(this);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        // The display type is global to the player library; onDestroy resets it again.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        loadThumbnail();
        initVideo2();
        // Only the first item of a non-empty result is used. The player is released and thumbView
        // switches to that media's path, with a gray placeholder while loading. Results with
        // another code, or with a null list, leave the screen unchanged.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                    Intent data = result.getData();
                    ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
                    if (select != null) {
                        Logger.debug(GsonUtils.beanToJson(select));
                        if (!select.isEmpty()) {
                            mVideoPlayer.release();
                            selectedMedia = select.get(0);
                            Glide.with(VideoWorkActivity2.this).load(selectedMedia.path).placeholder(android.R.color.darker_gray).into(thumbView);
                        }
                    }
                }
            }
        });
        // The edit button is visible only when the task allows editing.
        if (workTask.getCanEdit()) {
            mModifyVideoTv.setVisibility(View.VISIBLE);
        } else {
            mModifyVideoTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work;
    }

    /**
     * Full-screen clicks have no effect on this screen.
     */
    @Override
    public void onFullscreenClicked() {

    }

    /**
     * Reports auto rotation as disabled to the base class.
     */
    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * Resets the shared display type and releases every player held by GSYVideoManager, not just
     * this one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    /**
     * One handler serves three buttons, which the binding class wires with debounced listeners.
     */
    @OnClick({R.id.modify_video_tv, R.id.tv_set_frame, R.id.tv_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_video_tv:
                submitVideoEdit();
                break;
            case R.id.tv_set_frame:
                pickVideo();
                break;
            case R.id.tv_video:
                // Saving needs the storage permission. Without it, the permission screen opens and
                // no download starts.
                if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add("存储权限用于保存视频到本地sd卡");
                    ArrayList<String> perms = new ArrayList<>();
                    perms.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(this, list, perms);
                    return;
                }
                // A download starts only when isNotGenerating returns false. Otherwise isError
                // chooses between the damaged-resource message and the still-generating message.
                if (workTask != null) {
                    if (!workTask.isNotGenerating()) {
                        downloadVideo();
                    } else if (workTask.isError()) {
                        showMessage("资源已损坏，请重新制作");
                    } else {
                        showMessage("制作中，请耐心等待");
                    }
                }
                break;
        }
    }
}
