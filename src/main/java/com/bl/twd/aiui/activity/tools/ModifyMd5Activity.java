/*
 * Lets a signed-in user pick one video, play it back and save a copy whose MD5 differs from the
 * source. Picking goes through a picker activity under request code 66, and the result sets
 * audioUrl, loads the player and shows the old MD5. Confirm runs startModify, which writes the
 * copy to a timestamped temp path and hands a VideoItem to the save dialog. The new MD5 appears
 * only when a "refresh" bus event named export2 arrives with the output path, so the bus
 * registration in initView must stay paired with the unregister in onDestroy. PlayerTimer ticks
 * drive the position label and the seek bar.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.DateUtils;
import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.extract.AudioBaseActivity;
import com.bl.twd.anchor.VideoPreview;
import com.bl.twd.anchor.VideoItem;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.PlayerTimer;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.io.File;
import java.util.ArrayList;

public class ModifyMd5Activity extends AudioBaseActivity implements PlayerTimer.Callback {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.seekbar)
    SeekBar mSeekBar;
    ArrayList<Media> selectedMedia;
    @BindView(R.id.tv_position)
    TextView mCurrentTimeTv;
    @BindView(R.id.tv_duration)
    TextView mEndTimeTv;
    @BindView(R.id.tv_old_md5)
    TextView mTvOldMD5;
    @BindView(R.id.tv_new_md5)
    TextView mTvNewMD5;
    @BindView(R.id.play_img)
    ImageView mPlayImg;
    @BindView(R.id.confirm)
    TextView confirm;
    private PlayerTimer playerTimer;
    private VideoPreview videoHelper;
    /**
     * Resume point in milliseconds. It is saved on pause and reset to 0 when playback completes.
     */
    private int playPosition = 0;
    /**
     * Duration captured when the player is prepared; onTick pauses playback once the position
     * passes it.
     */
    private int videoDuration;
    protected String cachedPath;
    protected String outputPath;
    private MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

    public static long pendingDelay;
    /**
     * Set by the confirm branch before work starts, and cleared on every exit path of that branch
     * and of startModify.
     */
    private volatile boolean isProcessing = false;


    private void startModify() {
        // A second call within 600 ms returns without producing output and releases the guard, so
        // a later tap can retry.
        if (Utils.isFastDoubleClick(600)) {
            isProcessing = false;
            return;
        }
        // The timestamp-based name gives runs made at different times different files in the temp
        // directory.
        outputPath = CommonConfig.getTmpPath() +  DateUtils.getTimestamp() + ".mp4";
        showDialog("处理中...");
        isProcessing = false;
        // Called before the VideoItem below is built, and that item points imagePath at this
        // output path.
        FileUtil.copyFileAndChangeMd5(audioUrl, outputPath);
        final VideoItem workInfo = new VideoItem();
        workInfo.hidden = true;
        workInfo.checked = true;
        workInfo.remark = "MD5修改";
        workInfo.imagePath = outputPath;
        // The name is the source file's name plus a fixed suffix; mp3FileName reuses it with an
        // .mp4 extension.
        workInfo.lrcFileName = FileUtil.getFileNameFromAbsolutePath(audioUrl) + "MD5修改";
        workInfo.name = getString(R.string.app_name) + "-专业配音服务软件";
        workInfo.mp3FileName = workInfo.lrcFileName + ".mp4";
        workInfo.sourcePath = "mp4";
        workInfo.lyric = "MD5修改";

        // Titles longer than 30 characters are cut to their first 29. A 35-character name becomes
        // 29 characters, while a name of exactly 30 is kept whole.
        if (workInfo.lrcFileName.length() > 30) {
            fileTitle = workInfo.lrcFileName.substring(0, 29);
        } else {
            fileTitle = workInfo.lrcFileName;
        }
        //保存视频
        runOnUiThread(() -> {
            showExportDialog(workInfo);
        });
        dismissDialog();
        isProcessing = false;
        // Leaves the confirm button clickable for another run.
        confirm.setClickable(true);
    }

    private void showExportDialog(VideoItem workInfo) {
        DialogUtils.showSaveVideoDialog(this, workInfo, "tools_video");
    }

    @OnClick({R.id.add_video, R.id.confirm, R.id.m_back_iv, R.id.play_img})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.add_video:
                pickVideo();
                break;
            case R.id.confirm:
                // Ignores taps while a run is in progress.
                if (isProcessing) {
                    return;
                }
                isProcessing = true;
                if (StringUtil.isEmpty(audioUrl)) {
                    ToastUtils.showToast(this, "请选择音频文件！");
                    isProcessing = false;
                    return;
                }
                // Users who are not logged in are sent to login instead. The guard is cleared so
                // confirm works after they return.
                if (UserProfile.getInstance().isLogin()) {
                    startModify();
                } else {
                    isProcessing = false;
                    Utils.goLogin(this);
                }
                break;
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.play_img:
                // Toggles playback. Pausing records the position so the next start resumes there
                // through seekTo, and starting also restarts the tick timer.
                if (videoView.isPlaying()) {
                    mPlayImg.setImageResource(R.drawable.video_play_normal);
                    playPosition = videoView.getCurrentPosition();
                    videoView.pause();
                } else {
                    mPlayImg.setImageResource(R.drawable.video_pause_normal);
                    videoView.seekTo(playPosition);
                    videoView.start();
                    playerTimer.start(0);
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_md5;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; onRefresh receives events only between
        // the two calls.
        RxBus.get().register(this);
        applyImmersionBarWithView(findViewById(R.id.common_title));
        mTitleTv.setText("修改MD5");
        playerTimer = new PlayerTimer(this);
        videoHelper = new VideoPreview(videoView);
        videoView.setOnCompletionListener(mp -> onVideoCompleted(mp));
        videoView.setOnPreparedListener(mp -> onVideoPrepared(mp));

        SpannableString sp = new SpannableString("什么是MD5？修改MD5的好处");
        //下划线
        sp.setSpan(new UnderlineSpan(), 0, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNewMD5.setText("视频新MD5:");
        mTvOldMD5.setText("视频旧MD5:");
    }

    private void pickVideo() {
        // Without the storage permission, the user is routed to a permission screen with an
        // explanation and the picker is not opened. After granting, they must tap add again.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> desc = new ArrayList<>();
            desc.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, desc, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        // Picks videos only, with at most one item, so onActivityResult reads just the first
        // entry.
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        // Request code 66 must match the check in onActivityResult.
        startActivityForResult(intent, 66);
    }

    private void showVideoFrame(String videoPath) {
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            metadataRetriever.setDataSource(videoPath);

            // getFrameAtTime takes microseconds, so 1 asks for the frame at the very start. That
            // frame becomes the player's background as a preview.
            Bitmap bitmap = metadataRetriever.getFrameAtTime(1);
            videoView.setBackground(new BitmapDrawable(null, bitmap));
        }
    }

    // Formats milliseconds as m:ss
    public static String formatTime(int millis) {
        // Worked examples: 75000 ms gives 75 s, printed as 1:15, and 65000 ms gives 1:05 with the
        // zero pad. Minutes are not capped, so 3725000 ms gives 62:05.
        int totalSeconds = millis / 1000;
        int seconds = totalSeconds % 60;
        if (seconds < 10) {
            return totalSeconds / 60 + ":0" + seconds;
        }
        return totalSeconds / 60 + ":" + seconds;
    }

    private void onVideoPrepared(MediaPlayer mp) {
        videoDuration = videoView.getDuration();
        mEndTimeTv.setText(formatTime(videoView.getDuration()));
    }

    private void onVideoCompleted(MediaPlayer mp) {
        playerTimer.stop();
        playPosition = 0;
        mPlayImg.setImageResource(R.drawable.video_play_normal);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent shows an error toast, while an empty selection does nothing.
        if (requestCode == 66) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    // audioUrl holds the chosen video's path. startModify reads it as its source,
                    // and the confirm branch requires it to be non-empty.
                    audioUrl = selectedMedia.get(0).path;
                    videoView.setVideoPath(audioUrl);
                    videoHelper.loadVideo(audioUrl);
                    // The old MD5 is computed from the picked file here, once per selection.
                    mTvOldMD5.setText("视频旧MD5:" + FileUtil.getFileMD5(new File(audioUrl)));
                    // Swaps the add button for the player once a video is loaded.
                    findViewById(R.id.play_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.add_video).setVisibility(View.GONE);
                }
            } else {
                ToastUtils.showToast(this, "视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        playerTimer.stop();
        // Release failures are swallowed so the bus unregister below still runs.
        try {
            metadataRetriever.release();
        } catch (Exception e) {
        }
        RxBus.get().unregister(this);
    }

    String fileTitle;

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    public void onRefresh(CouponMp3Holder couponMp3Holder) {
        // Only export2 events apply. Their tag carries the path of the saved file, whose MD5 is
        // then shown.
        if (couponMp3Holder.name.equals("export2")) {
            String outputFilePath = couponMp3Holder.getTag();
            mTvNewMD5.setText("视频新MD5:" + FileUtil.getFileMD5(new File(outputFilePath)));
        }
    }

    @Override
    public void onTick(long ms) {
        mCurrentTimeTv.setText(formatTime(videoView.getCurrentPosition()));
        // Progress is a percentage: 30000 ms into a 120000 ms video gives 25.
        mSeekBar.setProgress((int) (videoView.getCurrentPosition() * 100.0 / videoView.getDuration()));

        // Stops playback and the timer once the position runs past the duration captured at
        // prepare time.
        if (videoDuration < videoView.getCurrentPosition()) {
            videoView.pause();
            playerTimer.stop();
            mPlayImg.setImageResource(R.drawable.video_pause_normal);
        }
    }
}
