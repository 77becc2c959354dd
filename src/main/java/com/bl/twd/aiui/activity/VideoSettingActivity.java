/*
 * Screen for choosing the output video's aspect ratio and its captions (on/off, size, font,
 * colour), with a preview player for the current result. initView restores stored choices from
 * CommonSetting into the controls, builds the ratio list at once and loads the font list
 * asynchronously. fontAdapter stays null until that load succeeds, and saveSubtitle refuses to
 * send anything before then. Preview, save and a ratio click each write the current choices into
 * CommonSetting first, then call saveSubtitle. saveSubtitle reads those values back and sends them
 * with request code "1069". On success it stores the returned server path under "video_preview",
 * shows it as the thumbnail, and for save closes the screen.
 */
package com.bl.twd.aiui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.adapter.recyclerview.FontListAdapter;
import com.bl.twd.aiui.adapter.recyclerview.RatioAdapter;
import com.bl.twd.aiui.dialog.ColorPickerDialog;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.BaseNetListBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.FontBean;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.WorkTaskBean3;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.colorpicker.ColorChangeListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.core.util.Logger;

/**
 * 视频设置：调整输出视频的尺寸和字幕样式。
 */

public class VideoSettingActivity extends GSYBaseActivityDetail<SampleCoverVideo> {

    /**
     * Takes no extras: everything the screen shows comes from stored settings and the
     * "video_preview" preference.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoSettingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_setting;
    }

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.caption_size_sb)
    SeekBar mSizeSb;
    @BindView(R.id.rv_radio)
    RecyclerView mRadioRv;
    @BindView(R.id.rv_font)
    RecyclerView mFontRv;
    @BindView(R.id.caption_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_switch_iv)
    ImageView mSwitchIv;
    @BindView(R.id.caption_color_iv)
    ImageView mCaptionColorIv;
    @BindView(R.id.caption_ll)
    LinearLayout mCaptionLl;
    @BindView(R.id.video_player)
    SampleCoverVideo mVideoPlayer;

    /**
     * Its selected position is an index into DataManager's ratio options, and saveSubtitle uses
     * the same list to resolve the ratio id.
     */
    private RatioAdapter radioAdapter;
    //字体大小
    private int srtSize = 30;
    /**
     * Replaced in initView by the ratio options list, which then backs radioAdapter.
     */
    private List<TextBean> textBeans = new ArrayList<>();
    //是否展示字幕
    private boolean srtEnabled = true;
    /**
     * Null until loadFonts gets a code-200 response, so every reader checks it first.
     */
    private FontListAdapter fontAdapter;
    /**
     * Parsed from the stored "video_preview" value; getGSYVideoOptionBuilder takes the video URL
     * and title from it when present.
     */
    private DBWorkInfo workInfo;
    /**
     * Holds the dialog returned by show() so colorListener can read its hex string.
     */
    private ColorPickerDialog colorDialog;
    /**
     * Shared by the initial Glide load, the reload after a successful save and the player's
     * thumbnail.
     */
    private ImageView thumbView;

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("视频设置");
        // 赋值
        srtEnabled = CommonSetting.instance().getIsSrt();
        // Restored size also seeds the label and the SeekBar below.
        srtSize = CommonSetting.instance().getSrtSize();
        mSwitchIv.setImageResource(srtEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
        mCaptionLl.setVisibility(srtEnabled ? View.VISIBLE : View.GONE);
        mSizeTv.setText(srtSize + "");
        mSizeSb.setProgress(srtSize);
        // The listener is attached after setProgress, so restoring the stored size does not run
        // onProgressChanged.
        mSizeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // While dragging, only the field and label change; nothing is persisted until the
                // touch ends.
                srtSize = progress;
                mSizeTv.setText(srtSize + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Written once per drag instead of on every progress tick; preview and save write
                // srtSize again anyway.
                CommonSetting.instance().setSrtSize(srtSize);
            }
        });
        //尺寸列表
        textBeans = DataManager.getInstance().getRatioOptions();
        // Stored index of the last chosen ratio, marked as selected in the list.
        int radioPosition = CommonSetting.instance().getVideoRadioPosition();
        radioAdapter = new RatioAdapter();
        radioAdapter.setNewInstance(textBeans);
        radioAdapter.setSelectedPosition(radioPosition);
        // A ratio tap acts like a preview: it persists the current choices, notifies listeners and
        // regenerates with saveSubtitle(false). Unlike the preview button, it does not copy the
        // font URL, code or name into FontManager.
        radioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                radioAdapter.setSelectedPosition(position);
                CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
                // The font list may not have loaded yet, in which case the stored font position is
                // left unchanged.
                if (fontAdapter != null)
                    CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                CommonSetting.instance().setIsSrt(srtEnabled);
                CommonSetting.instance().setSrtSize(srtSize);
                // Subscribers on the "refresh" tag receive a CouponMp3Holder built with "srt".
                RxBus.get().post("refresh", new CouponMp3Holder("srt"));
                saveSubtitle(false);
            }
        });
        mRadioRv.setAdapter(radioAdapter);
        mRadioRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Adds an 8dp gap to the right of each ratio item.
        mRadioRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, Utils.dip2px(VideoSettingActivity.this, 8), 0);
            }
        });
        //字体列表
        loadFonts();
        //加载视频
        String urlPreview = (String) SPUtils.get("video_preview", "");
        // The same stored string is also handed to Glide below as an image URL, so it may be
        // either a URL or JSON.
        workInfo = GsonUtils.jsonToBean(urlPreview, DBWorkInfo.class);
        thumbView = findViewById(R.id.iv);
        if (!StringUtil.isEmpty(urlPreview)) {
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so width is fitted to the screen and
            // height is left at the source size.
            Glide.with(this)
                    .load(urlPreview)
                    .override(BaseApplication.screenWidth, Integer.MIN_VALUE).into(thumbView);
        }
        // Color.parseColor throws on a malformed string; catching it keeps a bad stored colour
        // from crashing the screen, and the swatch just keeps its layout colour.
        try {
            String srtColor = CommonSetting.instance().getSrtColor2();
            if (StringUtil.isNotEmpty(srtColor)) {
                mCaptionColorIv.setBackgroundColor(Color.parseColor(srtColor));
            }
        } catch (Exception e) {
            Logger.error("initFont", e.getMessage());
        }
    }

    /**
     * The callback can arrive after the screen has closed. The guard on mFontRv (nulled by unbind)
     * and isFinishing stops it from touching released views.
     */
    private void loadFonts() {
        FontManager.getInstance().fetchFontList(this, new ResultCallback<BaseNetListBean<FontBean>>() {
            @Override
            public void onSuccess(BaseNetListBean<FontBean> fontBeanBaseNetListBean) {
                if (mFontRv == null || isFinishing() || fontBeanBaseNetListBean == null)
                    return;
                // Any other code leaves fontAdapter null, so later preview and save calls end in
                // the "字体异常" toast.
                if (fontBeanBaseNetListBean.getCode() == 200) {
                    fontAdapter = new FontListAdapter();
                    // The prefix URL is passed to the adapter together with the records it applies
                    // to.
                    fontAdapter.setUrlPrefix(fontBeanBaseNetListBean.getData().getPrefixUrl());
                    fontAdapter.setNewInstance(fontBeanBaseNetListBean.getData().getRecord());
                    fontAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            Logger.d(GsonUtils.beanToJson(fontAdapter.getItem(position)));
                            // Only moves the selection; it is persisted when preview or save is
                            // pressed.
                            fontAdapter.setSelectedPosition(position);
                        }
                    });
                    mFontRv.setAdapter(fontAdapter);
                    // Four-column grid; the decoration below adds 12dp to the left and top of
                    // every cell.
                    mFontRv.setLayoutManager(new GridLayoutManager(VideoSettingActivity.this, 4));
                    mFontRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int spacing = Utils.dip2px(VideoSettingActivity.this, 12);
                            outRect.set(spacing, spacing, 0, 0);
                        }
                    });
                    // Restores the stored font selection once the records are in place.
                    fontAdapter.setSelectedPosition(CommonSetting.instance().getSrtPosition());
                }
            }
        });
    }

    @OnClick({R.id.m_switch_iv, R.id.tv_preview, R.id.tv_save, R.id.caption_color_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_switch_iv:
                // The toggle changes only memory and the UI; it is persisted by preview, save or a
                // ratio tap.
                srtEnabled = !srtEnabled;
                mSwitchIv.setImageResource(srtEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
                mCaptionLl.setVisibility(srtEnabled ? View.VISIBLE : View.GONE);
                break;
            // Persists every choice and regenerates the preview while staying on this screen.
            case R.id.tv_preview://生成预览
                CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
                if (fontAdapter != null) {
                    CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                    FontManager.getInstance().setFontUrl(fontAdapter.getSelectedFontUrl());
                    FontManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
                    FontManager.getInstance().setFontName(fontAdapter.getSelectedFontName());
                }
                CommonSetting.instance().setIsSrt(srtEnabled);
                CommonSetting.instance().setSrtSize(srtSize);
                RxBus.get().post("refresh", new CouponMp3Holder("srt"));
                saveSubtitle(false);
                break;
            // Same steps as preview, but saveSubtitle(true) closes the screen after the server
            // replies successfully.
            case R.id.tv_save://保存
                CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
                if (fontAdapter != null) {
                    CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                    FontManager.getInstance().setFontUrl(fontAdapter.getSelectedFontUrl());
                    FontManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
                    FontManager.getInstance().setFontName(fontAdapter.getSelectedFontName());
                }
                CommonSetting.instance().setIsSrt(srtEnabled);
                CommonSetting.instance().setSrtSize(srtSize);
                RxBus.get().post("refresh", new CouponMp3Holder("srt"));
                saveSubtitle(true);
                break;
            case R.id.caption_color_ll:
                // Opens with colorPrimary as the starting colour; the pick is handled by
                // colorListener.
                colorDialog = new ColorPickerDialog(this,
                        getResources().getColor(R.color.colorPrimary),
                        false, colorListener).show();
                break;
        }
    }

    private ColorChangeListener colorListener = new ColorChangeListener() {

        @Override
        public void onColorSelected(ColorPickerDialog dialog, int color) {
            // The hex string is what gets stored and later sent as fontColor; the int is used only
            // for the on-screen swatch.
            String colorStr = colorDialog.getHexColor();
            Logger.d(colorStr);
            CommonSetting.instance().setSrtColor(colorStr);
            mCaptionColorIv.setBackgroundColor(color);
        }

        @Override
        public void onColorChanged(ColorPickerDialog dialog, int color) {

        }

        @Override
        public void onCancel(ColorPickerDialog dialog) {

        }
    };

    /**
     * 保存字幕到服务器
     */
    public void saveSubtitle(boolean finish) {
        // Sending waits for the font list, because the font name and code come from its selection.
        if (fontAdapter != null) {
            showDialog("请稍后...");
            Map<String, Object> fontMap = new HashMap<>();
            // Size and colour are read back from CommonSetting, not from the fields, so callers
            // must persist them before calling.
            fontMap.put("fontSize", CommonSetting.instance().getSrtSize());
            fontMap.put("fontColor", CommonSetting.instance().getSrtColor());
            fontMap.put("fontName", fontAdapter.getSelectedFontName());
            fontMap.put("fontCode", fontAdapter.getSelectedCode());
            // Position, shadow and box are sent as fixed strings regardless of the user's choices.
            fontMap.put("fontPosition", "25");
            fontMap.put("shadow", "false");
            fontMap.put("box", "true");
            Map<String, Object> map = new HashMap<>();
            map.put("fontParam", fontMap);
            // Maps the stored ratio index to that option's id; for example, index 2 sends the id
            // of the third ratio option.
            map.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);
            // "1069" is the request code for this request.
            NetworkRequest.startChatBean(VideoSettingActivity.this, "1069", map, new RequestCallback2() {
                @Override
                public void onFailed(String errorMsg) {
                    // On failure the dialog closes and nothing else happens, so a save stays on
                    // screen.
                    dismissDialog();
                }

                @Override
                public void onSuccess(String beanStr) {
                    dismissDialog();
                    // The reply is parsed as BaseNetBean<WorkTaskBean3> to reach the server path.
                    BaseNetBean<WorkTaskBean3> workTaskBeanBaseNetBean =
                            GsonUtils.buildGson().fromJson(beanStr, new TypeToken<BaseNetBean<WorkTaskBean3>>() {
                            }.getType());
                    // Overwrites the value initView and getGSYVideoOptionBuilder read, so the next
                    // open shows this result.
                    SPUtils.put("video_preview", workTaskBeanBaseNetBean.getData().getServerPath());
                    Glide.with(VideoSettingActivity.this)
                            .load(workTaskBeanBaseNetBean.getData().getServerPath())
                            .override(BaseApplication.screenWidth, Integer.MIN_VALUE)
                            .into(thumbView);
                    // Save closes the screen only here, after a successful reply.
                    if (finish)
                        VideoSettingActivity.this.finish();
                }
            });
        } else {
            showToast("字体异常");
        }
    }

    /**
     * Unregisters from RxBus, restores the player's default screen type and releases all GSY
     * players, so the global video state does not carry into other screens.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return mVideoPlayer;
    }

    /**
     * Rotation-driven fullscreen is turned off for this player.
     */
    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }

    /**
     * Fullscreen clicks are ignored on this screen.
     */
    @Override
    public void onFullscreenClicked() {

    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Uses workInfo parsed in initView, or the stored string itself when it is not JSON. The
        // URL is played with caching enabled.
        String videoUrl = workInfo != null ? workInfo.getWorksCachePath() : (String) SPUtils.get("video_preview", "");
        Logger.d("proxyUrl = " + videoUrl);
        // Caches while playing; setSeekRatio(1) and the fullscreen flags tune the player's touch
        // and fullscreen behaviour.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(thumbView)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(workInfo != null ? workInfo.getTitle() : "")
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
    public void onResume() {
        super.onResume();
        // Playback restarts every time the screen returns to the foreground.
        mVideoPlayer.startPlayLogic();
    }

}
