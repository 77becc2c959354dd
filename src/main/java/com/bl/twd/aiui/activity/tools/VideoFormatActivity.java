/*
 * Lets the user pick one video from the device and transcode it into a format chosen from a
 * three-column grid. initView builds the player and the grid, then opens the picker straight away.
 * A successful pick replaces selectedMedia and restarts the preview through initVideo3, and
 * getGSYVideoOptionBuilder reads that same selectedMedia for the cover, URL and title. Tapping the
 * convert text runs FFmpegCommands.transcodeVideo behind a progress dialog once Utils.userTools
 * calls back onEmpty. The output goes into the works folder and is added to the media store on
 * success.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.binding.VideoFormatBinding;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.aiui.adapter.recyclerview.TextSelectRVAdapter;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;
import logging.core.util.Logger;

public class VideoFormatActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, VideoFormatBinding> {

    /**
     * Shown in the title bar by initView.
     */
    private final String title = "视频格式转换";

    TextSelectRVAdapter gridAdapter;
    SampleCoverVideo videoPlayer;
    /**
     * Null until onPickResult stores the first picked item. onConvertClick refuses to run while it
     * is null, and getGSYVideoOptionBuilder dereferences it, so that builder only works after a
     * pick.
     */
    private Media selectedMedia;
    private ImageView thumbImage;
    /**
     * Registered in initView before pickVideo first launches it.
     */
    private ActivityResultLauncher<Intent> pickLauncher;

    /**
     * Without the all-files storage permission it hands that permission and one explanatory tip to
     * Utils.goPermission and returns without opening the picker. With the permission, the picker
     * opens in video-only mode limited to one selection, and the answer arrives in onPickResult.
     */
    private void pickVideo(){
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")){
            ArrayList<String> tips = new ArrayList<>();
            tips.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, tips, permissions);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        intent.putExtra("max_select_count", 1);
        pickLauncher.launch(intent);
    }

    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped format. The output extension is read from the adapter only when
        // conversion starts, so the latest tap wins.
        gridAdapter.setSelectedPosition(position);
    }

    private void onPickClick(View v) {
        pickVideo();
    }

    /**
     * Only the picker's result code is handled. A non-empty list releases the current player
     * before swapping in the first item and rebuilding playback. An empty list closes the
     * activity. A missing list changes nothing, so the previous video stays loaded.
     */
    private void onPickResult(ActivityResult result) {
        // result code the media picker returns after a selection
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            Intent data = result.getData();
            ArrayList<Media> medias = data.getParcelableArrayListExtra("select_result");

            if (medias != null) {
                if (!medias.isEmpty()) {
                    videoPlayer.release();
                    selectedMedia = medias.get(0);
                    initVideo3();
                }else {
                    finish();
                }
            }
        }
    }

    private void onConvertClick(View v) {
        if (selectedMedia == null){
            showShort("请选择视频");
            return;
        }
        // The conversion body lives in onEmpty, so it runs only if Utils.userTools invokes that
        // callback.
        Utils.userTools(VideoFormatActivity.this, new ListCallback() {
            @Override
            public void onEmpty() {
                showDialog("正在转换中...");
                String videoPath = CommonConfig.getWorksPath();
                // The output name is the works path, then a timestamp, then the grid's selected
                // extension, so each run writes a new file whose container follows the chosen
                // format.
                String outputPath = videoPath + DateUtils.getTimestamp() +
                        gridAdapter.getSelectedExtension();
                // The returned handle is kept in the inherited ffmpeg field.
                ffmpeg = FFmpegCommands.transcodeVideo(selectedMedia.path, outputPath,
                        new ProcessCallbacks.ConvertCallback() {
                    @Override
                    public void onError(int convertId, String errMsg) {
                        // Failures are reported with "-1" as the first argument together with the
                        // ffmpeg error message, and then the dialog closes.
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId,
                                errMsg, "视频格式转换");
                        dismissDialog();
                        showShort("视频格式转换失败");
                    }

                    @Override
                    public void onSuccess(int convertId, String reason) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "视频格式转换");
                        dismissDialog();
                        showShort("视频格式转换成功:"+reason);
                        // The output is registered with the MIME type of the extension selected
                        // in the grid, or "video/mp4" when that type is unknown.
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                                FileUtil.getExtensionName(outputPath).toLowerCase(java.util.Locale.ROOT));
                        // The lookup above lowercases with Locale.ROOT, so an extension such as
                        // "MP4" resolves like "mp4" whatever the device language is.
                        FileUtil.saveToMediaStore(VideoFormatActivity.this, outputPath,
                                mimeType != null ? mimeType : "video/mp4");
                        Utils.toolUsedSuccessfully();
                    }
                });
            }
        });
    }

    @Override
    public boolean isAutoRotateEnabled(){
        // Opts out of the base activity's automatic rotation for this preview.
        return false;
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        String proxyUrl = selectedMedia.path;
        Logger.debug("proxyUrl = " + proxyUrl);
        // Glide loads a frame of the local video file as the cover and shows a gray placeholder
        // until that frame is ready.
        Glide.with(this)
                .load(selectedMedia.path)
                .placeholder(android.R.color.darker_gray)
                .into(thumbImage);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImage)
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
                .setSeekRatio(1);
    }

    @Override
    public void onFullscreenClicked() {

    }

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().titleBar.titleLayout);
        setTitleText(title);
        //rxBus
        RxBus.get().register(this);
        videoPlayer = getBinding().videoPlayer;
        // The cover view is created in code rather than in the layout, and
        // getGSYVideoOptionBuilder reloads it for each newly picked video.
        thumbImage = new ImageView(this);
        thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(thumbImage);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        pickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onPickResult);

        gridAdapter = new TextSelectRVAdapter();
        gridAdapter.setNewInstance(DataManager.getInstance().getVideoFormats());
        gridAdapter.setOnItemClickListener(this::onGridItemClick);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().recyclerView.setAdapter(gridAdapter);

        // Opens the picker immediately, so the screen starts with a video choice. The switch text
        // reopens it later.
        pickVideo();
        getBinding().switchText.setOnClickListener(this::onPickClick);
        getBinding().videoText.setOnClickListener(this::onConvertClick);
    }
}
