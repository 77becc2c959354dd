/*
 * Builds a screen where the user types text, styles it over a background image or colour, previews
 * it in a 9:16 frame and then renders it into a video. The text editor opens as soon as the screen
 * starts, and the text it returns is shown in contentText. The style, background and speed dialogs
 * all write into the shared textConfig, and applyPreviewStyle copies textConfig onto the preview
 * views. A local image goes from PickerActivity through UCrop to cropPath, and the crop result
 * comes back through onActivityResult. On generate, a worker thread captures the preview as PNGs,
 * stores a DBWorkInfo record and asks VideoWorkManager to render, with results handed back to the
 * UI thread.
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.twd.aiui.adapter.recyclerview.GraphicPictureBackdropRVAdapter;
import com.bl.twd.aiui.dialog.BaseDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.dialog.SpeedDialog;
import com.bl.twd.aiui.dialog.TextStyleDialog;
import com.bl.twd.binding.ScrollingTweetsBinding;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.TriggerCallback;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;

public class ScrollingTweetsActivity extends BaseVBActivity<ScrollingTweetsBinding> {
    /**
     * 标题栏文字
     */
    private final String title = "滚动推文";

    /**
     * 跳转返回结果(编辑文字、媒体选择)
     */
    private ActivityResultLauncher<Intent> editTextLauncher, mediaPickerLauncher;

    /**
     * File that UCrop writes its output to, set from CommonConfig.getCropPath() in initView.
     * onActivityResult later copies this same path into textConfig.imgUrl, so the crop target and
     * the displayed background are always the same file.
     */
    private String cropPath;

    /**
     * 背景图/颜色配置Dialog
     */
    private BaseDialog.DialogBuilder<BaseDialog.DialogBuilder<?>> backgroundDialog;

    /**
     * 倍速配置Dialog
     */
    private SpeedDialog.PresetBuilder speedDialog;

    /**
     * string文本(从编辑字幕页面返回的文本)
     */
    private String inputText;
    /**
     * TEXT样式配置
     */
    private TextBean textConfig = new TextBean();
    /**
     * 裁剪请求码
     */
    private int requestCode = 1000;
    /**
     * 字体样式Dialog
     */
    private TextStyleDialog.Builder textStyleDialog;

    /**
     * Both result launchers are registered before openEditText() at the end uses editTextLauncher,
     * as AndroidX requires registration before a launcher is first launched. RxBus registration
     * here is paired with unregister in onDestroy.
     */
    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().titleBar.titleLayout);
        RxBus.get().register(this);

        //标题栏及生成按钮
        getBinding2().titleBar.titleText.setText(title);
        getBinding2().titleBar.rightText.setText("生成视频");
        getBinding2().titleBar.rightText.setTextColor(getColor(R.color.white));
        getBinding2().titleBar.rightText.setBackgroundResource(R.drawable.rect_theme_30);

        // The starting text may come in as the "key" extra and may be null. It is passed back to
        // the editor as its initial value, and onEditResult checks it when the editor is
        // cancelled.
        Intent intent = getIntent();
        if (intent != null) {
            inputText = intent.getStringExtra("key");
        }
        // Both launchers use the plain StartActivityForResult contract. Each routes its result to
        // a dedicated handler, so the editor and the picker never share result handling.
        editTextLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onEditResult(result));
        mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onPickerResult(result));

        // post() defers the size fixes until after the first layout pass, so the
        // getMeasuredHeight() calls inside see real sizes instead of 0.
        getBinding2().textFrame.post(() -> {
            adjustTextWidth();
        });
        getBinding2().previewLayout.post(() -> {
            adjustPreviewSize();
        });
        getBinding2().contentLayout.post(() -> {
            logPreviewSize();
        });
        bindClickListeners();
        // cropPath must be set before startCrop can run, and startCrop can only be reached later
        // through the background dialog.
        cropPath = CommonConfig.getCropPath();

        //进入时打开文字编辑页
        openEditText();
    }

    /**
     * On RESULT_OK the returned text replaces inputText, and the empty placeholder is swapped for
     * the content layout. On any other result the screen closes only if no text has ever been
     * received. For example, cancelling the first editor launch with no "key" extra finishes the
     * activity, while a later cancel keeps the previous text on screen.
     */
    private void onEditResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                inputText = intent.getStringExtra("key");
                Logger.d(inputText);
                getBinding2().emptyLayout.setVisibility(View.GONE);
                getBinding2().contentLayout.setVisibility(View.VISIBLE);
                getBinding2().contentText.setText(inputText);
            }
        } else {
            if (StringUtil.isEmpty(inputText)) {
                finish();
            }

        }

    }

    /**
     * The picker reports success with PickerConfig.RESULT_CODE rather than RESULT_OK. Only the
     * first selected item is used, which matches max_select_count 1 in pickMedia. Its file path is
     * wrapped in a file Uri and sent to cropping.
     */
    private void onPickerResult(ActivityResult result) {
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            Intent intent = result.getData();
            ArrayList<Media> select = intent.getParcelableArrayListExtra("select_result");
            if (select != null && !select.isEmpty()) {
                Uri sourceUri = Uri.fromFile(new File(select.get(0).path));
                startCrop(sourceUri);
            }
        }
    }

    /**
     * Receives the UCrop result, because startCrop uses the legacy start call with requestCode
     * (1000) rather than a launcher. Setting imgId to -1 makes applyPreviewStyle skip the resource
     * branch and load the cropped file from imgUrl.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            textConfig.imgId = -1;
            textConfig.imgUrl = cropPath;
            applyPreviewStyle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Handles RxBus events posted on the "refresh" tag. Only events named "music" update the speed
     * dialog's music line, and any other name is ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("refresh")
    })
    public void onRefresh(CouponMp3Holder ev) {
        if (ev.name.equals("music")) {
            refreshMusicInfo();
        }
    }

    /**
     * 按钮监听事件
     */
    private void bindClickListeners() {
        getBinding2().titleBar.rightText.setOnClickListener(this::onGenerateClick);
        getBinding2().textFrame.setOnClickListener(this::onPreviewClick);
        getBinding2().editButton.setOnClickListener(this::onEditClick);//重写输入文字
        getBinding2().backgroundButton.setOnClickListener(this::onBackgroundClick);//背景配置
        getBinding2().styleButton.setOnClickListener(this::onStyleClick);//定义样式
        getBinding2().speedButton.setOnClickListener(this::onSpeedClick);//倍速滚动
    }

    /**
     * 字体设置（点击效果）设置弹窗显示
     */
    private void onStyleClick(View view) {
        showTextStyleDialog();
    }

    /**
     * 显示字体样式弹窗
     */
    private void showTextStyleDialog() {
        // The dialog is built once and then reused, so later opens keep the user's previous
        // choices. Each callback writes one field of textConfig and then re-applies the whole
        // preview style.
        if (textStyleDialog == null) {
            textStyleDialog = new TextStyleDialog.Builder(this);
            textStyleDialog.setCancelable(false);
            textStyleDialog.setCanceledOnTouchOutside(false);
            textStyleDialog.setListener(new TextStyleDialog.OnFontSettingListener() {
                @Override
                public void onLineIntervalChanged(int value) {
                    textConfig.lineInterval = value;
                    refreshPreview(true);
                }

                @Override
                public void onFontSizeChanged(int value) {
                    textConfig.fontSize = value;
                    refreshPreview(true);
                }

                @Override
                public void onFontIntervalChanged(int value) {
                    textConfig.fontInterval = value;
                    refreshPreview(true);
                }

                @Override
                public void onMarginChanged(int marginTop, int marginLeft, int marginRight) {
                    textConfig.top = marginTop;
                    textConfig.left = marginLeft;
                    textConfig.right = marginRight;
                    refreshPreview(true);
                }

                @Override
                public void onPermutationSelected(int position) {
                }

                @Override
                public void onFontSelected(TextBean textBean) {
                    textConfig.ttfId = textBean.ttfId;
                    // The font file is expected in the app cache directory under the selected
                    // bean's title. The absolute path and the ttfId are both stored on textConfig.
                    textConfig.fontPath = new File(getCacheDir(), textBean.title).getAbsolutePath();
                    refreshPreview(true);
                }

                @Override
                public void onColorSelected(String color) {
                    Logger.d("color = " + color);
                    textConfig.fontColorStr = color;
                    refreshPreview(false);
                }
            });
        }
        textStyleDialog.show();
    }

    private void onEditClick(View view) {//编辑文字的点击事件
        openEditText();
    }

    /**
     * 跳转到文字编辑页
     */
    private void openEditText() {
        // The current inputText is passed as "key" so the editor opens with the existing text. The
        // result always comes back through onEditResult.
        Intent intent = new Intent(ScrollingTweetsActivity.this, EditeTextActivity.class);
        intent.putExtra("key", inputText);
        editTextLauncher.launch(intent);
    }

    /**
     * 应用预览配置样式
     */
    private void applyPreviewStyle() {
        // Clears every earlier background first, so an old image or colour cannot remain under the
        // new one. It then applies exactly one source in priority order: a resource id that is
        // neither 0 nor -1, then imgUrl, then colorStr. For example, after a colour pick imgId is
        // -1 and imgUrl is "", so the colour branch runs. After a crop imgId is -1 and imgUrl is
        // cropPath, so the image branch runs.
        getBinding2().backgroundImage.setImageDrawable(null);
        getBinding2().backgroundImage.setBackground(null);
        getBinding2().backgroundImage.setBackgroundColor(Color.TRANSPARENT);
        Logger.d(getBinding2().previewLayout.getMeasuredHeight() + "--" + getBinding2().previewLayout.getMeasuredWidth());
        if (textConfig.imgId != -1 && textConfig.imgId != 0) {
            getBinding2().backgroundImage.setBackgroundResource(textConfig.imgId);
        } else if (StringUtil.isNotBlank(textConfig.imgUrl)) {
            ImageLoader.with(ScrollingTweetsActivity.this).placeholder(textConfig.imgId).load(textConfig.imgUrl).into(getBinding2().backgroundImage);
        } else if (StringUtil.isNotBlank(textConfig.colorStr)) {
            // colorStr must be a format that Color.parseColor accepts, such as "#RRGGBB",
            // otherwise parseColor throws IllegalArgumentException. The same rule applies to
            // fontColorStr below.
            getBinding2().backgroundImage.setBackgroundColor(Color.parseColor(textConfig.colorStr));
        }
        // alpha lies between 0 and 1 because the background dialog's seek bar sets it as progress
        // / 100.
        getBinding2().backgroundImage.setAlpha(textConfig.alpha);

        // fontSize is treated as sp and converted to pixels, so the size is set with the PX unit
        // to avoid scaling it twice.
        getBinding2().contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(textConfig.fontSize));
        if (StringUtil.isNotEmpty(textConfig.fontColorStr)) {
            getBinding2().contentText.setTextColor(Color.parseColor(textConfig.fontColorStr));
        }
        // -1 means "leave unchanged" for both spacing fields. Letter spacing is in ems, so
        // fontInterval 10 gives 10 / 50 = 0.2 em.
        if (textConfig.fontInterval != -1) {
            getBinding2().contentText.setLetterSpacing(textConfig.fontInterval / 50f);
        }
        if (textConfig.lineInterval != -1) {
            // lineInterval is added as extra pixels per line, and the multiplier is kept at 1.0.
            getBinding2().contentText.setLineSpacing(textConfig.lineInterval, 1.0f);
        }
        // The left, top and right margins are stored in dp and applied as pixel padding. The
        // bottom padding is always 0.
        getBinding2().contentText.setPadding(Utils.dip2px(textConfig.left), Utils.dip2px(textConfig.top), Utils.dip2px(textConfig.right), 0);
    }

    /**
     * 倍速、背景音乐配置
     */
    private void showSpeedDialog() {
        // Built once and reused. refreshMusicInfo is called right after creation because it
        // returns early while speedDialog is still null. The chosen speed is stored as
        // textConfig.frameRate and later copied into the work record.
        if (speedDialog == null) {
            speedDialog = new SpeedDialog.PresetBuilder(this);
            speedDialog.setOnSpeedChangeListener(new SpeedDialog.OnSpeedChangeListener() {
                @Override
                public void onSpeedChanged(int speed) {
                    textConfig.frameRate = speed;
                    refreshPreview(false);
                }
            });
            refreshMusicInfo();
        }
        speedDialog.show();
    }

    /**
     * 背景图片、颜色配置
     */
    private void showBackgroundDialog() {
        // Built once, so tab state, grid scroll position and seek bar position persist between
        // opens. The dialog starts on the image tab with the image grid visible.
        if (backgroundDialog == null) {
            backgroundDialog = new BaseDialog.DialogBuilder<>(this);
            backgroundDialog.setContentView(R.layout.dialog_graphic_picture_background_setting).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimStyle).setCancelable(true).setCanceledOnTouchOutside(true);
            TextView imgBgTv = backgroundDialog.findViewById(R.id.img_bg_tv);
            TextView colorBgTv = backgroundDialog.findViewById(R.id.color_bg_tv);
            RecyclerView recyclerView = backgroundDialog.findViewById(R.id.recycler_view);
            RecyclerView recyclerViewColor = backgroundDialog.findViewById(R.id.recycler_view_color);
            TextView speedText = backgroundDialog.findViewById(R.id.tv_speed);
            SeekBar speedBar = backgroundDialog.findViewById(R.id.sb_speed);

            GraphicPictureBackdropRVAdapter adapter = createBackdropAdapter();
            ColorAdapter colorAdapter = createColorAdapter();
            recyclerView.setAdapter(adapter);
            // Background images are shown in a 3-column grid and colour swatches in a 12-column
            // grid.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerViewColor.setAdapter(colorAdapter);
            recyclerViewColor.setLayoutManager(new GridLayoutManager(this, 12));

            // Initial tab styling matches setImageBackgroundMode: the image tab is underlined and
            // bold, and the colour tab is plain.
            Utils.setBottomDrawable(this, imgBgTv, R.drawable.rect_black_7, 40, 10);
            colorBgTv.setCompoundDrawables(null, null, null, null);
            imgBgTv.setTypeface(null, Typeface.BOLD);
            colorBgTv.setTypeface(null, Typeface.NORMAL);

            // Every progress change updates textConfig.alpha and the label at once, but the
            // preview is re-applied only when the touch ends. For example, progress 40 gives alpha
            // 0.4 and the label "40".
            speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textConfig.alpha = progress / 100f;
                    speedText.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    refreshPreview(false);
                }
            });

            // Close and OK both only dismiss the dialog. Changes are already applied as each item
            // is picked, so neither button commits anything.
            backgroundDialog.setOnClickListener(R.id.iv_close, (dialog, v) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }).setOnClickListener(R.id.img_bg_tv, (dialog, v) -> {
                setImageBackgroundMode(imgBgTv, colorBgTv, recyclerView, recyclerViewColor, dialog, v);
            }).setOnClickListener(R.id.color_bg_tv, (dialog, v) -> {
                setColorBackgroundMode(colorBgTv, imgBgTv, recyclerView, recyclerViewColor, dialog, v);
            }).setOnClickListener(R.id.tv_ok, (dialog, v) -> {
                dialog.dismiss();
            });
        }
        backgroundDialog.show();
    }

    /**
     * Switches the dialog to the image tab: moves the underline drawable and bold style to the
     * image label, shows the image grid and hides the colour grid.
     */
    private void setImageBackgroundMode(TextView imgBgTv, TextView colorBgTv, RecyclerView recyclerView,
                                        RecyclerView recyclerViewColor, BaseDialog dialog, View v) {
        Utils.setBottomDrawable(this, imgBgTv, R.drawable.rect_black_7, 40, 10);
        colorBgTv.setCompoundDrawables(null, null, null, null);
        imgBgTv.setTypeface(null, Typeface.BOLD);
        colorBgTv.setTypeface(null, Typeface.NORMAL);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerViewColor.setVisibility(View.GONE);
    }

    /**
     * Mirror of setImageBackgroundMode for the colour tab: underlines and bolds the colour label,
     * shows the colour grid and hides the image grid.
     */
    private void setColorBackgroundMode(TextView colorBgTv, TextView imgBgTv, RecyclerView recyclerView,
                                        RecyclerView recyclerViewColor, BaseDialog dialog, View v) {
        Utils.setBottomDrawable(this, colorBgTv, R.drawable.rect_black_7, 40, 10);
        imgBgTv.setCompoundDrawables(null, null, null, null);
        colorBgTv.setTypeface(null, Typeface.BOLD);
        imgBgTv.setTypeface(null, Typeface.NORMAL);
        recyclerView.setVisibility(View.GONE);
        recyclerViewColor.setVisibility(View.VISIBLE);
    }

    private void onBackgroundClick(View view) {
        showBackgroundDialog();
    }

    @NonNull
    private GraphicPictureBackdropRVAdapter createBackdropAdapter() {
        GraphicPictureBackdropRVAdapter adapter = new GraphicPictureBackdropRVAdapter();
        List<TextBean> backgrounds = DataManager.getInstance().getAvatarBackgrounds();
        adapter.setNewInstance(backgrounds);
        adapter.setOnItemClickListener((adapter1, view, position) -> onBackdropItemClick(adapter, adapter1, view, position));
        return adapter;
    }

    /**
     * Without MANAGE_EXTERNAL_STORAGE it sends the user to the permission flow with a rationale
     * string and returns without opening the picker. The user has to tap the item again after
     * granting. With the permission it opens the picker in image mode for a single item.
     */
    private void pickMedia() {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> list = new ArrayList<>();
            list.add("存储权限用于选择图片素材");
            ArrayList<String> array = new ArrayList<>();
            array.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(ScrollingTweetsActivity.this, list, array);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        mediaPickerLauncher.launch(intent);
    }

    @NonNull
    private ColorAdapter createColorAdapter() {
        ColorAdapter adapter = new ColorAdapter();
        List<TextBean> backgrounds = DataManager.getInstance().getColorPalette();
        adapter.setNewInstance(backgrounds);
        adapter.setOnItemClickListener((adapter1, view, position) -> onColorItemClick(adapter, adapter1, view, position));
        return adapter;
    }

    /**
     * An item whose id is -1 stands for "choose a local image" and starts the picker, then crop.
     * Any other item copies both imgId and imgUrl. applyPreviewStyle uses the resource id if it is
     * neither 0 nor -1, and otherwise the URL.
     */
    private void onBackdropItemClick(GraphicPictureBackdropRVAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        TextBean bean = adapter.getItem(position);
        if (bean.id == -1) {
            //选择本地图片
            pickMedia();
        } else {
            textConfig.imgId = bean.imgId;
            textConfig.imgUrl = bean.imgUrl;
            applyPreviewStyle();
        }
    }

    /**
     * The colour string is stored in the item's title. imgId is set to -1 and imgUrl to "" so that
     * applyPreviewStyle reaches its colour branch.
     */
    private void onColorItemClick(ColorAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        TextBean bean = adapter.getItem(position);
        textConfig.colorStr = bean.title;
        textConfig.imgId = -1;
        textConfig.imgUrl = "";
        Logger.d(textConfig.colorStr);
        applyPreviewStyle();
    }

    /**
     * Every style change goes through here, and each call leads to a full applyPreviewStyle pass.
     */
    private void refreshPreview(boolean needResetSize) {
        applyPreviewStyle();
    }

    private void onSpeedClick(View view) {//变速滚动的按钮点击事件
        // 倍速滚动
        showSpeedDialog();
    }

    /**
     * 刷新倍速弹窗中的背景音乐信息
     */
    private void refreshMusicInfo() {
        if (speedDialog == null) {
            return;
        }
        String musicName = CommonSetting.instance().getBackgroundMusicName();
        if (StringUtil.isEmpty(musicName) || !CommonSetting.instance().getIsBackgroundMusic()) {
            musicName = "无";
        }
        speedDialog.setMusicText(String.format("%s | 音量：%s", musicName, CommonSetting.instance().getBackgroundMusicVolume()));
    }

    private void onPreviewClick(View view) {
        //打开文字编辑页
        openEditText();
    }

    // 调整文字宽度
    private void adjustTextWidth() {
        int height = getBinding2().textFrame.getMeasuredHeight();
        int width = (int) (height / 16f * 9);
        Logger.d(height + "--" + width);
        ViewGroup.LayoutParams layoutParams = getBinding2().textFrame.getLayoutParams();
        layoutParams.width = width;
        getBinding2().textFrame.setLayoutParams(layoutParams);
    }

    /**
     * Applies the same 9:16 rule to the preview and pins its height to the measured value. For
     * example, 1280 px high gives a width of 720 px. That matches the 0.5625 ratio passed to the
     * video generator.
     */
    private void adjustPreviewSize() {
        int height = getBinding2().previewLayout.getMeasuredHeight();
        int measuredWidth = getBinding2().previewLayout.getMeasuredWidth();
        int width = (int) (height / 16f * 9);
        Logger.d(height + "--width = " + width + "--measuredWidth = " + measuredWidth);
        ViewGroup.LayoutParams layoutParams = getBinding2().previewLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        getBinding2().previewLayout.setLayoutParams(layoutParams);
        Logger.d(getBinding2().previewLayout.getMeasuredHeight() + "--" + getBinding2().previewLayout.getMeasuredWidth());
    }

    private void logPreviewSize() {
        int h = getBinding2().contentLayout.getMeasuredHeight();
        int w = getBinding2().contentLayout.getMeasuredWidth();
        Logger.d("measuredHeight = " + h + ";measuredWidth = " + w);
    }

    /**
     * Checks run in this order: storage permission, non-empty text, no render already running,
     * login, then VIP. A non-VIP user is sent to the VIP center. The text is read here on the UI
     * thread before the worker starts. The progress dialog opened here is dismissed by the
     * generateVideo callbacks. The analytics event fires when the task is queued, not when
     * rendering succeeds.
     */
    private void onGenerateClick(View view) {
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> list = new ArrayList<>();
            list.add("存储权限用于保存生成的视频!");
            ArrayList<String> array = new ArrayList<>();
            array.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, list, array);
            return;
        }
        String content = getBinding2().contentText.getText().toString();
        if (StringUtil.isEmpty(content)) {
            showToast("生成失败，请输入内容");
        } else if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
        } else if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(this);
        } else if (ChargeManager.getInstance().isVip()) {
            showDialog("生成中...");
            TaskExecutor.getInstance().execute(() -> {
                generateVideo(content);
            });
            UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", title);
        } else {
            Utils.goVipCenter(this, 0);
        }
    }


    /**
     * Runs on a TaskExecutor thread. It builds and stores a DBWorkInfo record and then starts
     * rendering. The record takes its speed from textConfig and its music and subtitle settings
     * from CommonSetting.
     */
    private void generateVideo(String txt) {
        // Two PNGs are written: the text view alone and the whole preview with background. Only
        // the text image path is stored in imagesUrl.
        // Views are measured and drawn on the UI thread; this thread waits for each capture.
        Bitmap bitmap = runOnUiAndWait(() -> captureView(getBinding2().contentText));
        if (bitmap != null) {
            FileUtil.saveBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, CommonConfig.getChatTweetImagePath());
        } else {
            Logger.d("bitmap is null");
        }

        Bitmap bgBitmap = runOnUiAndWait(() -> captureView(getBinding2().previewLayout));
        if (bgBitmap != null) {
            FileUtil.saveBitmapToFile(bgBitmap, Bitmap.CompressFormat.PNG, CommonConfig.getChatTweetImageBgPath());
        } else {
            Logger.d("bitmap is null");
        }
        DBWorkInfo dbWorkInfo = new DBWorkInfo();
        dbWorkInfo.txt = txt;
        dbWorkInfo.userId = UserProfile.userId;
        dbWorkInfo.status = "5";
        dbWorkInfo.frameRate = textConfig.frameRate;
        if (CommonSetting.instance().getIsBackgroundMusic()) {
            String path = CommonSetting.instance().getBackgroundMusicPath();
            // The stored music setting holds several parts separated by ";", and the second part
            // is used as the file path. For example, "x;y" gives "y". Music is attached only when
            // that file exists.
            String[] split = path.split(";");
            if (split != null && split.length > 1 && FileUtil.isExist(split[1])) {
                dbWorkInfo.bgmPath = split[1];
                dbWorkInfo.bgmVolume = "" + CommonSetting.instance().getBackgroundMusicVolume();
            }
        }
        // Ratio and resolution always come from the first entry of DataManager.getRatioOptions().
        TextBean textBean = DataManager.getInstance().getRatioOptions().get(0);
        dbWorkInfo.videoRatio = textBean.radio;
        dbWorkInfo.resolution = textBean.resolution;
        // Subtitle fields are filled only when subtitles are enabled, using the current font name
        // and the colour and size from CommonSetting.
        if (CommonSetting.instance().getIsSrt()) {
            dbWorkInfo.videoSubtitle = FontManager.getInstance().getFontName();
            dbWorkInfo.videoSubtitlePosition = "";
            dbWorkInfo.videoSubtitleColor = "" + CommonSetting.instance().getSrtColor();
            dbWorkInfo.videoSubtitleSize = CommonSetting.instance().getSrtSize() + "";
        }
        dbWorkInfo.imagesUrl = CommonConfig.getChatTweetImagePath();
        dbWorkInfo.type = 5;
        VideoWorkManager.getInstance().insertWork(dbWorkInfo);
        // 0.5625f is 9 / 16, the same aspect ratio used for the preview and the crop. On success
        // the result path is handled on the UI thread. On failure the message is shown and the
        // progress dialog is dismissed on the UI thread.
        VideoWorkManager.getInstance().generateVideo(dbWorkInfo, 0.5625f, new RequestCallback2() {
            @Override
            public void onSuccess(String value) {
                runOnUiThread(() -> {
                    showVideoResult(value);
                });
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
                runOnUiThread(() -> {
                    finishGeneration();
                });
            }

            private void finishGeneration() {
                dismissDialog();
            }

            private void showVideoResult(String value) {
                Logger.d(value);

                dismissDialog();
                // Saving from the preview dialog checks storage permission, then login. It saves
                // to the gallery for VIP users or users with coins left. Otherwise it shows the
                // VIP tip, at most once per 500 ms of taps. Index 1 is the second button, "开通",
                // which opens the VIP center.
                DialogUtils.showVideoPreviewDialog(ScrollingTweetsActivity.this, value, new TriggerCallback() {
                    @Override
                    public void onTrigger() {
                        if (!PermissionUtils.checkPermission(ScrollingTweetsActivity.this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add("存储权限用于保存混音后的视频!");
                            ArrayList<String> array = new ArrayList<>();
                            array.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                            Utils.goPermission(ScrollingTweetsActivity.this, list, array);
                            return;
                        }
                        if (!UserProfile.getInstance().isLogin()) {
                            Utils.goLogin(ScrollingTweetsActivity.this);
                        } else if (ChargeManager.getInstance().isVip() || CoinManager.getInstance().getCoins() > 0) {
                            FileUtil.saveMediaFileToGallery(ScrollingTweetsActivity.this, new File(value));
                        } else {
                            if (!Utils.isFastDoubleClick(500)) {
                                Utils.showTip(ScrollingTweetsActivity.this, "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                                    @Override
                                    public void onItemsClick(int position) {
                                        if (position == 1) {
                                            Utils.goVipCenter(ScrollingTweetsActivity.this, 0);
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });
    }

    @NonNull
    private Bitmap captureView(View view) {

        // 打印预览区域尺寸
        int height = getBinding2().previewLayout.getMeasuredHeight();
        int width = getBinding2().previewLayout.getMeasuredWidth();

        Logger.d(height + "--" + width);
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        Logger.d("width2=" + viewWidth + ",height2=" + viewHeight);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();

        Logger.d("width2=" + measuredWidth + ",height2=" + measuredHeight);

        // 创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);

        // 创建Canvas并绘制View
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Crops into cropPath at a fixed 9:16 ratio, with free-style crop off so the user cannot
     * change the ratio. Output is at most 750x1334 JPEG at quality 100. It starts with requestCode
     * so the result arrives in onActivityResult rather than through a launcher.
     */
    public void startCrop(Uri source) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.black));
        options.setStatusBarColor(getResources().getColor(R.color.black));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(false);
        UCrop uCrop = UCrop.of(source, Uri.fromFile(new File(cropPath))).
                withAspectRatio(9, 16).
                withMaxResultSize(750, 1334).
                withOptions(options);
        uCrop.start(this, requestCode);
    }

}
