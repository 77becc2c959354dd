/*
 * Lets the user pick up to two local videos, put them in order in a list, and join them with
 * FFmpeg into a new MP4 that is then added to the media store. initView wires the picker launcher,
 * the list adapter and the buttons. Picker results are appended to the adapter, item buttons
 * delete or reorder entries, and the convert button collects the paths in list order and starts
 * the concat job. Add-button visibility is recomputed after each pick and each deletion from the
 * size of selectedMedia. The shared GSY video manager is paused, resumed and released along with
 * the activity lifecycle.
 */
package com.bl.twd.aiui.activity.tools;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBFfmpegActivity;
import com.bl.twd.aiui.adapter.recyclerview.VideoStitchingRVAdapter;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.dialog.MessageDialog;
import com.bl.twd.binding.VideoStitchingBinding;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.UserProfile;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;

import java.util.ArrayList;

/**
 * 视频拼接
 */
public class VideoStitchingActivity extends BaseVBFfmpegActivity<VideoStitchingBinding> {


    private final String title = "视频拼接";
    /**
     * Caps the total across picks: pickVideos asks the picker for maxCount minus what is already
     * listed, and updateAddButtonVisibility hides the add button once the count reaches it.
     */
    private final int maxCount = 2;          // 最大选择数量
    VideoStitchingRVAdapter adapter;
    /**
     * The list handed to the adapter in initView. The button visibility, the picker limit and the
     * paths sent to FFmpeg all read this list, so they follow the adapter's edits as far as the
     * adapter works on this same instance.
     */
    ArrayList<Media> selectedMedia = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private ActivityResultLauncher<Intent> pickerLauncher;
    protected int selectedPosition = -1;
    protected int pendingPosition = -1;

    protected void onItemRemoved(int position) {
    }

    protected void onDataReady() {
    }

