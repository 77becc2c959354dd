/*
 * Lets the user pick one local image, shows it as the cover of an embedded video player, and
 * converts it with FFmpeg to the format chosen in a three-column grid. pickImage opens the media
 * picker with request code 200, and onActivityResult keeps the first non-empty pick in imagePath
 * and draws it into thumbView. onConvertClick joins imagePath with the adapter's selected
 * extension to build an output path, runs the conversion inside Utils.userTools, and copies the
 * result to the gallery. thumbView is one shared view: the player shows it as its thumbnail, and
 * both getGSYVideoOptionBuilder and onActivityResult load images into it.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bl.baseutils.router.DateUtils;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.binding.PicFormatActivityBinding;
import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.aiui.adapter.recyclerview.TextSelectRVAdapter;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.ImageSaver;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import logging.core.util.Logger;

public class PicFormatActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, PicFormatActivityBinding> {

    /**
     * Taken from the binding in initView and handed back to the base class through
     * getGSYVideoPlayer.
     */
    SampleCoverVideo playerView;
    private final String title = "图片格式转换";
    TextSelectRVAdapter formatAdapter;
    /**
     * Reused for every pick: it is cleared and refilled in onActivityResult instead of being
     * replaced.
     */
    private ArrayList<Media> selectedMediaList = new ArrayList<>();
    private ImageView thumbView;
    /**
     * Set only in onPickerResult; getGSYVideoOptionBuilder reads its path and name, so it must
     * hold a value before the player options are built.
     */
    private Media selectedMedia;
    /**
     * Null until a pick with a non-zero size arrives; onConvertClick refuses to start while it is
     * null or empty.
     */
    private String imagePath;
    private ActivityResultLauncher<Intent> pickerLauncher;

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().titleBar.switchText);
        setTitleText(title);

        RxBus.get().register(this);

        playerView = getBinding2().videoPlayer;
        // Built in code rather than from the layout and given to the player, so every Glide load
        // into it appears as the player's cover image.
        thumbView = new ImageView(this);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        playerView.setThumbImageView(thumbView);

        // 隐藏"title_text"控件
        playerView.getTitleTextView().setVisibility(View.GONE);
        // 隐藏返回按钮
        playerView.getBackButton().setVisibility(View.GONE);

        // 隐藏播放按钮
        playerView.getStartButton().setVisibility(View.GONE);


        // AndroidX requires this registration before the activity reaches STARTED, so it cannot be
        // moved into a click handler.
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onPickerResult(result)
        );

        formatAdapter = new TextSelectRVAdapter();
        // Each grid cell is one entry of DataManager's image format list, shown three per row.
        formatAdapter.setNewInstance(DataManager.getInstance().getImageFormats());
        formatAdapter.setOnItemClickListener((adapter, view, position) -> onFormatItemClick(adapter, view, position));
        getBinding2().recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding2().recyclerView.setAdapter(formatAdapter);

        // Opens the picker as soon as the screen is built; switchText opens it again later.
        pickImage();
        getBinding2().switchText.setOnClickListener(view -> onPickImageClick(view));
        getBinding2().videoText.setOnClickListener(view -> onConvertClick(view));
    }

    /**
     * Acts only on the picker's RESULT_CODE with a non-null list, and uses the first entry only.
     */
    private void onPickerResult(ActivityResult result) {
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            ArrayList<Media> mediaList = result.getData().getParcelableArrayListExtra("select_result");
            if (mediaList != null) {
                if (!mediaList.isEmpty()) {
                    // The old player is released before selectedMedia changes, because
                    // initVideo3 rebuilds the options from the new media.
                    playerView.release();
                    selectedMedia = mediaList.get(0);
                    initVideo3();
                } else {
                    // An empty selection closes the screen instead of keeping the previous media.
                    finish();
                }
            }
        }
    }

    private void onPickImageClick(View view) {
        pickImage();
    }

    private void onConvertClick(View view) {
        // TextUtils.isEmpty covers both null and "", so a tap before any pick only shows the
        // toast.
        if (TextUtils.isEmpty(imagePath)) {
            showShort("请选择图片");
            return;
        }
        // The conversion runs only from the callback's onEmpty.
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                showDialog("正在转换中...");
                // The parts are joined as they are, with no separator added: cache directory, then
                // the current time string, then the extension the adapter reports for its selected
                // cell.
                String outputPath = CommonConfig.getFileCachePath() + DateUtils.formatCurrentTime() + formatAdapter.getSelectedExtension();
                FFmpegCommands.formatConvert(imagePath, outputPath, new ProcessCallbacks.ConvertCallback() {
                    @Override
                    public void onError(int requestCode, String error) {
                        // Failure events pass "-1" and the FFmpeg error text, while the success
                        // event below uses the three-argument form.
                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, error, "图片格式转换");
                        dismissDialog();
                        showShort("图片格式转换失败");
                    }

                    @Override
                    public void onSuccess(int requestCode, String convertedFile) {
                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "图片格式转换");
                        dismissDialog();
                        showShort("图片格式转换成功:"+convertedFile);
                        // Copies outputPath, captured from the enclosing call, rather than the
                        // convertedFile string that is shown in the toast.
                        ImageSaver.INSTANCE.saveFFmpegImageToGallery(PicFormatActivity.this, outputPath);
                        Utils.toolUsedSuccessfully();
                    }
                });
            }
        });
    }

    private void onFormatItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the adapter's selection changes here; the extension is read when the convert button
        // is tapped, so a later change does not affect a file already written.
        formatAdapter.setSelectedPosition(position);
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return playerView;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The same local path is used as the player URL and as the Glide source for the cover.
        String proxyUrl = selectedMedia.path;
        Logger.printLog("proxyUrl = " + proxyUrl);
        // 本地文件路径，例如 "/path/to/image.jpg"
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(this)
                .load(selectedMedia.path);

        // The dark gray placeholder stays in thumbView until Glide finishes loading.
        requestBuilder
                .placeholder(android.R.color.darker_gray)
                .into(thumbView);
        // Rotation stays off here, in line with isAutoRotateEnabled returning false.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbView)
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回調的data
        switch (requestCode) {
            // 200 is the request code that pickImage passes to startActivityForResult.
            case 200:
                if (resultCode == PickerConfig.RESULT_CODE) {
                    //圖片或視頻路徑
                    selectedMediaList.clear();
                    selectedMediaList.addAll(data.getParcelableArrayListExtra("select_result"));
                    Iterator<Media> iterator = selectedMediaList.iterator();
                    while (iterator.hasNext()) {
                        // Drops every entry whose size is 0. Only the first remaining entry is
                        // used.
                        if (iterator.next().size == 0) {
                            iterator.remove();
                        }
                    }
                    // If every entry had size 0, the list is empty here and imagePath keeps its
                    // previous value.
                    if (selectedMediaList.size() > 0) {
                        imagePath = selectedMediaList.get(0).path;
                        if (imagePath != null) {
                            // decodeFile returns null for a file it cannot read. The decode
                            // happens on the calling thread before Glide receives the Bitmap.
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

                            RequestBuilder<Drawable> requestBuilder = Glide
                                    .with(this)
                                    .load(bitmap);

                            requestBuilder
                                    .placeholder(android.R.color.darker_gray)
                                    .into(thumbView);
                        }
                    }
                }
                break;
        }
    }

    private void pickImage() {

        // Without MANAGE_EXTERNAL_STORAGE the picker is not opened. The user is sent to the
        // permission flow with the rationale text and has to tap switchText again afterwards.
        if (!PermissionUtils.checkPermission(PicFormatActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgList = new ArrayList<>();
            msgList.add("存储权限用于图片裁剪功能获取手机本地图片，以便用户进行选择图片上传!");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            // 申请存储权限
            Utils.goPermission(PicFormatActivity.this, msgList, permissionList);
            return;
        }
        Intent intent = new Intent(PicFormatActivity.this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);//设置选择类型
        intent.putExtra("max_select_count", 1);  //最大选择数量
        // The result returns to onActivityResult under request code 200, limited to one image in
        // image-only mode.
        startActivityForResult(intent, 200);
    }

    @Override
    public void onFullscreenClicked() {
    }

    /**
     * 是否启动旋转横竖屏
     */
    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

}
