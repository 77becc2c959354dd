/*
 * Shows one saved video work in a player and lets the user export it to the gallery, choose a
 * cover image, or open the editor. initView reads the DBWorkInfo passed by start, sizes the player
 * to the video's aspect ratio, and builds the player through getGSYVideoOptionBuilder. The export
 * button goes through a storage-permission check, then a status check. Some statuses first convert
 * the work through VideoWorkManager and then copy the output with exportVideo. exportVideo writes
 * the export path back to the database and adds the file to the media store.
 */
package com.bl.twd.aiui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.data.VipManager;
import com.bl.twd.db.DBManager;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.LogUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;

@Deprecated
public class VideoWorkActivity extends GSYBaseActivityDetail<SampleCoverVideo> {
    @BindView(R.id.video_player)
    SampleCoverVideo mVideoPlayer;
    /**
     * Read from the intent extra "key" in initView; every other method assumes it is already set.
     */
    private DBWorkInfo workInfo;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    /**
     * Filled by adjustVideoSize from the cached video file; used only for the aspect-ratio
     * calculation.
     */
    private int videoWidth;
    private int videoHeight;
    @BindView(R.id.modify_video_tv)
    TextView mModifyVideoTv;

    /**
     * Created in code rather than bound, then handed to the player as its cover; both the cover
     * URL and a picked image load into it.
     */
    private ImageView thumbImageView;


    private ActivityResultLauncher<Intent> pickerLauncher;

    /**
     * Holds only the first item returned by the picker.
     */
    private Media selectedMedia;

    /**
     * The VIP gate runs here, not in the callers, so it also applies after a conversion. That is
     * why it dismisses a dialog exportWork may already have opened. If savePath already exists,
     * the extracted file name gets "_" plus the current millis plus ".mp4", so an earlier export
     * is not overwritten.
     */
    private void exportVideo(String copyFile, String savePath) {
        if (!VipManager.getInstance().isVip()) {
            dismissDialog();
            Utils.goVipCenter(this, 0);
            return;
        }
        Logger.log("copyFile = " + copyFile + "::savePath =   " + savePath);
        Logger.log("cachePath :: " + FileUtil.isExist(copyFile));
        if (FileUtil.isExist(savePath)) {
            String fileName = FileUtil.extractFileName(savePath);
            savePath = savePath.replace(fileName, fileName + "_" + System.currentTimeMillis() + ".mp4");
        }
        showDialog("导出中");
        // The lambda and anonymous callback need an effectively final copy of the possibly
        // rewritten path.
        String finalSavePath = savePath;
        FileUtil.copyFile(copyFile, savePath, new RequestCallback2() {
            @Override
            public void onSuccess(String message) {
                // The database record is updated in the callback before posting. The media-store
                // insert uses the string the copy callback returns, not finalSavePath.
                workInfo.mp4ExportPath = finalSavePath;
                DBManager.getInstance().updateWork(workInfo);
                post(() -> {
                    FileUtil.saveToMediaStore(VideoWorkActivity.this, message, "video/mp4");
                    dismissDialog();
                    showShort("成功导出到相册");
                });
            }

            @Override
            public void onFailed(String ex) {
                post(() -> {
                    dismissDialog();
                    showShort("导出失败");
                    LogUtils.saveLogFile2("导出失败:" + ex);
                    LogUtils.saveLogFile2("导出失败:cachePath=" + copyFile + ";savePath = " + finalSavePath);
                });

            }
        });
    }


    /**
     * Posting to the player defers the work until after layout, so getWidth and getHeight return
     * measured sizes rather than zero.
     */
    private void adjustVideoSize() {
        mVideoPlayer.post(new Runnable() {
            @Override
            public void run() {
                int[] wh = Utils.getVideoWidthHeight(workInfo.getWorksCachePath());
                videoWidth = wh[0];
                videoHeight = wh[1];
                Logger.log("mVideoWidth = " + videoWidth);
                Logger.log("mVideoHeight = " + videoHeight);
                // The smaller scale factor makes the video fit inside the player on both sides.
                // For example, a 1080x600 player and a 1920x1080 video give min(0.5625, 0.5556) =
                // 0.5556, so the player becomes 1066x600.
                double ratio = Math.min(
                        mVideoPlayer.getWidth() / (double) videoWidth,
                        mVideoPlayer.getHeight() / (double) videoHeight
                );

                float cutWidth = (int) (videoWidth * ratio);
                float cutHeight = (int) (videoHeight * ratio);
                Logger.log("cutWidth = " + cutWidth + ";cutHeight = " + cutHeight);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mVideoPlayer.getLayoutParams();
                params.width = (int) cutWidth;
                params.height = (int) cutHeight;
                mVideoPlayer.setLayoutParams(params);
            }
        });
    }

    /**
     * Shows the progress dialog and converts the work. On success it passes the converted file to
     * exportVideo, which closes the dialog on every path. On error the dialog is closed here.
     */
    private void exportWork() {
        showDialog("导出中");
        VideoWorkManager.getInstance().convertWork(workInfo, new ConvertCallback() {
            @Override
            public void onError(int exitCode, String errorMessage) {
                dismissDialog();
                showShort("导出失败");
            }

            @Override
            public void onSuccess(int exitCode, String outFile) {
                exportVideo(outFile, workInfo.getWorksPath());
            }
        });
    }

