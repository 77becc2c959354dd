/*
 * Plays a luxury-car template video and records the user's voice as a dub. It then downloads the
 * template video, or reuses a stored copy, mixes it with the recording at a ratio set by a seek
 * bar, and lets the user preview and save the result. Tapping the record button mutes the video,
 * starts the recorder and runs a progress animation. Recording stops when the animation completes
 * or when the progress view is tapped. The recorder's path callback starts the download, then the
 * mix, and the mix success handler stores mixedFile. The callbacks share the fields recording,
 * recordingPath, downloadedFile, audioMixDir and the two ratio values.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.GSYBaseActivityDetail;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.TriggerCallback;
import com.bl.twd.data.AudioPlayer;
import com.bl.twd.data.CloudUploader;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.ResourceDownloader;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.network.bean.LuxuryCar;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.Utils;
import com.bl.twd.utils.VideoAudioMixTools;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.CircleProgressView;
import com.mingyang.record.recorder.AudioRecorder;
import com.mingyang.record.recorder.RecordCallback;
import com.mingyang.record.recorder.RecordResultCallback;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * 豪车配音界面
 */

public class LuxuryCarDubActivity extends GSYBaseActivityDetail<SampleCoverVideo> {

    /**
     * Intent extra key. Its value must be a serializable LuxuryCar, because the player options and
     * the dubbing flow use it without a null check.
     */
    public static final String LUXURY_CAR_VIDEO_KEY = "KEY_LUXURY_CAR_VIDEO";
    @BindView(R.id.m_root_ll)
    ViewGroup mRootLl;
    @BindView(R.id.video_player)
    SampleCoverVideo mVideoPlayer;
    /**
     * Cover image created in initView and handed to the player options builder.
     */
    private ImageView thumbImageView;
    // 混音比例
    private int mixingProgress, dubProgress;
    @BindView(R.id.mixing_ratio_seek_bar)
    AppCompatSeekBar mixingSeekBar;
    @BindView(R.id.mixing_value)
    TextView mixingValue;
    @BindView(R.id.recording_btn)
    ImageView recordingBtn;
    @BindView(R.id.luxury_car_recording_layout)
    ConstraintLayout recordingLayout;
    @BindView(R.id.recording_progress)
    CircleProgressView recordingProgress;
    // 混音后生成新文件
    private File mixedFile = null, audioMixDir = null, downloadedFile = null;
    // 录音保存的文件路径
    private String recordingPath = "";
    // 豪车视频
    private LuxuryCar luxuryCar = null;
    // 标记正在录音
    private boolean recording = false;
    @BindView(R.id.luxury_car_recording_result_layout)
    ConstraintLayout recordingResultLayout;
    @BindView(R.id.recording_title)
    TextView recordingTitle;
    /**
     * Called on every animation change. Only when current reaches total does it stop the recorder
     * and swap to the result layout, the same steps as tapping recording_progress. The null checks
     * cover a late change after the views are gone.
     */
    private final CircleProgressView.OnChangeListener recordingProgressListener = new CircleProgressView.OnChangeListener() {
        @Override
        public void onChange(float current, float total) {
            if (current >= total) {
                // 停止录音
                AudioRecorder.stop();
                recording = false;
                // 切换模式
                if (recordingLayout != null) recordingLayout.setVisibility(View.GONE);
                if (recordingResultLayout != null) recordingResultLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Dragging only updates the ratio label. The remix happens once the user lets go.
     */
    private final SeekBar.OnSeekBarChangeListener mixingSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            updateMixingRatio(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // A remix is possible only after a download exists. startDubbing assigns
            // downloadedFile and audioMixDir together, so audioMixDir is set here.
            if (downloadedFile != null && downloadedFile.exists()) {
                showDialog("生成中...");
                mixAudioVideo(downloadedFile.getAbsolutePath(), audioMixDir.getAbsolutePath());
            }
        }
    };

    /**
     * 更新混音进度
     * @param currentProgress （0 - 100）
     */
    private void updateMixingRatio(int currentProgress) {
        mixingProgress = currentProgress;
        // Clamps the value to 1..100, so the original track never drops to zero. Progress 0 gives
        // 1/99, 40 gives 40/60, and 120 gives 100/0.
        if (mixingProgress <= 0) {
            mixingProgress = 1;
        } else if (mixingProgress >= 100) {
            mixingProgress = 100;
        }
        // 计算配音进度
        dubProgress = 100 - mixingProgress;
        String sText = String.format("原音%d / 配音%d", mixingProgress, dubProgress);
        mixingValue.setText(sText);
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_luxury_car_dub;
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return mVideoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Depends on luxuryCar, so initView must have read the intent extra before the player
        // options are built.
        String url = luxuryCar.getTemplateUrl();
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1f);
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        // Read first, because the player setup and every later step read luxuryCar.
        luxuryCar = (LuxuryCar) getIntent().getSerializableExtra(LUXURY_CAR_VIDEO_KEY);
        recordingProgress.setOnChangeListener(recordingProgressListener);
        // The ratio initialisation right after this reads the bar's current progress, so the label
        // is filled before the user touches it.
        mixingSeekBar.setOnSeekBarChangeListener(mixingSeekBarListener);
        // 混音比例初始化
        updateMixingRatio(mixingSeekBar.getProgress());
        //增加封面
        thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        // Runs only after luxuryCar and thumbImageView are assigned, both of which
        // getGSYVideoOptionBuilder reads.
        initVideo2();
        mVideoPlayer.startPlayLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null)
            mVideoPlayer.getCurrentPlayer().release();
        // AudioPlayer and AudioRecorder are released through static calls, so a playback or
        // recording still active when the screen closes is stopped here.
        AudioPlayer.release();
        AudioRecorder.release();
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onFullscreenClicked() {
    }

    /**
     * 混音
     * @param videoPath 视频路径
     * @param outPath 混音后保存的路径
     */
    private void mixAudioVideo(String videoPath, String outPath) {
        // If either the video or the recording is missing, nothing is mixed. The dialog is
        // dismissed when the mix succeeds or fails.
        File videoFile = new File(videoPath);
        File audioFile = new File(recordingPath);
        if (videoFile.exists() && audioFile.exists()) {
            // Ratios are divided as floats: progress 40 gives 0.4 for the original and 0.6 for the
            // dub. Integer division would give 0 for any value below 100.
            VideoAudioMixTools.audioMix(videoPath, recordingPath, mixingProgress/100F, dubProgress/100F, outPath, new VideoAudioMixTools.OnVideoAudioMixListener() {
                @Override
                public void onSuccess(int state, String videoPath, String audioPath) {
                    // The path reported as audioPath becomes mixedFile, the file the preview
                    // button checks for and saves.
                    mixedFile  = new File(audioPath);
                    dismissDialog();
                }

                @Override
                public void onError(int state, String msg) {
                    dismissDialog();
                    showToast("混音失败");
                }
            });
        }
    }

    /**
     * 开始配音
     * @param mp4Url mp4视频远程地址
     * @param templateNo 文件夹编号
     * @param fileName 构造保存独一无二的文件名
     */
    private void startDubbing(String mp4Url, String templateNo, String fileName) {
        // 保存的文件夹
        audioMixDir = new File(CommonConfig.getFilesAudioMixPath(), templateNo);
        // mkdirs also creates missing parent folders of the mix path.
        if (!audioMixDir.exists()) {
            audioMixDir.mkdirs();
        }
        String videoExt = FileUtil.getExtensionNameFromUrl(mp4Url);
        // For example, template number 7, name car and a URL ending in .mp4 give a file car.mp4 in
        // the folder 7 under the mix path.
        String filePath = new File(audioMixDir, fileName).getAbsolutePath();// 文件夹|名称|扩展名
        downloadedFile = new File(filePath + "." + videoExt);
        // The file name comes from the template, so the same template reuses its earlier download
        // instead of fetching it again.
        if (downloadedFile.exists()) { // 文件存在就直接混音去了
            mixAudioVideo(downloadedFile.getAbsolutePath(), audioMixDir.getAbsolutePath());
        } else {
            // 异步进行下载
            ResourceDownloader.getInstance().download2(
                    mp4Url,
                    filePath,
                    "",
                    new CloudUploader.UploadCallback() {
                        @Override
                        public void onError(String message) {
                            // 下载失败
                            dismissDialog();
                            showToast("下载失败");
                        }
                        @Override
                        public void onComplete(String key, String localFilePath) {
                            // 混音
                            mixAudioVideo(localFilePath, audioMixDir.getAbsolutePath());
                        }
                    });
        }
    }

    @OnClick({R.id.m_back_iv, R.id.recording_progress, R.id.recording_btn,
            R.id.luxury_car_dub_restart, R.id.luxury_car_dub_try,
            R.id.luxury_car_dub_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.recording_btn:
                String rdPermission = Manifest.permission.RECORD_AUDIO;
                // Without the microphone permission, the code requests it and returns. Recording
                // starts only on a later tap once it is granted.
                if (!PermissionUtils.checkPermission(this, rdPermission)) {
                    ArrayList<String> Permissions = new ArrayList<>(); //请求的权限组
                    ArrayList<String> tips = new ArrayList<>();//提示语
                    tips.add("录音权限用于工具录制声音");
                    Permissions.add(rdPermission);
                    Utils.goPermission(this, tips, Permissions);//请求权限方法
                    return;
                }
                // A tap while already recording does nothing. Stopping goes through the progress
                // view instead.
                if (!recording) {
                    /*
                     * 开始配音
                     * 1、先把视频设置为静音播放
                     * 2、开始计时、录音
                     */
                    // 1、设置视频为静音模式
                    mVideoPlayer.seekTo(1);
                    // 5 为暂停状态
                    if (mVideoPlayer.getCurrentState() == 5) {
                        // Playback is resumed only when the player is in the paused state.
                        resumeVideoDelayed();
                    }
                    // The player is muted so the video's own sound plays silently during the dub.
                    mVideoPlayer.getGSYVideoManager().getPlayer().setNeedMute(true);
                    // 2、开始录音
                    fetchRecordingPath(new RecordResultCallback() {
                        @Override
                        public void onResult(@NonNull String path) {
                            // 判断界面是否销毁
                            if (!isFinishing()) {
                                pauseVideoDelayed();
                                showDialog("生成中...");
                                // 2.2、开始配音
                                startDubbing(luxuryCar.getTemplateUrl(), luxuryCar.getTemplateNo(), FileUtil.getFileNameNoEx(luxuryCar.getTemplateName()));
                            }
                        }
                    });
                    // 切换UI
                    recordingTitle.setText("正在录音...");
                    recordingBtn.setVisibility(View.INVISIBLE);
                    recordingProgress.setVisibility(View.VISIBLE);
                    // 2.1、开始视频进度条动画
                    long total = ((long) luxuryCar.getDuration() * 1000);
                    recordingProgress.animateProgress(recordingProgress.getMax(), total);
                    // 录音标记
                    recording = true;
                }
                break;
            case R.id.recording_progress:
                // A manual stop only acts while recording, which keeps the layouts from switching
                // twice.
                if (recording) {
                    // 停止录音
                    AudioRecorder.stop();
                    recording = false;
                    recordingLayout.setVisibility(View.GONE);
                    recordingResultLayout.setVisibility(View.VISIBLE);
                }
                break;
            /**
             * 配音完成播放界面
             */
            case R.id.luxury_car_dub_try:
                // 试听完成要停止播放
                if (recordingPath != null && !recordingPath.isEmpty()) {
                    AudioPlayer.release();
                    AudioPlayer.play(recordingPath, new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    }, new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The player is released at the end so a later listen starts fresh.
                            AudioPlayer.release();
                        }
                    });
                }
                break;
            case R.id.luxury_car_dub_restart:
                // 重新配音
                // 录音标记
                recording = false;
                // 重新录制
                recordingLayout.setVisibility(View.VISIBLE);
                // Restart only resets the flag and the layouts. The next record tap writes a new
                // recording and runs the mix again.
                recordingResultLayout.setVisibility(View.GONE);
                // 重设UI
                recordingTitle.setText("开始配音");
                recordingBtn.setVisibility(View.VISIBLE);
                recordingProgress.setVisibility(View.GONE);
                break;
            case R.id.luxury_car_dub_preview:
                // Preview is offered only after a mix has succeeded and its file is still on disk.
                if (mixedFile != null && mixedFile.exists()) {
                    // 预览视频效果
                    DialogUtils.showVideoPreviewDialog(this, mixedFile.getAbsolutePath(), new TriggerCallback() {
                        @Override
                        public void onTrigger() {
                            // 这里保存视频权限
                            String perm = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
                            // 未授权进行提示
                            if (!PermissionUtils.checkPermission(LuxuryCarDubActivity.this, perm)) {
                                ArrayList<String> Permissions = new ArrayList<>(); //请求的权限组
                                ArrayList<String> tips = new ArrayList<>();//提示语
                                tips.add("存储权限用于保存混音后的视频!");
                                Permissions.add(perm);
                                //请求权限方法
                                Utils.goPermission(LuxuryCarDubActivity.this, tips, Permissions);
                                // 退出
                                return;
                            }
                            // 没有登录就去登录页面
                            if (!UserProfile.getInstance().isLogin()) {
                                // Saving needs a logged-in user, so a guest is sent to login
                                // first.
                                Utils.goLogin(LuxuryCarDubActivity.this);
                                return;
                            }
                            // 没有金币也没会员就去开通会员
                            if (!VipManager.getInstance().isVip() && CoinManager.getInstance().getCoins() <= 0) {
                                // The 500 ms fast-click guard keeps repeated taps from stacking
                                // tip dialogs.
                                if (!Utils.isFastDoubleClick(500)) {
                                    Utils.showTip(LuxuryCarDubActivity.this, "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                                        @Override
                                        public void onItemsClick(int position) {
                                            // Only position 1 opens the VIP center. Any other
                                            // position just closes the tip.
                                            if (position == 1) {
                                                Utils.goVipCenter(LuxuryCarDubActivity.this, 0);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // 把视频保存到相册
                                FileUtil.saveToMediaStore(mixedFile, LuxuryCarDubActivity.this);
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 开始录音并获取录音文件路径
     * @param callback 回调参数是录音要保存的路径
     */
    private void fetchRecordingPath(RecordCallback callback) {
        // The recorder writes into the record folder. Its result handler stores the path in
        // recordingPath before passing it on, so listening and mixing see the new file.
        AudioRecorder.with(this)
                .setOutputDir(CommonConfig.getFilesRecordPath())
                .start(new RecordResultCallback() {
                    @Override
                    public void onResult(@NonNull String path) {
                        recordingPath = path;
                        callback.onResult(path);
                    }
                });
    }
}
