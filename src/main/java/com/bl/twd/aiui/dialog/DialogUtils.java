/*
 * Static helpers that build, show and wire up the app's dialogs, each driven only by its arguments
 * and a few shared settings. Three kinds of dialog are used: the BottomDialog builder with
 * per-view click listeners, a platform AlertDialog whose window content is swapped for a custom
 * layout after show(), and a plain themed Dialog with its window gravity, animation and size set
 * by hand. User choices go back to the caller through the listener or callback that was passed in.
 * Persistent state lives in CommonSetting and SPUtils: the count of free camera uses, the flag for
 * the next-step tip, and the rewrite intensity. Views are looked up only after the dialog is
 * shown, so that lookups find the inflated content.
 */
package com.bl.twd.aiui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.baseutils.router.ToastUtils;
import com.bl.baseutils.widget.ClearEditText;
import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.CameraActivity2;
import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.activity.mine.HelpActivity;
import com.bl.twd.aiui.adapter.recyclerview.AspectRatioAdapter;
import com.bl.twd.aiui.adapter.recyclerview.DrawingMethodRVAdapter;
import com.bl.twd.anchor.VideoItem;
import com.bl.twd.callback.ActionListener;
import com.bl.twd.callback.DialogCallback;
import com.bl.twd.callback.IntCallback;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.TriggerCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.DeviceInformation;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.utils.ScreenUtils;
import com.dmcbig.mediapicker.PickerConfig;
import com.mi.milink.core.utils.CoreUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;
import logging.core.util.Logger;


public class DialogUtils {

    /**
     * Shows a centered notice from dialog_declaration_dialog that back presses and outside touches
     * cannot close, so the only way out is the tv_apply button, which dismisses it.
     */
    public static void showDeclarationDialog(Activity activity){
        BottomDialog.Builder<?> builder = new BottomDialog.Builder<>(activity);
        builder.setContentView(R.layout.dialog_declaration_dialog)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setClickListener(R.id.tv_apply, (dialog1, v) -> dialog1.dismiss());
        builder.show();

    }