    /**
     * The work goes in as a Serializable extra under "key", matching the getSerializableExtra read
     * in initView.
     */
    public static void start(Context context, DBWorkInfo workInfo) {
        Intent intent = new Intent(context, VideoWorkActivity.class);
        intent.putExtra("key", workInfo);
        context.startActivity(intent);
    }

    /**
     * Depends on workInfo and thumbImageView being set, so initView creates both before calling
     * initVideo2. The URL is the local cache path of the work.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        String cachePath = workInfo.getWorksCachePath();
        Logger.log("proxyUrl = " + cachePath);
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        builder
                .setThumbImageView(thumbImageView)
                .setUrl(cachePath)
                .setCacheWithPlay(true)
                .setVideoTitle(workInfo.getTitle())
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1);
        return builder;
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(findViewById(R.id.include_title));
        workInfo = (DBWorkInfo) getIntent().getSerializableExtra("key");
        Logger.log("mDbWorkInfo = " + GsonUtils.beanToJson(workInfo));
        mTitleTv.setText("视频详情");
        thumbImageView = new ImageView(this);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);

        ImageLoader.with(this).placeholder(R.drawable.default_image).load(workInfo.getCoverUrl()).into(thumbImageView);
        // Show type 0 is set here and again in onDestroy, so the global player setting is left at
        // the same value on exit.
        GSYVideoType.setShowType(0);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        adjustVideoSize();

        initVideo2();
        // An AndroidX result launcher has to be registered before the activity reaches STARTED, so
        // it is registered here, not in pickMedia.
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only the picker's own result code is handled; a cancelled or other
                        // result is ignored.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            Intent data = result.getData();
                            List<Media> list = data.getParcelableArrayListExtra("select_result");
                            if (list != null) {
                                Logger.log(GsonUtils.beanToJson(list));
                                if (!list.isEmpty()) {
                                    //获取到素材
                                    mVideoPlayer.release();
                                    selectedMedia = list.get(0);
                                    Glide.with(VideoWorkActivity.this).load(selectedMedia.path).placeholder(android.R.color.darker_gray).into(thumbImageView);
                                }
                            }
                        }
                    }
                });
        // The modify button is shown only when the work has at least one saved image path and the
        // first of those files still exists on disk.
        List<String> imgList = workInfo.getSaveImagePathAsList();
        if (imgList != null && !imgList.isEmpty() && FileUtil.isExist(imgList.get(0))) {
            mModifyVideoTv.setVisibility(View.VISIBLE);
        } else {
            mModifyVideoTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Puts the global GSY show type back to 0 and releases every player the manager holds, not
        // only this one.
        GSYVideoType.setShowType(0);
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();

    }

    @OnClick({R.id.tv_video, R.id.tv_set_frame, R.id.modify_video_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_set_frame://设置视频帧
                pickMedia();
                break;
            case R.id.modify_video_tv:
                //选择图片进入视频重设
                VideoWorkEditorActivity.startEditor(this, workInfo);
                break;
            case R.id.tv_video:
                // Without the storage permission the user is sent to the permission screen and
                // nothing is exported; tapping again retries after the grant.
                if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> content = new ArrayList<>();
                    content.add("存储权限用于保存视频到本地sd卡");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(this, content, permissions);
                    return;
                }
                if (workInfo != null) {
                    // Status "5" always converts first. Status "9" copies the cached file straight
                    // away when it exists and converts otherwise. Status "8" shows a message, and
                    // any other status shows a waiting message. A null workInfo does nothing.
                    if ("5".equals(workInfo.status)) {
                        exportWork();
                    } else if ("9".equals(workInfo.status)) {
                        //判断缓存路径是否存在
                        if (FileUtil.isExist(workInfo.getWorksCachePath())) {
                            exportVideo(workInfo.getWorksCachePath(), workInfo.getWorksPath());
                        } else {
                            exportWork();
                        }
                    } else if ("8".equals(workInfo.status)) {
                        //资源被删除，提示重新制作
                        showShort("资源已损坏，请重新制作");
                    } else {
                        showShort("制作中，请耐心等待");
                    }
                }
                break;
        }
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return mVideoPlayer;
    }

    /**
     * Left empty, so a fullscreen tap triggers no extra handling in this activity.
     */
    @Override
    public void onFullscreenClicked() {
    }

    /**
     * Returning false keeps the base class from rotating the screen automatically, in line with
     * setRotateViewAuto(false) in the player options.
     */
    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * Applies the same storage-permission gate as export, then opens the picker in image mode with
     * up to 10 selections. The result arrives in the launcher callback registered in initView,
     * which keeps only the first item.
     */
    private void pickMedia() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> content = new ArrayList<>();
            content.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, content, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 10);
        //重设视频帧
        pickerLauncher.launch(intent);
    }


}
