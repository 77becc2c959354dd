/*
 * Shows a looping preview of a saved work over a chosen background image and lets the user pick
 * and save a backdrop from a server-loaded list. initView sets up the player and then starts the
 * list request. When the response arrives, loadBackdrops fills a horizontal list and preselects
 * the backdrop already stored under "BACKGROUND_VIDEO". saveBackdrop reads the adapter's
 * selection, downloads the backdrop file if it is not on disk, stores the bean back under that
 * key, posts a "refresh" event and closes the screen. The adapter is the shared state: it stays
 * null until the list loads, and the selection it holds drives saving.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.aiui.activity.GSYBaseBVActivityDetail;
import com.bl.twd.aiui.adapter.recyclerview.VideoBackdropRVAdapter;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.binding.VideoBackdropBinding;
import com.bl.twd.data.CloudUploader;
import com.bl.twd.data.ResourceDownloader;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetListBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.VideoBackdropBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.video.SampleCoverVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.HashMap;
import logging.core.util.Logger;

@Deprecated
public class VideoBackdropSettingActivity extends GSYBaseBVActivityDetail<SampleCoverVideo, VideoBackdropBinding> {
    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().titleBar.statusBar);
        getBinding2().titleBar.titleText.setText("视频背景");
        videoPlayer = getBinding2().videoPlayer;
        thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // The show type is a global player setting, so onDestroy sets it back to the default type
        // to keep other screens from inheriting full-screen scaling.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
        // The work to preview is read as JSON from preferences; a missing or unparsable value
        // leaves workInfo null.
        workInfo = GsonUtils.jsonToBean(((String) SPUtils.get("video_preview", "")), DBWorkInfo.class);
        // initVideo3 is called only with a work present, because getGSYVideoOptionBuilder
        // dereferences workInfo without a null check.
        if (workInfo != null) {
            initVideo3();
        }
        bindListeners();
        loadBackdrops();
        initEmpty();
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return videoPlayer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        //重置显示的类别
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    @Override
    public void onFullscreenClicked() {

    }

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    @Override
    public void initVideo3() {
        super.initVideo3();
    }

    private void initEmpty() {
    }

    private void bindListeners() {
        getBinding2().saveButton.setOnClickListener(this::saveBackdrop);
    }

    private DBWorkInfo workInfo;
    private ImageView thumbImageView;
    SampleCoverVideo videoPlayer;

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The player URL is the work's cached file path, not a remote address, and the cover image
        // is loaded into the thumbnail view before the options are returned.
        String proxyUrl = workInfo.getWorksCachePath();
        Logger.log("proxyUrl = " + proxyUrl);
        ((RequestBuilder) Glide.with(this).load(workInfo.getCoverUrl())
                .placeholder(android.R.color.darker_gray)).into(thumbImageView);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(proxyUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(workInfo.getTitle())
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
     * Stays null until the first successful list response, so saveBackdrop treats a null adapter
     * the same as having nothing selected.
     */
    VideoBackdropRVAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Records the position as the adapter's selection, which saveBackdrop later reads, and shows
     * that backdrop's image behind the player.
     */
    private void previewBackdrop(int position) {
        VideoBackdropBean data = adapter.getItem(position);
        adapter.setSelectedPosition(position);
        Glide.with(this).load(data.getUrl()).into(getBinding2().backgroundImage);
    }

    /**
     * Requests the backdrop list once and builds the adapter only inside the success callback, so
     * a failed or non-200 response leaves the list empty and the adapter null.
     */
    private void loadBackdrops() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", 1);
        // One page of 999 items is requested, so the whole list is expected in a single response
        // and no further pages are fetched.
        paramsMap.put("pageSize", 999);
        NetworkRequest.startChatBean(this, "1076", paramsMap, new RequestCallback2() {
            @Override
            public void onSuccess(String resp) {
                // The response can arrive after the screen is closing or its binding is gone, and
                // touching the views then would fail.
                if (getBinding2() == null || isFinishing()) {
                    return;
                }
                BaseNetListBean<VideoBackdropBean> data = GsonUtils.buildGson().fromJson(resp, new TypeToken<BaseNetListBean<VideoBackdropBean>>() {
                }.getType());
                // Any code other than 200 is dropped without feedback, leaving the list empty.
                if (data == null || data.getCode() != 200) {
                    return;
                }
                adapter = new VideoBackdropRVAdapter();
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        previewBackdrop(position);
                    }
                });
                adapter.setNewInstance(data.getData().getRecord());
                getBinding2().recyclerView.setAdapter(adapter);
                layoutManager = new LinearLayoutManager(VideoBackdropSettingActivity.this, RecyclerView.HORIZONTAL, false);
                getBinding2().recyclerView.setLayoutManager(layoutManager);
                // 选中当前在用的
                VideoBackdropBean use = GsonUtils.jsonToBean((String) SPUtils.get("BACKGROUND_VIDEO", "{}"), VideoBackdropBean.class);
                // getItemPosition returns -1 when the stored backdrop is not found in the loaded
                // list, for example when nothing has been saved yet and the default "{}" was
                // parsed.
                int index = adapter.getItemPosition(use);
                // The current backdrop is scrolled to the left edge (offset 0) and selected, so
                // saving without touching the list keeps the same choice.
                if (index != -1) {
                    layoutManager.scrollToPositionWithOffset(index, 0);
                    previewBackdrop(index);
                } else if (!adapter.getData().isEmpty()) {
                    previewBackdrop(0);
                }
            }
        });
    }

    /**
     * Saves the selected backdrop, downloading it first when its file is not yet on disk; both
     * branches end with the same steps of storing the bean, posting the event and finishing.
     */
    private void saveBackdrop(View view) {
        if (adapter == null || null == adapter.getSelectedItem()) {
            showMessage("请选择背景");
            return;
        }
        VideoBackdropBean backdrop = adapter.getSelectedItem();
        // The path checked here is the same one stored as the local path, so a backdrop saved
        // earlier is reused without another download.
        if (FileUtil.isExist(backdrop.getUniqueNoAndNameExtensionPath())) {
            backdrop.setLocalPath(backdrop.getUniqueNoAndNameExtensionPath());
            SPUtils.put("BACKGROUND_VIDEO", GsonUtils.beanToJson(backdrop));
            CouponMp3Holder event = new CouponMp3Holder("VIDEO_BACKDROP");
            RxBus.get().post("refresh", event);
            dismissDialog();
            showMessage("设置成功");
            finish();
        } else {
            showDialog("请稍后...");
            // The file is downloaded into the background-video cache folder under the name without
            // extension, and the success branch then records the path with extension.
            ResourceDownloader.getInstance().download2(backdrop.getUrl(), CommonConfig.getCacheTempImageBackgroundVideoPath(), backdrop.getUniqueNoAndNameNoExtension(), new CloudUploader.UploadCallback() {
                @Override
                public void onSuccess(String o) {
                    backdrop.setLocalPath(backdrop.getUniqueNoAndNameExtensionPath());
                    SPUtils.put("BACKGROUND_VIDEO", GsonUtils.beanToJson(backdrop));
                    CouponMp3Holder event = new CouponMp3Holder("VIDEO_BACKDROP");
                    RxBus.get().post("refresh", event);
                    dismissDialog();
                    showMessage("设置成功");
                    finish();
                }

                @Override
                public void onError(String error) {
                    // On failure only the dialog is closed and the screen stays open, so the user
                    // can try saving again.
                    dismissDialog();
                    showMessage("设置失败");
                }
            });

        }
    }

    /**
     * Opens the screen with no extras; everything it needs comes from preferences and the network.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoBackdropSettingActivity.class);
        context.startActivity(intent);
    }
}
