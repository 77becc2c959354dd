/*
 * Drives the video subtitle settings screen: a caption on/off switch, caption size, color, aspect
 * ratio and font, with a server-rendered preview image. initViews loads each control's state from
 * CommonSetting, requests the font list in the background and shows the preview path last saved in
 * SPUtils under "video_preview". Ratio clicks and the preview and save buttons write the current
 * choices back to CommonSetting and FontManager before calling generatePreview. generatePreview
 * reads those stored values, so the writes must come first. fontAdapter stays null until the font
 * request succeeds, so every font step checks for null first.
 */
package com.bl.twd.aiui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.aiui.activity.VideoSettingActivity;
import com.bl.twd.aiui.adapter.ColorAdapter;
import com.bl.twd.aiui.adapter.recyclerview.FontListAdapter;
import com.bl.twd.aiui.adapter.recyclerview.RatioAdapter;
import com.bl.twd.aiui.dialog.ColorPickerDialog;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.BaseNetListBean;
import com.bl.twd.network.bean.ColorData;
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
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.core.util.Logger;

public class VideoSettingFragment extends BaseLazyFragment {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.caption_size_sb)
    SeekBar mSizeSb;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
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
    @BindView(R.id.rvColors)
    RecyclerView rvColors;

    /**
     * Caption size in seek bar units. The default of 30 is replaced by the stored size in
     * initViews, and each seek bar move updates it.
     */
    private int srtSize = 30;

    private ColorPickerDialog colorPickerDialog;
    private ColorAdapter colorAdapter = new ColorAdapter();

    private RatioAdapter radioAdapter;

    private FontListAdapter fontAdapter;

    private List<TextBean> textList = new ArrayList<>();

    /**
     * Local switch state. Toggling the switch changes only the UI; the value reaches CommonSetting
     * on a ratio click, preview, save or saveVideoSetting.
     */
    private boolean isSrtEnabled = true;

    /**
     * Looked up with findViewById in initViews rather than bound, so it is null until initViews
     * has run.
     */
    private ImageView previewImage;

    private DBWorkInfo workInfo;

    /**
     * Opens VideoSettingActivity, not this fragment directly; that activity is expected to host
     * the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Called from onCreateView right after ButterKnife.bind, so every bound view field is already
     * set here.
     */
    protected void initViews(View view) {
        applyImmersionBar(mRootLl);
        mTitleTv.setText("视频设置");
        isSrtEnabled = CommonSetting.instance().getIsSrt();
        int size = CommonSetting.instance().getSrtSize();
        mSwitchIv.setImageResource(isSrtEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
        mCaptionLl.setVisibility(isSrtEnabled ? View.VISIBLE : View.GONE);

        srtSize = size;
        mSizeTv.setText(size + "");
        // The progress is set before the listener is attached, so restoring the stored size does
        // not fire onProgressChanged.
        mSizeSb.setProgress(size);
        mSizeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only the field and label follow the drag; the size is stored once in
                // onStopTrackingTouch, so intermediate values are never written.
                srtSize = i;
                mSizeTv.setText(srtSize + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CommonSetting.instance().setSrtSize(srtSize);
            }
        });

        textList = DataManager.getInstance().getRatioOptions();
        int videoRadioPosition = CommonSetting.instance().getVideoRadioPosition();
        radioAdapter = new RatioAdapter();
        radioAdapter.setNewInstance(textList);
        // Restores the stored ratio index, which is taken to be a valid position in the options
        // list returned by DataManager.
        radioAdapter.setSelectedPosition(videoRadioPosition);
        // generatePreview reads the size and ratio from CommonSetting, so every current choice is
        // stored before it is called. The font position is stored only once the font list has
        // loaded.
        radioAdapter.setOnItemClickListener((adapter, view1, position) -> {
            radioAdapter.setSelectedPosition(position);//设置选中状态
            CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
            if (fontAdapter != null) {
                CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
            }
            CommonSetting.instance().setIsSrt(isSrtEnabled);
            CommonSetting.instance().setSrtSize(srtSize);

            generatePreview(false);
        });
        mRadioRv.setAdapter(radioAdapter);
        mRadioRv.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mRadioRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each ratio item an 8dp right gap in the horizontal list.
                int space = Utils.dip2px(requireContext(), 8);
                outRect.set(0, 0, space, 0);
            }
        });
        // Asynchronous; until its callback succeeds, fontAdapter is null and generatePreview shows
        // an error toast instead of making a request.
        loadFonts();

        //预览视频
        String url = (String) SPUtils.get("video_preview", "");
        workInfo = GsonUtils.jsonToBean(url, DBWorkInfo.class);
        previewImage = view.findViewById(R.id.iv);
        // With no stored preview, no image is requested and the image view keeps its layout
        // visibility.
        if (!StringUtil.isEmpty(url)) {
            previewImage.setVisibility(isSrtEnabled ? View.VISIBLE : View.GONE);
            // Scales the image to the screen width and leaves the height unconstrained.
            Glide.with(this).
                    load(url)
                    .override(BaseApplication.screenWidth, Target.SIZE_ORIGINAL).into(previewImage);
        }

        //选中字幕颜色
        try {
            // Color.parseColor throws on a malformed string. The catch logs the problem so that a
            // bad stored color does not abort view setup, and the swatch keeps its layout color.
            String color = CommonSetting.instance().getSrtColor2();
            if (StringUtil.isNotEmpty(color)) {
                int intColor = Color.parseColor(color);
                mCaptionColorIv.setBackgroundColor(intColor);
            }
        } catch (Exception e) {
            Logger.error("initFont", e.getMessage());
        }

        rvColors.setAdapter(colorAdapter);
        colorAdapter.setNewInstance(ColorData.Companion.getColorData());
        colorAdapter.setOnItemClickListener((adapter, view1, position) -> onColorItemClick(adapter, view1, position));
    }

    /**
     * Palette item 0 is the custom slot and opens the picker dialog. Any other item stores its
     * color with the '#' removed, for example "#FF0000" becomes "FF0000". Redrawing the whole list
     * moves the selection mark.
     */
    private void onColorItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        colorAdapter.setSelectedPosition(position);
        if (position == 0) {
            colorPickerDialog = new ColorPickerDialog(requireContext(), getResources().getColor(R.color.colorPrimary), false, colorPickerListener)
                    .show();
        } else {
            String hexColor = colorAdapter.getItem(position).getColor().replace("#", "");
            CommonSetting.instance().setSrtColor(hexColor);
        }
        colorAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the font grid only when the response is non-null with code 200; any other result
     * leaves fontAdapter null. The response data is assumed to hold a prefix URL and a record
     * list.
     */
    private void loadFonts() {
        FontManager.getInstance().fetchFontList(requireContext(), new ResultCallback<BaseNetListBean<FontBean>>() {
            @Override
            public void onSuccess(BaseNetListBean<FontBean> response) {
                if (response != null && response.getCode() == 200) {
                    fontAdapter = new FontListAdapter();
                    fontAdapter.setUrlPrefix(response.getData().getPrefixUrl());
                    fontAdapter.setNewInstance(response.getData().getRecord());
                    // A font click only moves the selection; the font is stored later, by save,
                    // preview or saveVideoSetting.
                    fontAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                            Logger.d(GsonUtils.beanToJson(fontAdapter.getItem(position)));
                            fontAdapter.setSelectedPosition(position);
                        }
                    });
                    mFontRv.setAdapter(fontAdapter);
                    // Four columns; each cell gets a 12dp left and top offset.
                    mFontRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
                    mFontRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            int space = Utils.dip2px(requireContext(), 12);
                            outRect.set(space, space, 0, 0);
                        }
                    });
                    // The stored font index is restored after the adapter is attached, so the grid
                    // marks it on first layout.
                    fontAdapter.setSelectedPosition(CommonSetting.instance().getSrtPosition());
                }
            }
        });
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initViews because initViews reads the bound fields.
        View view = inflater.inflate(R.layout.activity_video_setting, null);
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    /**
     * The switch case changes only the UI. The save and preview cases store everything, post the
     * "refresh" event and differ only in the flag passed to generatePreview. The color row opens
     * the picker with colorPrimary as the start color.
     */
    @OnClick({R.id.m_switch_iv, R.id.tv_preview, R.id.tv_save, R.id.caption_color_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_switch_iv:
                isSrtEnabled = !isSrtEnabled;
                mSwitchIv.setImageResource(isSrtEnabled ? R.mipmap.switch_on : R.mipmap.switch_off);
                mCaptionLl.setVisibility(isSrtEnabled ? View.VISIBLE : View.GONE);
                // previewImage comes from initViews, which always runs before any click can
                // arrive.
                previewImage.setVisibility(isSrtEnabled ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_save:
                CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
                if (fontAdapter != null) {
                    CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                    FontManager.getInstance().setFontUrl(fontAdapter.getSelectedFontUrl());
                    FontManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
                    FontManager.getInstance().setFontName(fontAdapter.getSelectedFontName());
                }
                CommonSetting.instance().setIsSrt(isSrtEnabled);
                CommonSetting.instance().setSrtSize(srtSize);
                RxBus.get().post("refresh", new CouponMp3Holder("srt"));

                generatePreview(true);
                break;
            case R.id.tv_preview:
                CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
                if (fontAdapter != null) {
                    CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
                    FontManager.getInstance().setFontUrl(fontAdapter.getSelectedFontUrl());
                    FontManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
                    FontManager.getInstance().setFontName(fontAdapter.getSelectedFontName());
                }
                CommonSetting.instance().setIsSrt(isSrtEnabled);
                CommonSetting.instance().setSrtSize(srtSize);
                RxBus.get().post("refresh", new CouponMp3Holder("srt"));

                generatePreview(false);
                break;
            case R.id.caption_color_ll:
                colorPickerDialog = new ColorPickerDialog(requireContext(), getResources().getColor(R.color.colorPrimary), false, colorPickerListener)
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Only onColorSelected acts. It reads the hex from the colorPickerDialog field, which was
     * assigned when the dialog was shown, and stores it. It also writes the hex, with '#' added,
     * into palette item 0 so the custom slot shows the picked color.
     */
    private ColorChangeListener colorPickerListener = new ColorChangeListener() {

        @Override
        public void onColorChanged(ColorPickerDialog dialog, int color) {

        }

        @Override
        public void onColorSelected(ColorPickerDialog dialog, int color) {
            String colorHex = colorPickerDialog.getHexColor();
            Logger.d(colorHex);
            CommonSetting.instance().setSrtColor(colorHex);
            mCaptionColorIv.setBackgroundColor(color);

            ColorData data = colorAdapter.getItem(0);
            data.setColor("#" + colorHex);
            colorAdapter.notifyItemChanged(0);
        }

        @Override
        public void onCancel(ColorPickerDialog dialog) {

        }
    };

    /**
     * Requests a subtitle preview for the current font, color, size and ratio settings and shows it.
     */
    public void generatePreview(boolean isSave) {
        // Requires the font list to be loaded. Size and color come from CommonSetting rather than
        // the fields, so callers store them first. The position, shadow and box values are fixed
        // strings.
        if (fontAdapter != null) {
            showLoading("请稍后...");
            Map<String, Object> fontParam = new HashMap<>();
            fontParam.put("fontSize", CommonSetting.instance().getSrtSize());
            fontParam.put("fontColor", CommonSetting.instance().getSrtColor());
            fontParam.put("fontName", fontAdapter.getSelectedFontName());
            fontParam.put("fontCode", fontAdapter.getSelectedCode());
            fontParam.put("fontPosition", "25");
            fontParam.put("shadow", "false");
            fontParam.put("box", "true");

            // This local map shadows the field of the same name; only the map is sent.
            Map<String, Object> workInfo = new HashMap<>();
            workInfo.put("fontParam", fontParam);
            // The ratio id is looked up again from DataManager by the stored index, so a stale
            // index would fail here before any request is made.
            workInfo.put("ratio", DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition()).id);

            // On failure only the loading indicator is dismissed. No message is shown and the old
            // preview stays.
            NetworkRequest.startChatBean(requireContext(), "1069", workInfo, new RequestCallback2() {
                @Override
                public void onFailed(String error) {
                    dismissLoading();
                }

                @Override
                public void onSuccess(String json) {
                    dismissLoading();
                    BaseNetBean<WorkTaskBean3> baseBean = GsonUtils.buildGson().fromJson(json, new TypeToken<BaseNetBean<WorkTaskBean3>>() {
                    }.getType());
                    // A response without data is ignored after the loading indicator closes,
                    // leaving the previous preview in place.
                    if (baseBean == null || baseBean.getData() == null) {
                        return;
                    }
                    // Saving the server path lets the next initViews show this preview without a
                    // new request.
                    SPUtils.put("video_preview", baseBean.getData().getServerPath());
                    previewImage.setVisibility(isSrtEnabled ? View.VISIBLE : View.GONE);
                    Glide.with(VideoSettingFragment.this).
                            load(baseBean.getData().getServerPath())
                            .override(BaseApplication.screenWidth, Target.SIZE_ORIGINAL).into(previewImage);
                }
            });
        } else {
            showToast("字体异常");
        }
    }

    /**
     * Stores the same values as the save button and posts the same refresh event, but sends no
     * preview request.
     */
    public void saveVideoSetting() {
        CommonSetting.instance().setVideoRadioPosition(radioAdapter.getSelectedPosition());
        if (fontAdapter != null) {
            CommonSetting.instance().setSrtPosition(fontAdapter.getSelectedPosition());
            FontManager.getInstance().setFontUrl(fontAdapter.getSelectedFontUrl());
            FontManager.getInstance().setFontCode(fontAdapter.getSelectedCode());
            FontManager.getInstance().setFontName(fontAdapter.getSelectedFontName());
        }
        CommonSetting.instance().setIsSrt(isSrtEnabled);
        CommonSetting.instance().setSrtSize(srtSize);
        RxBus.get().post("refresh", new CouponMp3Holder("srt"));
        Log.e("TAG", "saveVideoSetting: 保存成功");
    }
}
