/*
 * Drives an editing screen where the user picks one storyboard frame, types a prompt, has that
 * frame's picture redrawn by request "1080", and then submits the edited frame list by request
 * "1074" to rebuild the video. The start helper packs the work task and edit data under "key" and
 * "key2", which initView reads back before it sets up the cover player and the horizontal frame
 * list. Clicks on both buttons go through onViewClicked, and the videoReady flag links the redraw
 * callback, the submit step and the click gate. The request field holds the latest network handle,
 * which is disposed whenever the dialog closes and on destroy.
 */
package com.bl.twd.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.rxjava3.disposables.Disposable;
import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.StoryboardAdapter;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.StoryboardBean;
import com.bl.twd.network.bean.VideoEditBean;
import com.bl.twd.network.bean.WorkTaskBean3;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.ChineseNumberEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.core.util.Logger;

/**
 * 视频编辑（编辑）
 */

public class VideoWorkEditorActivity2 extends GSYBaseActivityDetail<SampleCoverVideo> {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.video_player)
    SampleCoverVideo mVideoPlayer;
    @BindView(R.id.img_rv)
    RecyclerView mImgRv;
    @BindView(R.id.input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.tv_video)
    TextView mTvVideo;

    /**
     * Passed as the page label in every analytics event this screen sends.
     */
    private final String title = "修改视频-制作";

    /**
     * The extra keys here must match the ones initView reads; workTask travels as a Serializable
     * and videoEdit as a Parcelable.
     */
    public static void start(Context context, WorkTaskBean3 workTask, VideoEditBean videoEdit) {
        Intent intent = new Intent(context, VideoWorkEditorActivity2.class);
        intent.putExtra("key", workTask);
        intent.putExtra("key2", videoEdit);
        context.startActivity(intent);
    }

    private WorkTaskBean3 workTask;
    /**
     * Both submitVideo and regenerateStoryboard assign this field, so a newer request replaces the
     * older handle.
     */
    Disposable request;

    private Media media;

    private ImageView thumbImageView;
    /**
     * Supplies the subtitle, font, ratio, voice and work path values that submitVideo sends back
     * unchanged.
     */
    VideoEditBean videoEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work_editor;
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return mVideoPlayer;
    }


    /**
     * Every request callback calls this, so closing the progress dialog also disposes the current
     * request handle.
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        NetworkRequest.dispose(request);
    }
    /**
     * This reads workTask and thumbImageView. initView sets both before initVideo2 runs.
     */
    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        String vUrl = workTask.getResult();
        Logger.d("proxyUrl = " + vUrl);
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbImageView)
                .setUrl(vUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(workTask.getTaskName())
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setSeekRatio(1)
                ;
    }

    @Override
    protected void initView() {
        applyImmersionBar(mRootLl, true, true);
        workTask = (WorkTaskBean3) getIntent().getSerializableExtra("key");
        videoEdit = getIntent().getParcelableExtra("key2");
        // Only videoEdit is checked; on null the screen shows a toast and closes before any view
        // is set up.
        if (videoEdit == null) {
            showToast("数据异常");
            finish();
            return;
        }
        // This frame list comes from videoEdit and is handed to the adapter below, which edits and
        // submits its own data.
        storyboards = videoEdit.getList();
        Logger.d("mDbWorkInfo.status = " + workTask.getStatus());

        mTitleTv.setText("编辑视频");
        // Must be created before initVideo2, because the option builder attaches this view as the
        // player's cover.
        thumbImageView = new ImageView(this);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        ImageLoader.with(this).placeholder(R.drawable.default_image).load(workTask.getCoverUrl()).into(thumbImageView);
        initVideo2();
        // Limits the redraw prompt to 200 characters.
        mInputEt.setMaxLength(200);

        storyboardAdapter = new StoryboardAdapter();
        storyboardAdapter.setNewInstance(storyboards);
        // Tapping a frame only marks it as selected; the redraw button later reads that selection
        // back.
        storyboardAdapter.setOnItemClickListener((adapter, view, position) -> onStoryboardItemClick(adapter, view, position));
        mImgRv.setAdapter(storyboardAdapter);
        mImgRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    StoryboardAdapter storyboardAdapter;
    ArrayList<StoryboardBean> storyboards;

    /**
     * Disposes any pending request and releases every player that GSYVideoManager holds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkRequest.dispose(request);
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Sends the adapter's current frames, including any picture URLs changed by earlier redraws,
     * with the task id and videoEdit settings. Clearing videoReady first makes a second tap on the
     * button do nothing while this runs. On failure the flag goes back to true so the user can
     * retry; on success it stays false.
     */
    private void submitVideo() {
        videoReady = false;
        showDialog("正在生成");
        Map<String, Object> map = new HashMap<>();
        map.put("list", storyboardAdapter.getData());
        map.put("taskId", workTask.getId());
        map.put("enableSrt", videoEdit.isEnableSrt());
        map.put("fontParam", videoEdit.getFontParam());
        map.put("ratio", videoEdit.getRatio());
        map.put("voicePath", videoEdit.getVoicePath());
        map.put("workPath", videoEdit.getWorkPath());
        request = NetworkRequest.startChatBean(this, "1074", map, new RequestCallback2() {
            @Override
            public void onFailed(String beanType, List<String> sensitiveWords) {
                videoReady = true;
                dismissDialog();
                showToast("注意敏感词：" + sensitiveWords.get(0));
                UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + sensitiveWords.get(0), title);
            }

            @Override
            public void onSuccess(String data) {
                UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", title);
                // Posts the "refresh" tag with REFRESH_WORK_LIST so RxBus subscribers can reload
                // the work list before the screen moves to MainActivity.
                RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));
                dismissDialog();
                Intent intent = new Intent(VideoWorkEditorActivity2.this, MainActivity.class);
                // MainActivity receives index 3 in its intent.
                intent.putExtra("index", 3);
                startActivity(intent);
            }

            @Override
            public void onFailed(String obj) {
                videoReady = true;
                dismissDialog();
                showToast(obj);
                UmengUtil.useEventMapUserUse("-1", UserProfile.userId, obj, title);

            }
        });

    }

    /**
     * 重绘分镜
     */
    private void regenerateStoryboard(int selectIndex) {
        // The bean is read from the adapter before the request starts; the success callback
        // changes this same object, so the new picture shows up in the data that submitVideo later
        // sends.
        StoryboardBean bean = storyboardAdapter.getData().get(selectIndex);
        // Both failure callbacks and the empty-result branch leave this false, so after a failed
        // redraw the video button stays inactive until a later redraw succeeds.
        videoReady = false;
        showDialog("正在生成");
        Map<String, Object> map = new HashMap<>();
        // Only the typed prompt and the frame's existing screen words carry values; the role, size
        // and style fields are sent as explicit nulls.
        map.put("screenPrompt", mInputEt.getText().toString());
        map.put("screenWords", bean.getScreenWords());
        map.put("roleDesc", null);
        map.put("roleDesclist", null);
        map.put("size", null);
        map.put("style", null);

        request = NetworkRequest.startChatBean(this, "1080", map, new RequestCallback2() {
            @Override
            public void onFailed(String beanType, List<String> sensitiveWords) {
                dismissDialog();
                showToast("注意敏感词：" + sensitiveWords.get(0));
                UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + sensitiveWords.get(0), title);
            }

            @Override
            public void onSuccess(String data) {
                UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", title);
                // The reply is parsed as a BaseNetBean wrapping one StoryboardBean.
                BaseNetBean<StoryboardBean> resultBean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean<StoryboardBean>>() {
                }.getType());

                // Only the new picture URL is copied onto the existing frame, and only that one
                // list item is redrawn.
                if (resultBean != null && resultBean.getData() != null) {
                    StoryboardBean newBean = resultBean.getData();
                    bean.setPicUrl(newBean.getPicUrl());
                    storyboardAdapter.notifyItemChanged(selectIndex);
                    videoReady = true;
                    // Marks the video button as selected, showing that a submit is now possible.
                    mTvVideo.setSelected(true);
                } else {
                    showToast("生成失败");
                }
                // Runs after both branches, so the dialog closes whether or not the reply held a
                // frame.
                dismissDialog();
            }

            @Override
            public void onFailed(String obj) {
                dismissDialog();
                showToast(obj);
                UmengUtil.useEventMapUserUse("-1", UserProfile.userId, obj, title);
            }
        });
    }

    /**
     * This becomes true after a redraw succeeds or a submission fails, and it gates submitVideo.
     */
    private boolean videoReady = false;

    /**
     * Turns off auto-rotation for the player on this screen.
     */
    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    private void onStoryboardItemClick(BaseQuickAdapter adapter, View view, int position) {
        storyboardAdapter.selectIndex(position);
    }

    @OnClick({R.id.redraw_tv, R.id.tv_video})
    public void onViewClicked(View view) {
        // The redraw checks run in order: another work already generating, an empty prompt, then
        // no selected frame (index -1). The first check that fails shows a toast and stops.
        switch (view.getId()) {
            case R.id.redraw_tv:
                if (VideoWorkManager.getInstance().isRunning()) {
                    showToast("已有作品正在生成");
                    return;
                }
                if (StringUtil.isEmpty(mInputEt.getText().toString())) {
                    showToast("请输入提示词");
                    return;
                }
                if (storyboardAdapter.getSelectedIndex() == -1) {
                    showToast("请选择需要调整的分镜");
                    return;
                }
                regenerateStoryboard(storyboardAdapter.getSelectedIndex());
                break;
            case R.id.tv_video:
                // only enabled after a storyboard has been redrawn
                if (!videoReady) {
                    return;
                }
                // Even after a successful redraw, the submit is blocked while another work is
                // generating.
                if (VideoWorkManager.getInstance().isRunning()) {
                    showToast("已有作品正在生成");
                    return;
                }
                submitVideo();
                break;
        }
    }

    /**
     * Left empty, so a tap on the fullscreen control does nothing on this screen.
     */
    @Override
    public void onFullscreenClicked() {

    }


}