    /**
     * Asks the user to name a finished video, then copies the video file into the works folder and
     * adds it to the media store. The name field is prefilled from videoItem.lrcFileName and the
     * description from videoItem.name, falling back to the app name. Both fields of videoItem are
     * written back here, so the caller's object changes even when the user closes the dialog
     * without saving.
     */
    public static void showSaveVideoDialog(Activity activity, VideoItem videoItem, String mP3FilePath){
        // Creating a dialog on a finishing or absent activity would fail when its window is added,
        // so the method does nothing then.
        if(activity == null || activity.isFinishing()){
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.DialogStyle).setTitle("").setMessage("").create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        alertDialog.setView(inflater.inflate(R.layout.dialog_note_new, null));
        alertDialog.show();
        // Width is 90% of the device width, for example 972 px on a 1080 px screen. Layout and
        // content are set only after show(), because the window's decor is in place only once the
        // dialog is showing.
        alertDialog.getWindow().setLayout((int) (DeviceInformation.getDeviceWidth(activity) * 0.9),
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Replaces the whole window content with dialog_note_new, so every view below is found
        // through getWindow() rather than through the view given to setView.
        alertDialog.getWindow().setContentView(R.layout.dialog_note_new);
        ClearEditText nameEdit = alertDialog.getWindow().findViewById(R.id.titleId);
        // Runs on the looper of the calling thread. On message 1 it focuses the name field, puts
        // the cursor at the end of the text and asks the input method to show the keyboard.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    nameEdit.setFocusable(true);
                    nameEdit.setFocusableInTouchMode(true);
                    nameEdit.requestFocus();
                    nameEdit.setSelection(nameEdit.getText().length());
                    if (activity != null) {
                        InputMethodManager inputManager = (InputMethodManager)
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(nameEdit, 0);
                    }
                }
            }
        };
        TextView titleView = alertDialog.getWindow().findViewById(R.id.title);
        titleView.setText(R.string.text_input_title);
        // The 100 ms delay lets the dialog window gain focus before showSoftInput is called; a
        // request made earlier may not raise the keyboard.
        handler.sendEmptyMessageDelayed(1, 100);
        String text = "";
        if(!StringUtil.isEmpty(videoItem.lrcFileName)) {
            text = videoItem.lrcFileName;
            // Long names are cut to their first 29 characters. A 35-character name keeps 29
            // characters, while a name of exactly 30 characters stays as it is.
            if (text.length() > 30) {
                text = text.substring(0, 29);
            }
        }
        nameEdit.setText(text);
        videoItem.lrcFileName =text;
        EditText descEdit = alertDialog.getWindow().findViewById(R.id.descId);
        if(videoItem.name != null && !videoItem.name.isEmpty()){
            descEdit.setText( videoItem.name);
        }else {
            descEdit.setText(activity.getString(R.string.app_name) + "-专业配音服务软件");
        }
        ImageView mCloseIv = alertDialog.getWindow().findViewById(R.id.m_close_iv);
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TextView sureTv = alertDialog.getWindow().findViewById(R.id.m_sure_tv);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without MANAGE_EXTERNAL_STORAGE this opens the permission flow and leaves the
                // dialog open, so the user can press save again after granting access.
                if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> permissionMsgList = new ArrayList<>();
                    permissionMsgList.add("存储权限用于保存视频到本地sd卡");
                    ArrayList<String> scopeList = new ArrayList<>();
                    scopeList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(activity, permissionMsgList, scopeList);
                } else {
                    String m_input_text = nameEdit.getText().toString();
                    m_input_text = StringUtil.deleteSpecialChar(m_input_text);
                    // The file base name is lyric + "-" + the typed name with special characters
                    // removed by StringUtil.deleteSpecialChar and all spaces removed. For example,
                    // lyric "song" and input "my clip" give "song-myclip".
                    videoItem.lrcFileName =  videoItem.lyric + "-" + m_input_text.replaceAll(" ", "");
                    // remark must not be null here. When it equals this literal, sourcePath
                    // supplies the file extension; every other video gets ".mp4".
                    if(videoItem.remark.equals("格式转化")){
                        videoItem.mp3FileName = videoItem.lrcFileName + "."+videoItem.sourcePath;
                    }else {
                        videoItem.mp3FileName = videoItem.lrcFileName + ".mp4";
                    }
                    Logger.log("sssssss==" + videoItem.toString());
                    // Copies from imagePath to the works path plus the new file name. Only the
                    // success callback registers the copy with the media store, as video/mp4, and
                    // shows the toast, on the UI thread.
                    FileUtil.copyFile(videoItem.imagePath, CommonConfig.getWorksPath() + videoItem.mp3FileName, new RequestCallback2() {
                        @Override
                        public void onSuccess(String path) {
                            CoreUtils.runOnUiThread(() -> {
                                FileUtil.saveToMediaStore(activity,path,"video/mp4");
                                ToastUtils.show(activity, "保存相册成功");
                            });
                        }
                    });
                    // Dismisses right after starting the copy and does not wait for the callback,
                    // so the toast can appear after the dialog is gone.
                    alertDialog.dismiss();
                }
            }
        });
    }

    public static void showMessageDialog(Context context, String title, String msg, String confirmText, String cancelText, MessageDialog.MessageListener listener) {
        MessageDialog messageDialog = new MessageDialog(context,listener);
        messageDialog.setCancelable(true);
        // With an empty msg, title becomes the body and no title is set. Otherwise title is
        // the title and msg is the body.
        if (StringUtil.isEmpty(msg)) {
            messageDialog.showWithButtons(title, cancelText, confirmText);
        } else {
            messageDialog.setTitle(title);
            messageDialog.showWithButtons(msg, cancelText, confirmText);
        }
    }

    /**
     * Plays playUrl in a looping preview inside a centered dialog. The download button forwards to
     * callback and does not close the dialog.
     */
    public static void showVideoPreviewDialog(Activity activity, String playUrl, TriggerCallback callback){
        Log.e("ddd","playURL= "+ playUrl);
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View contentView = View.inflate(activity, R.layout.dialog_preview_video, null);
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setWindowAnimations(R.style.IOSAnimStyle);
            // The window is 80% of the screen width, for example 864 px on a 1080 px screen, and
            // its height wraps the content.
            dialogWindow.setLayout((int) (ScreenUtils.getScreenWidth(activity) * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        GradientView downloadPreviewVideoBtn = dialog.findViewById(R.id.download_preview_video_btn);

        SampleCoverVideo previewVideoPlayer = dialog.findViewById(R.id.preview_video_player);

        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Plays without caching, loops, and uses a center-cropped thumbnail. The player's own
        // title, back and fullscreen controls are hidden right after the build, and playback
        // starts at once.
        new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(playUrl)
                .setCacheWithPlay(false)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setNeedOrientationUtils(false)
                .setLooping(true)
                .setSeekRatio(1.0f)
                .build(previewVideoPlayer);
        previewVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        previewVideoPlayer.getBackButton().setVisibility(View.GONE);
        previewVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        previewVideoPlayer.startPlayLogic();
        // The player is released only on cancel, which covers back presses and outside touches. A
        // dismiss() from other code would leave it running.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                previewVideoPlayer.getCurrentPlayer().release();
            }
        });
        downloadPreviewVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.onTrigger();
                }
            }
        });
    }

    /**
     * Shows a full-screen progress dialog and returns it; the caller must dismiss it. The size
     * comes from Utils.getDeviceInfo, with index 0 used as the width and index 1 as the height.
     */
    public static AlertDialog showProgressDialog(Context context, String tips) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").show();
        Window win = alertDialog.getWindow();
        int[] screenWidthHeight = Utils.getDeviceInfo(context);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = screenWidthHeight[0];
        params.height = screenWidthHeight[1];
        win.setAttributes(params);

        // Replaces the window content after the attributes are set, so the layout fills the sized
        // window and the views below are found through the dialog.
        win.setContentView(R.layout.dialog_progressbar);

        ProgressBar progressBar = alertDialog.findViewById(R.id.dialog_progress_round);
        TextView mTips = alertDialog.findViewById(R.id.dialog_progress_tips);

        // With null or empty tips, the layout's default text stays.
        if (!TextUtils.isEmpty(tips)) {
            mTips.setText(tips);
        }

        return alertDialog;
    }

    /**
     * Bottom sheet offering two storyboard modes. The first option dismisses the sheet, opens
     * LocalMaterialActivity and only then calls listener1. The second option dismisses and calls
     * listener2. Both listeners may be null.
     */
    @Deprecated
    public static void showStoryboardModeDialog(Activity activity, View.OnClickListener listener1, View.OnClickListener listener2) {
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View contentView = View.inflate(activity, R.layout.dialog_select_storyboard_frame_draw_mode, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomAnimStyle);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.ll1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LocalMaterialActivity.start(activity);
                if (listener1 != null) {
                    listener1.onClick(v);
                }
            }
        });
        dialog.findViewById(R.id.ll2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener2 != null) {
                    listener2.onClick(v);
                }
            }
        });
    }

    /**
     * Centered dialog with a title, a content text and three buttons. Each text argument replaces
     * the layout's default only when it is not empty.
     */
    public static void showThreeButtonDialog(Context context, String title, String content,
                                             String negativeButtonName, String neutralButtonName, String positiveButtonName, BottomDialog.ClickListener<View> negativeCallback, BottomDialog.ClickListener<View> neutralCallback, BottomDialog.ClickListener<View> positiveCallback){
        BottomDialog.Builder<?> builder = new BottomDialog.Builder<>(context);
        BottomDialog.Builder<?> dialogBuilder = builder.setContentView(R.layout.dialog_tip_3btn)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        if(StringUtil.isNotEmpty(title)) {
            ((TextView) dialogBuilder.findViewById(R.id.title_tv)).setText(title);
        }
        if(StringUtil.isNotEmpty(content)){
            ((TextView) dialogBuilder.findViewById(R.id.content_tv)).setText(content);
        }
        if(StringUtil.isNotEmpty(negativeButtonName)) {
            ((TextView) dialogBuilder.findViewById(R.id.tv_apply1)).setText(negativeButtonName);
        }
        if(StringUtil.isNotEmpty(neutralButtonName)) {
            ((TextView) dialogBuilder.findViewById(R.id.tv_apply2)).setText(neutralButtonName);
        }
        if(StringUtil.isNotEmpty(positiveButtonName)) {
            ((TextView) dialogBuilder.findViewById(R.id.tv_apply3)).setText(positiveButtonName);
        }
        // The button handlers only forward the click, together with the dialog, to the matching
        // callback. The dialog stays open unless that callback dismisses it, and a null callback
        // makes its button do nothing.
        dialogBuilder.setClickListener(R.id.tv_apply1, (dialog1, v) -> {
            if (negativeCallback != null) {
                negativeCallback.onClick(dialog1,v);
            }
        }).setClickListener(R.id.tv_apply2, (dialog1, v) -> {
            if (neutralCallback != null) {
                neutralCallback.onClick(dialog1,v);
            }
        }).setClickListener(R.id.tv_apply3, (dialog1, v) -> {
            if (positiveCallback != null) {
                positiveCallback.onClick(dialog1,v);
            }
        });
        TextView contentTv = (TextView) builder.findViewById(R.id.content_tv);
        if(StringUtil.isNotEmpty(content)) {
            contentTv.setText(content);
        }
        builder.show();
    }
    /**
     * Opens the single-image picker and then counts one more use of the free camera quota.
     */
    private static void openPicker(Activity activity,int cameraFreeNums){
        Intent intent = new Intent();
        intent.setClass(activity, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        // The result comes back to this activity's onActivityResult with request code 66, which
        // the activity must handle.
        activity.startActivityForResult(intent, 66);
        // Stores cameraFreeNums + 1 from the value the caller read earlier, not from a fresh read.
        // A count of 2 becomes 3.
        int cameNum = cameraFreeNums + 1;
        CommonSetting.instance().setCameraFreeNums(cameNum);
    }

    /**
     * The same sheet as showVideoRatioDialog, with the ratio list hidden and no ratio callback;
     * only the apply action reaches callback.
     */
    public static void showRatioDialogSimple(Activity activity, DialogCallback callback){
        showVideoRatioDialog(activity,false,null,callback);
    }

    /**
     * Centered dialog showing contentText in content_tv; its tv_apply button dismisses it.
     */
    public static void showHowToEarnDialog(Activity activity,String contentText){
        BottomDialog.Builder<?> builder = new BottomDialog.Builder<>(activity);
        builder.setContentView(R.layout.dialog_how_to_earn)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setClickListener(R.id.tv_apply, (dialog1, v) -> dialog1.dismiss());
        ((TextView) builder.findViewById(R.id.content_tv)).setText(contentText);
        builder.show();
    }

    /**
     * Single-button message whose listener ignores both confirm and cancel, for tips that need no
     * reply.
     */
    public static void showNoticeDialog(Context context, String msg){
        MessageDialog dialog = new MessageDialog(context, new MessageDialog.MessageListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setCancelable(true);
        dialog.showSingleButton(msg, "我知道了");
    }

    /**
     * Same single-button message as showNoticeDialog, but confirm and cancel reach the caller's
     * listener.
     */
    public static void showNoticeDialogWithCallback(Context context, MessageDialog.MessageListener listener, String msg){
        MessageDialog dialog = new MessageDialog(context, listener);
        dialog.setCancelable(true);
        dialog.showSingleButton(msg, "我知道了");
    }

    /**
     * Shows a tip with a "don't show again" checkbox, unless the user turned the tip off before.
     */
    public static void showNextTipDialog(Context context,String tips) {
        // context must be an Activity, or this cast throws. The method returns early once
        // setISShowNextTip(false) has been saved.
        if(((Activity)context).isFinishing() || !CommonSetting.instance().getISShowNextTip()) {
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyle).setTitle("").setMessage("").show();
        alertDialog.getWindow().setLayout((int) (Utils.getScreenW(context) * 0.9), ViewGroup.LayoutParams.MATCH_PARENT); //设置弹出框大小
        // Replaces the window content with dialog_check_next, so views are found through the
        // window.
        alertDialog.getWindow().setContentView(R.layout.dialog_check_next);
        TextView mCompileTV = alertDialog.getWindow().findViewById(R.id.compileContent);
        mCompileTV.setText(tips);
        ((CheckBox) alertDialog.getWindow().findViewById(R.id.checkBoxId)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Saves the choice on every toggle. Checking the box stops later calls from
                // showing the tip, and unchecking it in the same dialog turns the tip back on.
                if (isChecked) {
                    CommonSetting.instance().setISShowNextTip(false);
                } else {
                    CommonSetting.instance().setISShowNextTip(true);
                }
            }
        });
        LinearLayout mCheckNextBtn = alertDialog.getWindow().findViewById(R.id.checknextbtn);
        mCheckNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Bottom consent sheet for the user terms and the privacy policy. Only the close and OK
     * buttons dismiss it.
     */
    public static void showPrivacyDialog(Activity activity,  BottomDialog.ClickListener<View> ok){
        BottomDialog.Builder<?> builder = new BottomDialog.Builder<>(activity);
        builder.setContentView(R.layout.dialog_consent_privacy)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setClickListener(R.id.iv_close, (dialog1, v) -> {
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                }).setClickListener(R.id.user_statement, (dialog1, v) -> {
                    // The user-terms and privacy links open web pages through HelpActivity and
                    // leave the sheet open beneath them.
                    HelpActivity.startWebPage(activity, "用户服务条款", Utils.getUserStatementUrl());
                })
                .setClickListener(R.id.privacy,
                        (dialog1, v) ->
                                HelpActivity.startWebPage(activity, activity.getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl()))
                .setClickListener(R.id.tv_ok, new  BottomDialog.ClickListener<View>() {
                    @Override
                    public void onClick(BottomDialog paramBottomDialog, View paramView) {
                        if (ok!= null) {
                            ok.onClick(paramBottomDialog, paramView);
                        }
                        // The caller's ok runs before the sheet is dismissed, so ok still sees the
                        // sheet open.
                        paramBottomDialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * The same consent sheet as showPrivacyDialog, for the login screens' agreement checkbox.
     */
    public static void showAgreementDialog(Activity activity, BottomDialog.OnClickListener ok) {
        showPrivacyDialog(activity, ok);
    }

    /**
     * Bottom sheet for picking an image from the album or taking a photo. Users who are not logged
     * in are sent to login and see no sheet.
     */
    public static void showImageSourceDialog(Activity activity){
        if(!UserProfile.getInstance().isLogin()){
            Utils.goLogin(activity);
            return;
        }
        BottomDialog.Builder<?> builder = new BottomDialog.Builder<>(activity);
        builder.setContentView(R.layout.dialog_select_image)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setClickListener(R.id.iv_close, (dialog1, v) -> {
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                }).setClickListener(R.id.tv_album_addition, (dialog1, v) -> {
                    // The album path needs MANAGE_EXTERNAL_STORAGE. Without it the permission flow
                    // starts and the sheet stays open.
                    if (!PermissionUtils.checkPermission(activity, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        ArrayList<String> permissionMsgList = new ArrayList<>();
                        permissionMsgList.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                        ArrayList<String> scopeList = new ArrayList<>();
                        scopeList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                        Utils.goPermission(activity, permissionMsgList, scopeList);
                        return;
                    }
                    boolean isVip = VipManager.getInstance().isVip();
                    int cameraFreeNums = CommonSetting.instance().getCameraFreeNums();
                    int takePictureFreeTime = GrayControl.getInstance().getTakePictureFreeTime();
                    // Non-VIP users who have used their free camera quota get CameraLimitDialog.
                    // For example, with a free time of 3, a count of 3 shows the limit dialog,
                    // while a count of 2 opens the picker and raises the count to 3.
                    if (!isVip && cameraFreeNums >= takePictureFreeTime) {
                        CameraLimitDialog cameraLimitDialog = new CameraLimitDialog(activity);
                        cameraLimitDialog.setItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemsClick(int position) {
                                // Choosing any item in the limit dialog still opens the picker and
                                // raises the count, using the count that was read before the limit
                                // dialog opened.
                                openPicker(activity,cameraFreeNums);
                            }
                        });
                        cameraLimitDialog.show();
                    }else {
                        openPicker(activity,cameraFreeNums);
                    }
                    // The source sheet is dismissed in both branches, even while the limit dialog
                    // is still showing.
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                }).setClickListener(R.id.tv_photo_add, (dialog1, v) -> {
                    if (!PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA)) {
                        ArrayList<String> permissionMsgList = new ArrayList<>();
                        permissionMsgList.add("相机权限用于拍照模块打开相机进行拍照");
                        ArrayList<String> scopeList = new ArrayList<>();
                        scopeList.add(Manifest.permission.CAMERA);
                        Utils.goPermission(activity, permissionMsgList, scopeList);
                        return;
                    }
                    // The camera path needs the CAMERA permission and a valid token. If either
                    // check fails, the method returns and the sheet stays open.
                    if (!Utils.checkTokenStatus()) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(activity, CameraActivity2.class);
                    activity.startActivity(intent);
                    if (dialog1 != null) {
                        dialog1.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Bottom sheet with a seek bar for the rewrite intensity. Drag results go to listener.onIndex,
     * and the value is saved only when OK is pressed.
     */
    public static void showRewriteIntensityDialog(Activity activity,ActionListener listener){
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View contentView = View.inflate(activity, R.layout.dialog_rewrite_intensity, null);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.BottomAnimStyle);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs only on cancel, such as a back press or an outside touch. The OK button calls
        // dismiss(), which does not cancel, so onCancel is not called after OK.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(listener != null){
                    listener.onCancel();
                }
            }
        });
        dialog.show();

        // The saved intensity sets both the label and the slider as the sheet opens.
        int intensity = SPUtils.getRewriteIntensity();

        TextView showIntensity = dialog.findViewById(R.id.show_intensity);
        AppCompatSeekBar showIntensitySeekBar = dialog.findViewById(R.id.show_intensity_seek_bar);
        GradientView rewriteOkBtn = dialog.findViewById(R.id.rewrite_ok_btn);
        showIntensity.setText(String.valueOf(intensity));
        showIntensitySeekBar.setProgress(intensity);

        rewriteOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Saves whatever the slider shows when OK is pressed, whether or not it was
               // dragged.
               SPUtils.putRewriteIntensity(showIntensitySeekBar.getProgress());
               dialog.dismiss();
            }
        });

        // Reads the label text back from the slider, so it shows the value after SeekBar clamps it
        // to its range.
        showIntensity.setText(String.valueOf(showIntensitySeekBar.getProgress()));
        showIntensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The label and listener.onIndex are updated only when a drag ends, not on every step
            // of progress.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                showIntensity.setText(String.valueOf(progress));
                if(listener != null) {
                    listener.onIndex(progress);
                }
            }
        });
    }

    /**
     * Bottom sheet with a vertical list of drawing methods and an optional horizontal list of
     * aspect ratios. Ratio clicks go to callback at once, while the chosen drawing method reaches
     * listener only when apply is pressed.
     */
    public static void showVideoRatioDialog(Activity activity, boolean hasVideoRatio, IntCallback callback, DialogCallback listener) {
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View contentView = View.inflate(activity, R.layout.dialog_select_storyboard_frame_draw_mode3, null);

        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.BottomAnimStyle);
            // The dialog height is 0.95 of ScreenUtils.getScreenHeight(activity) when the ratio list is
            // shown, and 0.75 otherwise. A value of 2000 gives 1900 or 1500.
            float factor = hasVideoRatio ? 0.95f : 0.75f;
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (factor * ScreenUtils.getScreenHeight(activity)));
        }

        dialog.show();
        LinearLayout videoRatioLayout = dialog.findViewById(R.id.video_ratio_layout);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        RecyclerView videoRatioRV = dialog.findViewById(R.id.video_ratio_list);

        // The ratio adapter below is filled even when its layout is hidden; hiding only keeps it
        // off screen.
        if(hasVideoRatio){
            videoRatioLayout.setVisibility(View.VISIBLE);
        }else {
            videoRatioLayout.setVisibility(View.GONE);
        }

        // Ratio options come from DataManager.getVideoRatios(), and the adapter itself tracks
        // which index is selected.
        AspectRatioAdapter videoRatioAdapter = new AspectRatioAdapter();
        videoRatioAdapter.setList(DataManager.getInstance().getVideoRatios());
        videoRatioRV.setAdapter(videoRatioAdapter);
        videoRatioRV.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        videoRatioRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each ratio item after the first gets a 40 dp left gap, so the first item sits
                // flush at the start of the row.
                int space = Utils.dip2px(activity,40.0f);
                // 第一项左侧不留间距，其余项左侧留出间距
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(space, 0, 0, 0);
                }

            }
        });
        // Selection is kept in the adapter, and the position is forwarded only when callback is
        // not null.
        videoRatioAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
                videoRatioAdapter.setSelectedIndex(position);
                if(callback != null){
                    callback.onValue(position);
                }
            }
        });

        DrawingMethodRVAdapter drawingMethodAdapter = new DrawingMethodRVAdapter(DataManager.getInstance().getAlbumOptions());
        // A tap only moves the highlighted position in the adapter. The choice is read later, when
        // apply is pressed.
        drawingMethodAdapter.setOnItemClickListener((adapter, view, position) -> drawingMethodAdapter.setSelectedPosition(position));

        recyclerView.setAdapter(drawingMethodAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Passes the dialog and the selected drawing position to listener without dismissing, so
        // closing the dialog is up to the listener.
        contentView.findViewById(R.id.tv_apply).setOnClickListener(v -> {
            Logger.log("tv_apply");
            if(listener != null){
                listener.onDialogAction(dialog,drawingMethodAdapter.getSelectedPosition());
            }
        });
    }

    /**
     * Callback pair for a confirm or cancel choice.
     */
    public interface DialogAction{
        void onConfirm();
        void onCancel();
    }

    /**
     * Callback that receives a single string result.
     */
    public interface StringCallback{
        void onResult(String path);
    }
}