    /**
     * 处理选择结果
     */
    private void onPickerResult(ActivityResult result) {
        // Only the picker's own result code is accepted. Any other result adds nothing but still
        // reaches the visibility refresh below.
        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
            ArrayList<Media> selectedList = result.getData().getParcelableArrayListExtra("select_result");

            if (selectedList != null) {
                adapter.addData(selectedList);
            }
        }
        updateAddButtonVisibility();
    }

    /**
     * 处理Item按钮栏点击
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Here adapter is the listener's parameter, which shadows the field; the delete branch
        // reaches the field explicitly through VideoStitchingActivity.this.
        Media item = (Media) adapter.getItem(position);

        switch (view.getId()) {
            case R.id.delete_tv: {
                DialogUtils.showMessageDialog(this, "温馨提示", "是否要删除视频（" + item.name + "）？", "删除", "取消", new MessageDialog.MessageCallback() {
                    @Override
                    public void onConfirm() {
                        // position is the index captured when the row was tapped, and removal
                        // waits for confirmation. Afterwards every GSY player is released and the
                        // add button is re-evaluated, since the count has dropped.
                        VideoStitchingActivity.this.adapter.removeAt(position);
                        int current = selectedPosition;
                        showToast("删除成功");
                        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
                        updateAddButtonVisibility();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            break;
            case R.id.move_up_tv: {
                // Reordering sets the list order, and onConvertClick passes paths to concatVideos
                // in that same order.
                this.adapter.moveUp(position);
            }
            break;
            case R.id.move_down_tv: {
                this.adapter.moveDown(position);
            }
            break;
        }


    }

    /**
     * 打开本地视频选择
     */
    private void pickVideos() {
        // Without MANAGE_EXTERNAL_STORAGE the picker is not opened. The user is routed to the
        // permission flow with a reason text instead, and must tap add again afterwards.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("存储权限用于选择视频素材");
            ArrayList<String> permissionsPm = new ArrayList<>();
            permissionsPm.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissions, permissionsPm);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
        // Passes only the remaining slots: with one video already listed, 2 - 1 = 1 more may be
        // picked.
        intent.putExtra("max_select_count", maxCount - selectedMedia.size());
        pickerLauncher.launch(intent);
    }

    /**
     * 添加视频
     */
    private void onAddClick(View view) {
        pickVideos();
    }

    /**
     * Shows the add button while fewer than maxCount videos are listed; for example, 1 video shows
     * it and 2 hide it.
     */
    private void updateAddButtonVisibility() {
        if (selectedMedia.size() >= maxCount) {
            getBinding2().addVideoBtn.setVisibility(View.GONE);
        } else {
            getBinding2().addVideoBtn.setVisibility(View.VISIBLE);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row body forwards the position to the onItemRemoved hook.
        onItemRemoved(position);
    }

    /**
     * 视频拼接转换
     */
    private void onConvertClick(View view) {
        // An empty list only produces a hint toast; no usage check or FFmpeg job is started.
        if (!selectedMedia.isEmpty()) {
            Utils.userTools(VideoStitchingActivity.this, new ListCallback() {
                @Override
                public void onEmpty() {

                    // Everything below runs only when userTools grants the tool through onEmpty.
                    showDialog("正在转换中...");

                    // Paths are collected in the list's current order, which becomes the order
                    // passed to concatVideos.
                    ArrayList<String> videoList = new ArrayList<>();
                    for (int i = 0, size = selectedMedia.size(); i < size; i++) {
                        videoList.add(selectedMedia.get(i).path);
                    }

                    // The output is named after the current time in milliseconds, giving each run
                    // its own file name in the works folder.
                    String outputPath = CommonConfig.getWorksPath() + System.currentTimeMillis() + ".mp4";
                    // The returned handle is kept in the inherited ffmpeg field. Both callbacks
                    // below dismiss the progress dialog shown above.
                    ffmpeg = FFmpegCommands.concatVideos(videoList, outputPath
                            , new ConvertCallback() {
                                @Override
                                public void onError(int code, String message) {
                                    dismissDialog();
                                    showToast("视频拼接转换失败");
                                    // Failure is logged with "-1" as the first argument plus the
                                    // FFmpeg message, a different argument layout from the success
                                    // call.
                                    UmengUtil.useEventMapUserUse("-1", UserProfile.userId, message, "视频拼接");
                                }

                                @Override
                                public void onSuccess(int code, String message) {
                                    UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", "视频拼接");
                                    dismissDialog();

                                    // 保存到媒体库
                                    FileUtil.saveToMediaStore(VideoStitchingActivity.this, outputPath, "video/mp4");
                                    // The file is inserted into the media store before the success
                                    // toast and before the tool use is recorded as successful.
                                    showToast("视频拼接转换成功,已保存到相册");
                                    Utils.toolUsedSuccessfully();
                                }
                            });
                }
            });
        } else {
            showToast("请先添加视频");
        }
    }

    public VideoStitchingActivity() {
    }

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding2().includeTitle.titleBar);
        setTitleText(title);

        com.hwangjr.rxbus.RxBus.get().register(this);

        // onDataReady runs before the launcher and adapter are created, so an override must not
        // touch them.
        onDataReady();

        // 使用新的API注册ActivityResultLauncher
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onPickerResult(result)
        );

        // 初始化 Adapter
        adapter = new VideoStitchingRVAdapter(selectedMedia);
        // The lambda parameter named adapter shadows the field, which is why it is passed on to
        // onItemChildClick explicitly.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        //对RecyclerView的每一个Item进行监听点击
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        getBinding2().recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        getBinding2().recyclerView.setLayoutManager(layoutManager);

        getBinding2().addVideoBtn.setOnClickListener(v -> onAddClick(v));
        getBinding2().convertBtn.setOnClickListener(v -> onConvertClick(v));
    }

    @Override
    public void onBackPressed() {
        // When a player is in full-window mode, back only leaves that mode and the activity stays
        // open.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the shared GSY player state in step with the activity: paused on pause, resumed on
        // resume, and all players released on destroy.
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.shuyu.gsyvideoplayer.GSYVideoManager.onResume();
    }

}
