/*
 * Runs a screen where the user builds a two-sided chat, decorates it with avatars and a
 * background, and turns it into a video job. Typed text becomes an "assistant" or "user"
 * StreamInfo, depending on the sbCode switch, and is appended to the list that ChatRVAdapter
 * shows. Both avatars and a custom background use the same pipeline: pickImage records pickTarget
 * and launches the picker, onPickResult starts a UCrop crop into the single cropPath file, and
 * onActivityResult routes the crop by pickTarget. Generation checks preconditions on the main
 * thread, then runs saveChatTweet on a worker thread. That method pulls view data through
 * runOnUiAndWait, saves screenshots, fills a DBWorkInfo and passes it to VideoWorkManager, whose
 * callback opens a preview dialog.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.activity.SelectBgmActivity;
import com.bl.twd.aiui.adapter.recyclerview.BaseClickAdapter;
import com.bl.twd.aiui.adapter.recyclerview.ChatRVAdapter;
import com.bl.twd.aiui.adapter.recyclerview.ColorAdapter;
import com.bl.twd.aiui.adapter.recyclerview.GraphicPictureBackdropRVAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.dialog.MessageDialog;
import com.bl.twd.binding.ChatTweetsBinding;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.TriggerCallback;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.data.VipManager;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.StreamInfo;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.ui.InputMethodHelper;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.RecyclerViewScreenshotHelper;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import logging.core.util.Logger;

/**
 * Implements InputMethodHelper, which supplies the showKeyboard call used when the role switch is
 * toggled.
 */
public class ChatTweetVBActivity extends BaseVBActivity<ChatTweetsBinding> implements InputMethodHelper {
    private final String tweetTitle = "聊天推文";
    /**
     * Preview image inside the avatar dialog. It is null until showHeadPicker has run once, and
     * onActivityResult loads each new avatar crop into it.
     */
    private ImageView headImageView;
    /**
     * Built once on first use and then reused. Its click listeners are registered again on every
     * showHeadPicker call, so they capture the StreamInfo that was tapped most recently.
     */
    private BottomDialog.Builder<BottomDialog.Builder<?>> headDialog;

    /**
     * Built lazily on first show, then kept for the life of the activity.
     */
    private BottomDialog.Builder<BottomDialog.Builder<?>> interfaceModeDialog;
    /**
     * Built lazily together with its adapters and seek bar wiring, so later opens keep the
     * previous tab and slider state.
     */
    private BottomDialog.Builder<BottomDialog.Builder<?>> bgDialog;

    /**
     * Sets up the window, the title bar, input handling, the chat list and the crop path.
     * pickImageLauncher is registered here because the Activity Result API only allows
     * registration before the activity is started.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView() {
        // The keyboard listener hides the bottom settings bar while the soft keyboard is showing,
        // so the input row is not crowded.
        ImmersionBar.with(this).titleBar(getBinding().includeTitle.titleLayout).fitsSystemWindows(true)
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .keyboardMode(16)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> onKeyboardChanged(isPopup, keyboardHeight))
                .init();

        setTitleText(tweetTitle);
        getBinding().includeTitle.rightTv.setText("生成视频");
        getBinding().includeTitle.rightTv.setTextColor(getColor(R.color.white));
        getBinding().includeTitle.rightTv.setBackgroundResource(R.drawable.rect_theme_30);

        // 初始化startActivityLauncher，而不是使用startActivityForResult
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onPickResult(result)
        );

        // 布局完成后调整内容区域高度
        getBinding().contentFl.post(() -> adjustCropHeight());

        // Toggling the role switch only brings the keyboard back. The switch state itself is read
        // later, in sendMessage, to decide who the next message belongs to.
        getBinding().sbCode.setOnCheckedChangeListener((buttonView, isChecked) -> onAssistantChecked(buttonView, isChecked));
        getBinding().sendTv.setOnClickListener(view -> onSendClick(view));
        getBinding().inputEt.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // 初始化适配器
        chatAdapter = new ChatRVAdapter(this);
        // The adapter works on streamInfos, and the deletes below mutate the list returned by
        // getItems directly.
        chatAdapter.setItems(streamInfos);

        // 点击相应的控件，实现相应的功能
        chatAdapter.setChildClickListener(R.id.del_tv, new BaseClickAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position) {
                // Deletion through the delete button happens immediately, unlike the long press,
                // which asks for confirmation first. The list is changed before notifyItemRemoved
                // so that the adapter sees the new size.
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyItemRemoved(position);
            }
        });

        chatAdapter.setChildClickListener(R.id.head_iv, new BaseClickAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position) {
                Logger.d("head_iv");
                // The tapped entry decides which side's avatar the dialog edits, through its
                // isAssistant flag.
                StreamInfo info = chatAdapter.getItems().get(position);
                showHeadPicker(info);
            }
        });

        // Long press opens a confirmation dialog. The position is captured now, but the removal
        // runs only when the user confirms.
        chatAdapter.setItemLongClickListener((parent, view, position) -> confirmDelete(parent, view, position));

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().recyclerView.setAdapter(chatAdapter);

        // Wires the bottom bar buttons and the title's Generate button.
        setClickListeners();

        // 设置图片裁剪路径
        cropPath = CommonConfig.getCropPath();
    }

    /**
     * The picker reports success with its own PickerConfig.RESULT_CODE rather than RESULT_OK. Any
     * other result, such as a cancel, leaves everything unchanged.
     */
    private void onPickResult(ActivityResult result) {
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            Intent data = result.getData();
            ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
            Logger.d(GsonUtils.beanToJson(select));

            // A null or empty selection ends the flow without cropping.
            if (select == null || select.isEmpty()) {
                return;
            }

            // Only the first item is used, which matches the max_select_count of 1 passed in
            // pickImage.
            Uri sourceUri = Uri.fromFile(new File(select.get(0).path));
            // 开始裁剪
            startCrop(sourceUri);
        }
    }

    private void onSendClick(View view) {
        sendMessage();
    }

    /**
     * Resets imageSelected so that OK is refused until a fresh crop arrives. The assistant maps to
     * pick target 1 and the left head, and the user maps to target 2 and the right head. Any
     * nonzero target makes onActivityResult treat the crop as an avatar.
     */
    private void showHeadPicker(StreamInfo info) {
        Logger.d(GsonUtils.beanToJson(info));
        if (info == null) {
            return;
        }
        imageSelected = false;
        if (headDialog == null) {
            headDialog = new BottomDialog.Builder<>(this);
            headDialog.setLayoutId(R.layout.dialog_image_select)
                    .setGravity(Gravity.CENTER)
                    .setAnimStyle(R.style.IOSAnimStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        }

        headDialog.setClickListener(R.id.head_iv, new BottomDialog.ClickListener<View>() {
                    @Override public void onClick(BottomDialog dialog, View view) {
                        if (info.isAssistant()) {
                            pickImage(1);
                        } else {
                            pickImage(2);
                        }
                    }
                }).
                setClickListener(R.id.cancel_tv, new BottomDialog.ClickListener<View>() {
                    @Override public void onClick(BottomDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).setClickListener(R.id.ok_tv, new BottomDialog.ClickListener<View>() {
                    @Override public void onClick(BottomDialog dialog, View view) {
                        Logger.d(GsonUtils.beanToJson(info));
                        // The crop file is checked first and the flag second. Background crops
                        // write the same cropPath, so an existing file alone does not prove that a
                        // new avatar was chosen in this dialog.
                        if (!FileUtil.isExist(cropPath) ) {
                            showShort("图片不存在");
                            return;
                        }

                        if (!imageSelected) {
                            showShort("请选择图片");
                            return;
                        }

                        if (info.isAssistant()) {
                            // The crop is copied to a per-side path before the adapter gets it.
                            // Otherwise the next crop, which overwrites cropPath, would change
                            // this avatar too.
                            FileUtil.copyFile(cropPath, CommonConfig.getRoleLeftImagePath());
                            chatAdapter.setLeftHeadUrl(CommonConfig.getRoleLeftImagePath());
                        } else {
                            FileUtil.copyFile(cropPath, CommonConfig.getRoleRightImagePath());
                            chatAdapter.setRightHeadUrl(CommonConfig.getRoleRightImagePath());
                        }
                        dialog.dismiss();
                    }
                }).setClickListener(R.id.select_tv, new BottomDialog.ClickListener<View>() {
                    @Override public void onClick(BottomDialog dialog, View view) {
                        if (info.isAssistant()) {
                            pickImage(1);
                        } else {
                            pickImage(2);
                        }
                    }
                });

        // Each time the dialog opens, the preview resets to the default role image, and caches are
        // skipped so that no earlier image shows through.
        headImageView = headDialog.findViewById(R.id.head_iv);
        Glide.with(this)
                .load(R.mipmap.ic_role_def)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(headImageView);

        headDialog.show();
    }

    /**
     * Passed to UCrop when the crop starts, and matched in onActivityResult to recognise the crop
     * result.
     */
    private final int cropRequestCode = 1000; // 定义一个唯一的请求代码
    /**
     * Set only when an avatar crop comes back, and cleared each time the avatar dialog opens.
     */
    private boolean imageSelected = false;

    /**
     * Offers a white or a black chat background. The tips text colour is switched with it so the
     * hint stays readable. The dialog stays open after a choice and closes only through close_iv
     * or an outside touch.
     */
    private void showInterfaceModeDialog() {
        // 弹出界面模式对话框
        if (interfaceModeDialog == null) {
            interfaceModeDialog = new BottomDialog.Builder<>(this);
            interfaceModeDialog.setLayoutId(R.layout.dialog_interface_mode)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.BottomAnimStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setClickListener(R.id.close_iv, new BottomDialog.ClickListener<View>() {
                        @Override public void onClick(BottomDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    }).setClickListener(R.id.white_tv, new BottomDialog.ClickListener<View>() {
                        @Override public void onClick(BottomDialog dialog, View view) {
                            getBinding().rvBgIv.setImageResource(R.color.white);
                            getBinding().tipsTv.setTextColor(getColor(R.color.title_color));
                        }
                    }).setClickListener(R.id.black_tv, new BottomDialog.ClickListener<View>() {
                        @Override public void onClick(BottomDialog dialog, View view) {
                            getBinding().rvBgIv.setImageResource(R.color.black);
                            getBinding().tipsTv.setTextColor(getColor(R.color.white));
                        }
                    });

        }

        interfaceModeDialog.show();
    }

    private void onInterfaceClick(View view) {
        showInterfaceModeDialog();
    }

    /**
     * Starts SelectBgmActivity without waiting for a result. saveChatTweet later reads the
     * background-music settings from CommonSetting.
     */
    private void onBgmClick(View view) {
        // 背景音乐
        Intent intent = new Intent(this, SelectBgmActivity.class);
        startActivity(intent);
    }

    /**
     * The single output file for every crop, background or avatar alike. Each new crop overwrites
     * it.
     */
    private String cropPath;
    // 图片选择器
    private ActivityResultLauncher<Intent> pickImageLauncher;

    /**
     * pickTarget is stored before the permission check, so it changes even when the method returns
     * early to ask for permission. The user then has to tap again to pick. In the shown code,
     * target 0 means background and any other value means avatar.
     */
    private void pickImage(int pickForWhat) {
        pickTarget = pickForWhat;
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgList = new ArrayList<>();
            msgList.add("存储权限用于选择图片素材");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msgList, permissionList);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // Limits selection to one image, which onPickResult reads at index 0.
        intent.putExtra("max_select_count", 1);
        pickImageLauncher.launch(intent);
    }

    /**
     * The checks run in a fixed order: non-empty chat, no running video task, storage permission,
     * then VIP. Non-VIP users are sent to the VIP centre instead of generating. The loading dialog
     * is shown before the work starts and is dismissed by the VideoWorkManager callbacks.
     */
    private void onGenerateClick(View view) {
        if (chatAdapter.getItems() == null || chatAdapter.getItems().isEmpty()) {
            showShort("生成失败，请输入内容");
            return;
        }

        // 存在正在执行的任务，直接返回
        if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
            return;
        }

        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> msgList = new ArrayList<>();
            msgList.add("存储权限用于保存生成的视频!");
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, msgList, permissionList);
            return;
        }

        if (VipManager.getInstance().isVip()) {
            showDialog("请稍后...");
            TaskExecutor.getInstance().execute(() -> saveChatTweet());
            // The usage event is recorded as soon as the work is submitted, before its outcome is
            // known.
            UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "聊天推文");
        } else {
            Utils.goVipCenter(this, 0);
        }
    }

    /**
     * Runs through post so that contentFl has been measured. The height becomes 9/16 of the width
     * using integer division; for example, width 1080 gives 9720 / 16 = 607. The stored size later
     * limits the result of the background crop.
     */
    private void adjustCropHeight() {
        ViewGroup.LayoutParams layoutParams = getBinding().contentFl.getLayoutParams();
        Logger.d("layoutParams.width = " + layoutParams.width + ";layoutParams.height = " + layoutParams.height);
        cropWidth = getBinding().contentFl.getMeasuredWidth();
        cropHeight = cropWidth * 9 / 16;
        layoutParams.height = cropHeight;
        Logger.d("layoutParams.width = " + layoutParams.width + ";layoutParams.height = " + layoutParams.height);
        getBinding().contentFl.setLayoutParams(layoutParams);
    }

    /**
     * The return value goes straight back to the long-click listener. The deletion itself waits
     * for onConfirm and uses the position captured when the item was pressed.
     */
    private boolean confirmDelete(RecyclerView parent, View view, int position) {
        DialogUtils.showMessageDialog(this, "温馨提示", "是否要删除？", "删除", "取消", new MessageDialog.MessageCallback() {
            @Override public void onConfirm() {
                chatAdapter.getItems().remove(position);
                chatAdapter.notifyItemRemoved(position);
                showShort("删除成功");
            }

            @Override public void onCancel() {
                showShort("取消删除");
            }
        });
        return false;
    }

    /**
     * A value of -1 means "not measured yet", which makes startCrop fall back to 1280x720.
     */
    private int cropWidth = -1;
    private int cropHeight = -1;
    /**
     * Shared between pickImage, startCrop and onActivityResult. It must still hold the target of
     * the current pick when the crop result arrives.
     */
    private int pickTarget = 0;

    /**
     * UCrop is started with start(this, cropRequestCode), so its result arrives here and not
     * through pickImageLauncher.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cropRequestCode && resultCode == RESULT_OK) {
            // A background crop sets imgId to -1 to mark a custom image. The URL then becomes the
            // source that applyBackdrop reloads.
            if (pickTarget == 0) {
                // 裁剪后的图片作为背景
                backdropBean.imgId = -1;
                backdropBean.imgUrl = cropPath;
                Glide.with(this)
                        .load(backdropBean.imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(backdropBean.imgId)
                        .into(getBinding().rvBgIv);
            } else {
                // 裁剪后的图片作为头像
                imageSelected = true;
                Glide.with(this)
                        .load(cropPath)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .error(R.mipmap.ic_role_def)
                        .into(headImageView);
            }
        }
    }

    /**
     * Output is a JPEG at quality 100 with a fixed aspect ratio. A background uses 16:9, capped at
     * the measured content size. An avatar uses 1:1, capped at 120x120. Both write to cropPath.
     */
    public void startCrop(Uri sourceUri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.black));
        options.setStatusBarColor(getResources().getColor(R.color.black));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setFreeStyleCropEnabled(false);

        // 启动裁剪
        if (pickTarget == 0) {
            // 如果裁剪框宽高其中一个为-1，则设置为默认值
            if (cropWidth == -1 || cropHeight == -1) {
                // Used when adjustCropHeight has not yet run, so the crop size still matches 16:9.
                cropWidth = 1280;
                cropHeight = 720;
            }

            UCrop.of(sourceUri, Uri.fromFile(new File(cropPath)))
                    .withAspectRatio(16, 9)
                    .withMaxResultSize(cropWidth, cropHeight)
                    .withOptions(options).start(this, cropRequestCode);
        } else {
            UCrop.of(sourceUri, Uri.fromFile(new File(cropPath)))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(120, 120)
                    .withOptions(options)
                    .start(this, cropRequestCode);
        }
    }

    // 文案持久化到本地
    // 并调用VideoWorkManager处理任务

    private void saveChatTweet() {
        // 截图，保存为png
        // 创建长截图
        Bitmap fullBMP = runOnUiAndWait(() -> RecyclerViewScreenshotHelper.createLongScreenshot(getBinding().recyclerView));
        // This method runs on a worker thread, so every view or adapter access goes through
        // runOnUiAndWait, which returns the result computed on the UI thread. A failed long
        // screenshot is only logged, and the job still goes ahead with whatever file is at that
        // path.
        if(fullBMP != null) {
            FileUtil.saveBitmapToFile(fullBMP, Bitmap.CompressFormat.PNG, CommonConfig.getChatTweetImagePath());
        } else {
            Logger.d("bitmap is null");
        }

        // The background view is captured through its drawing cache. createBitmap copies the
        // cached pixels, and that copy is saved as the background PNG.
        View view = getBinding().rvBgIv;
        Bitmap bitmap = runOnUiAndWait(() -> {
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            // 获取View的外形和内部的所有像素值，并存储在bitmap中
            return Bitmap.createBitmap(view.getDrawingCache());
        });
        if(bitmap != null) {
            FileUtil.saveBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, CommonConfig.getChatTweetImageBgPath());
        } else {
            Logger.d("bitmap is null");
        }

        // 内容
        DBWorkInfo dbWorkInfo = new DBWorkInfo();
        // The whole chat is stored as JSON in txt, which keeps each entry's role and content.
        dbWorkInfo.txt = runOnUiAndWait(() -> GsonUtils.beanToJson(chatAdapter.getItems()));
        dbWorkInfo.title = runOnUiAndWait(() -> getBinding().titleTipTv.getText().toString());
        dbWorkInfo.userId = UserProfile.userId;
        dbWorkInfo.status = "5";

        // If the title view is empty, the first message's content becomes the title.
        // onGenerateClick refused an empty list at the time of the click.
        String title = runOnUiAndWait(() -> getBinding().titleTipTv.getText().toString());
        if (StringUtil.isEmpty(title)) {
            title = runOnUiAndWait(() -> chatAdapter.getItems().get(0).getContent());
        }

        dbWorkInfo.title = title;
        // 背景音乐
        if (CommonSetting.instance().getIsBackgroundMusic()) {
            // The stored music setting holds semicolon-separated fields, and the second field is
            // the file path; for example, "x;/sdcard/a.mp3" gives "/sdcard/a.mp3". The path and
            // volume are recorded only when that file exists.
            String[] item = CommonSetting.instance().getBackgroundMusicPath().split(";");
            if (item != null && item.length > 1) {
                String path = item[1];
                if (FileUtil.isExist(path)) {
                    dbWorkInfo.bgmPath = path;
                    dbWorkInfo.bgmVolume = CommonSetting.instance().getBackgroundMusicVolume() + "";
                }
            }
        }
        // 视频比例 和 分辨率
        TextBean bean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
        // Ratio and resolution come from the option at the index saved in CommonSetting.
        dbWorkInfo.videoRatio = bean.radio;
        dbWorkInfo.resolution = bean.resolution;

        // Subtitle fields are filled only when subtitles are enabled. The font name comes from
        // FontManager, and colour and size are turned into strings.
        if (CommonSetting.instance().getIsSrt()) {
            // 字幕设置
            dbWorkInfo.videoSubtitle = FontManager.getInstance().getFontName();
            dbWorkInfo.videoSubtitlePosition = "";
            dbWorkInfo.videoSubtitleColor = CommonSetting.instance().getSrtColor() + "";
            dbWorkInfo.videoSubtitleSize = CommonSetting.instance().getSrtSize() + "";
        }
        // 图片
        dbWorkInfo.imagesUrl = CommonConfig.getChatTweetImagePath();
        dbWorkInfo.type = 4;
        // 插入到数据库中
        VideoWorkManager.getInstance().insertWork(dbWorkInfo);
        // The work is stored in the database first, then rendered at a 16:9 aspect, the same as
        // the background crop. onFailed shows the message and closes the loading dialog through
        // the UI thread. onSuccess posts the preview to the UI thread.
        VideoWorkManager.getInstance().generateVideo(dbWorkInfo, 16f / 9f, new RequestCallback2() {
            @Override public void onFailed(String msg) {
                showShort(msg);
                // 关闭加载框
                dismissLoading();
            }

            @Override public void onSuccess(String json) {
                // 显示预览对话框
                runOnUiThread(() -> showPreview(json));
            }

            private void dismissLoading() {
                runOnUiThread(() -> dismissDialog());
            }

            private void showPreview(String s) {
                Logger.d(s);
                // 显示预览对话框，并可保存视频
                dismissDialog();
                // Saving from the preview is checked step by step: storage permission, then login,
                // then VIP or a positive coin balance. Only after that is the file copied to the
                // MediaStore.
                DialogUtils.showVideoPreviewDialog(ChatTweetVBActivity.this, s, new TriggerCallback() {
                    @Override
                    public void onTrigger() {
                        if (!PermissionUtils.checkPermission(ChatTweetVBActivity.this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                            ArrayList<String> msgList = new ArrayList<>();
                            msgList.add("存储权限用于保存混音后的视频!");
                            ArrayList<String> permissionList = new ArrayList<>();
                            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                            Utils.goPermission(ChatTweetVBActivity.this, msgList, permissionList);
                            return;
                        }

                        if (!UserProfile.getInstance().isLogin()) {
                            Utils.goLogin(ChatTweetVBActivity.this);
                            return;
                        }

                        // Non-VIP users with zero or fewer coins get an upgrade tip instead.
                        // isFastDoubleClick(500) stops repeated taps from stacking tips.
                        if (!VipManager.getInstance().isVip() && CoinManager.getInstance().getCoins() <= 0) {
                            if (!Utils.isFastDoubleClick(500)) {
                                Utils.showTip(ChatTweetVBActivity.this, "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                                    @Override
                                    public void onItemsClick(int position) {
                                        if (position == 1) {
                                            Utils.goVipCenter(ChatTweetVBActivity.this, 0);
                                        }
                                    }
                                });
                            }
                            return;
                        } else {
                            FileUtil.saveToMediaStore(new File(s), ChatTweetVBActivity.this);
                        }
                    }
                });
            }
        });
    }

    private ChatRVAdapter chatAdapter;
    /**
     * Backing list handed to chatAdapter in initView.
     */
    private List<StreamInfo> streamInfos = new ArrayList<>();

    /**
     * Returns true when the input is empty and nothing was sent, and false after a message is
     * appended. A checked switch makes the message an "assistant" entry; otherwise it is "user".
     */
    private boolean sendMessage() {
        String content = getBinding().inputEt.getText().toString();

        if (StringUtil.isEmpty(content)) {
            showShort("请输入文案");
            return true;
        }

        boolean checked = getBinding().sbCode.isChecked();
        Logger.d("onEditorAction checked = " + checked);
        // 增加数据
        StreamInfo streamInfo;
        if (checked) {
            streamInfo = new StreamInfo("assistant");
        } else {
            streamInfo = new StreamInfo("user");
        }
        streamInfo.setContent(content);

        chatAdapter.appendItem(streamInfo);

        // After the first message, the chat area is shown and the hint is hidden. The scroll to
        // the bottom keeps the new message in view.
        getBinding().nestedScrollview.setVisibility(View.VISIBLE);
        // 隐藏提示
        getBinding().tipsTv.setVisibility(View.GONE);
        // 清空输入框
        getBinding().inputEt.setText("");
        getBinding().nestedScrollview.fullScroll(View.FOCUS_DOWN);

        return false;
    }

    /**
     * Only an Enter key-down sends. Editor actions delivered without a KeyEvent return false and
     * are left to the default handling. A handled Enter is consumed whether or not anything was
     * sent.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 检查是否是回车键动作
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 发送输入的内容
            if (sendMessage())
                return true;

            // 返回 true 表示已经处理了这个事件
            return true;
        }
        // 如果不是回车键或事件不是按下动作，则不处理
        return false;
    }

    /**
     * Moves the underline and the bold text to the image tab and shows only the image grid.
     * selectColorTab is the mirror of this.
     */
    private void selectImageTab(TextView imageTab, TextView colorTab, RecyclerView imageRecyclerView, RecyclerView colorRecyclerView, BottomDialog dialog, View view) {
        Utils.setBottomDrawable(this, imageTab, R.drawable.rect_black_7, 40, 10);
        colorTab.setCompoundDrawables(null, null, null, null);
        imageTab.setTypeface(null, Typeface.BOLD);
        colorTab.setTypeface(null, Typeface.NORMAL);
        imageRecyclerView.setVisibility(View.VISIBLE);
        colorRecyclerView.setVisibility(View.GONE);
    }

    private void selectColorTab(TextView colorTab, TextView imageTab, RecyclerView imageRecyclerView, RecyclerView colorRecyclerView, BottomDialog dialog, View view) {
        Utils.setBottomDrawable(this, colorTab, R.drawable.rect_black_7, 40, 10);
        imageTab.setCompoundDrawables(null, null, null, null);
        colorTab.setTypeface(null, Typeface.BOLD);
        imageTab.setTypeface(null, Typeface.NORMAL);
        imageRecyclerView.setVisibility(View.GONE);
        colorRecyclerView.setVisibility(View.VISIBLE);
    }

    private void onBackgroundClick(View view) {
        showBackgroundDialog();
    }

    /**
     * Toggling the role switch refocuses the input by showing the keyboard.
     */
    private void onAssistantChecked(CompoundButton buttonView, boolean isChecked) {
        showKeyboard(getBinding().inputEt);
    }

    /**
     * The bottom settings bar is hidden while the keyboard is up and restored when it closes.
     */
    private void onKeyboardChanged(boolean isPopup, int keyboardHeight) {
        if (isPopup) {
            getBinding().bottomLl.setVisibility(View.GONE);
        } else {
            getBinding().bottomLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The four buttons open the background, interface-mode and music screens, and start
     * generation.
     */
    private void setClickListeners() {
        // 为每个控件添加点击事件处理方法
        getBinding().backgroundSetting.setOnClickListener(view -> onBackgroundClick(view));
        getBinding().interfaceMode.setOnClickListener(view -> onInterfaceClick(view));
        getBinding().backgroundMusic.setOnClickListener(view -> onBgmClick(view));
        getBinding().includeTitle.rightTv.setOnClickListener(view -> onGenerateClick(view));
    }

    /**
     * On first use, builds the dialog, finds its views, and gives the listeners those captured
     * references. Preset images use a 3-column grid and colours a 12-column grid. The image tab
     * starts selected.
     */
    private void showBackgroundDialog() {
        if (bgDialog == null) {
            bgDialog = new BottomDialog.Builder<>(this);
            bgDialog.setLayoutId(R.layout.dialog_graphic_picture_background_setting)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.BottomAnimStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);

            TextView imageTab = bgDialog.findViewById(R.id.img_bg_tv);
            TextView colorTab = bgDialog.findViewById(R.id.color_bg_tv);
            RecyclerView imageRecyclerView = bgDialog.findViewById(R.id.recycler_view);
            RecyclerView colorRecyclerView = bgDialog.findViewById(R.id.recycler_view_color);
            TextView speedTv = bgDialog.findViewById(R.id.tv_speed);
            SeekBar speedSb = bgDialog.findViewById(R.id.sb_speed);

            GraphicPictureBackdropRVAdapter backdropAdapter = createBackdropAdapter();
            ColorAdapter colorAdapter = createColorAdapter();

            imageRecyclerView.setAdapter(backdropAdapter);
            imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

            colorRecyclerView.setAdapter(colorAdapter);
            colorRecyclerView.setLayoutManager(new GridLayoutManager(this, 12));

            Utils.setBottomDrawable(this, imageTab, R.drawable.rect_black_7, 40, 10);
            colorTab.setCompoundDrawables(null, null, null, null);
            imageTab.setTypeface(null, Typeface.BOLD);
            colorTab.setTypeface(null, Typeface.NORMAL);

            speedSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress maps linearly to alpha; for example, 50 gives 0.5. The label shows
                    // the raw progress value.
                    backdropBean.alpha = (progress / 100f);
                    speedTv.setText(String.valueOf(progress));
                }

                @Override public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // Alpha, and any image reload, is applied only when the thumb is released, not on
                // every change.
                @Override public void onStopTrackingTouch(SeekBar seekBar) {
                    applyBackdrop(false);
                }
            });

            bgDialog.setClickListener(R.id.iv_close, (dialog, view) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    })
                    .setClickListener(R.id.img_bg_tv, (dialog, view) -> selectImageTab(imageTab, colorTab, imageRecyclerView, colorRecyclerView, dialog, view))
                    .setClickListener(R.id.color_bg_tv, (dialog, view) -> selectColorTab(colorTab, imageTab, imageRecyclerView, colorRecyclerView, dialog, view))
                    .setClickListener(R.id.tv_ok, (dialog, view) -> dialog.dismiss());
        }

        bgDialog.show();
    }

    /**
     * Fills the palette from DataManager. Each item's title is later parsed as a colour string.
     */
    @NonNull private ColorAdapter createColorAdapter() {
        // 初始化颜色适配器
        ColorAdapter colorAdapter = new ColorAdapter();
        colorAdapter.setNewInstance(DataManager.getInstance().getColorPalette());
        // 设置点击事件
        colorAdapter.setOnItemClickListener((quickAdapter, view, pos) -> onColorSelected(colorAdapter, quickAdapter, view, pos));
        return colorAdapter;
    }

    /**
     * Holds the current background state: the preset image id (-1 when none or custom), the image
     * URL, the colour string, and the alpha set by the slider.
     */
    private TextBean backdropBean = new TextBean();

    /**
     * Clears both image fields so that a later applyBackdrop does not reload an image over the
     * chosen colour.
     */
    private void onColorSelected(ColorAdapter colorAdapter, com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int pos) {
        backdropBean.colorStr = colorAdapter.getItem(pos).title;
        backdropBean.imgId = -1;
        backdropBean.imgUrl = "";
        Logger.d(backdropBean.colorStr);
        setColorBackdrop(backdropBean.colorStr);
    }

    /**
     * The preset list comes from DataManager. Its entry with id -1 acts as the "pick my own"
     * option.
     */
    @NonNull private GraphicPictureBackdropRVAdapter createBackdropAdapter() {
        // 初始化背景图片适配器
        GraphicPictureBackdropRVAdapter adapter = new GraphicPictureBackdropRVAdapter();
        adapter.setNewInstance(DataManager.getInstance().getAvatarBackgrounds());
        // 设置点击事件
        adapter.setOnItemClickListener((quickAdapter, view, pos) -> onBackdropSelected(adapter, quickAdapter, view, pos));
        return adapter;
    }

    /**
     * The colour is stacked above the current drawable in a LayerDrawable, so an opaque colour
     * hides what lies beneath. Repeated picks nest further layers. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private void setColorBackdrop(String s) {
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(s));
        Drawable[] layers = new Drawable[2];
        layers[0] = getBinding().rvBgIv.getDrawable();
        layers[1] = colorDrawable;
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        getBinding().rvBgIv.setImageDrawable(layerDrawable);
    }

    /**
     * The image is reloaded only when a preset id or a custom URL is set. Glide loads imgUrl and
     * falls back to the imgId resource through error(). The saved alpha is applied to the view in
     * every case.
     */
    private void applyBackdrop(boolean resetProgress) {
        if (backdropBean.imgId != -1 || !StringUtil.isEmpty(backdropBean.imgUrl)) {
            Glide.with(this)
                    .load(backdropBean.imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(backdropBean.imgId)
                    .into(getBinding().rvBgIv);
        }
        getBinding().rvBgIv.setAlpha(backdropBean.alpha);
    }

    /**
     * An item with id -1 starts a background pick (target 0). Any other item copies its image id
     * and URL into backdropBean and shows the resource directly. Note that id and imgId are
     * separate fields.
     */
    private void onBackdropSelected(GraphicPictureBackdropRVAdapter adapter, com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int pos) {
        TextBean backdrop = adapter.getItem(pos);
        if (backdrop.id == -1) {
            pickImage(0);
        } else {
            backdropBean.imgId = backdrop.imgId;
            backdropBean.imgUrl = backdrop.imgUrl;

            Logger.d(GsonUtils.beanToJson(backdrop));
            getBinding().rvBgIv.setImageResource(backdrop.imgId);
        }
    }

}
