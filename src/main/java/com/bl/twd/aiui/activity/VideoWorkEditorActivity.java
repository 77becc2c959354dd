/*
 * Edits the storyboard images of an existing video work and queues the work to be made again. The
 * work record comes from the "key" intent extra, which startEditor sets. The screen plays the
 * work's cached video with its cover as thumbnail and lists the saved storyboard images in a
 * horizontal list. The user selects one frame and enters a prompt, and generateStoryboard requests
 * a new picture. The picture is downloaded into that frame's slot, the record and the list are
 * updated, and contentChanged is set. Only after that does the video button act: it sets the
 * record's status to "5", deletes the old cache and cover, saves the record and opens
 * MainActivity.
 */
package com.bl.twd.aiui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.anchor.TextEncoder;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.aiui.adapter.recyclerview.VideoImageAdapter;
import com.bl.twd.data.CloudUploader;
import com.bl.twd.data.ResourceDownloader;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.data.UserProfile;
import com.bl.twd.db.DBManager;
import com.bl.twd.network.bean.BaseNetListBean2;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.network.bean.StoryboardBean;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.video.SampleCoverVideo;
import com.bl.twd.widget.ChineseNumberEditText;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import logging.core.util.Logger;

/**
 * The record read in initView is shared by every handler, and contentChanged links a successful
 * redraw to the video button.
 */
@Deprecated
public class VideoWorkEditorActivity extends GSYBaseActivityDetail<SampleCoverVideo> {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.video_player)
    SampleCoverVideo mVideoPlayer;
    @BindView(R.id.tv_video)
    TextView mTvVideo;
    @BindView(R.id.input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.img_rv)
    RecyclerView mImgRv;

    @Override
    public boolean isAutoRotateEnabled() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_work_editor;
    }

    /**
     * Read once in initView from the "key" extra and then used by every handler without a null
     * check, so the extra must be present.
     */
    DBWorkInfo workInfo;

    private final String eventName = "修改视频-制作";

    /**
     * Holds only the first item of the latest picker result, even though up to 10 can be picked.
     */
    private Media selectedMedia;
    /**
     * Created in initView and given to the player as its thumbnail, so picker results change the
     * thumbnail by loading into this same view.
     */
    private ImageView coverImageView;

    /**
     * Holds one row per saved image path, and a row's position equals its image index in workInfo,
     * which generateStoryboard relies on.
     */
    VideoImageAdapter storyboardAdapter;

    /**
     * Starts false, is cleared when a redraw request starts and is set only when a downloaded
     * picture has been stored; while false the video button does nothing.
     */
    boolean contentChanged = false;

    @Override
    protected void initView() {
        // 设置状态栏
        applyImmersionBar(mRootLl, true, true);

        // If the extra is missing, the log line below fails on a null workInfo.
        workInfo = (DBWorkInfo) getIntent().getSerializableExtra("key");

        Logger.log("mDbWorkInfo.status = " + workInfo.status);

        mTitleTv.setText("编辑视频");
        coverImageView = new ImageView(this);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);

        ImageLoader.with(this)
                .placeholder(R.drawable.default_image)
                .load(workInfo.getCoverUrl())
                .into(coverImageView);

        initVideo2();


        // AndroidX requires this launcher to be registered before the activity is started, which
        // is why it is done here rather than in pickMedia. Only PickerConfig.RESULT_CODE results
        // are handled, and an empty selection is ignored.
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            ArrayList<Media> selectResult = result.getData().getParcelableArrayListExtra("select_result");
                            if (selectResult != null) {
                                Logger.log(GsonUtils.beanToJson(selectResult));
                                if (selectResult.isEmpty()) {
                                    return;
                                }

                                // The player is released before its thumbnail view is given the
                                // picked image.
                                mVideoPlayer.release();
                                selectedMedia = selectResult.get(0);

                                Glide.with(VideoWorkEditorActivity.this)
                                        .load(selectedMedia.path)
                                        .placeholder(android.R.color.darker_gray)
                                        .into(coverImageView);

                            }
                        }

                    }
                }
        );

        mInputEt.setMaxLength(200);

        storyboardAdapter = new VideoImageAdapter();
        // Each path becomes a row whose id is its index and whose title counts from one. For
        // example, the third path gets id 2 and title "分镜3".
        List<String> imagePaths = workInfo.getSaveImagePathAsList();
        List<TextBean> list = new ArrayList<>();
        for (int i = 0; i < imagePaths.size(); i++) {
            TextBean textBean = new TextBean();
            textBean.imgUrl = imagePaths.get(i);
            textBean.id = i;
            textBean.title = "分镜" + (i + 1);
            list.add(textBean);
        }
        storyboardAdapter.setList(list);
        storyboardAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        mImgRv.setAdapter(storyboardAdapter);
        mImgRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    }

    private ActivityResultLauncher<Intent> pickerLauncher;

    /**
     * If MANAGE_EXTERNAL_STORAGE is not granted, it opens the permission screen and returns
     * without launching the picker, so the user must tap again after granting.
     */
    private void pickMedia() {
        if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            ArrayList<String> permissionDescription = new ArrayList<>();
            permissionDescription.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Utils.goPermission(this, permissionDescription, permissions);
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 10);
        pickerLauncher.launch(intent);
    }


    @Override
    public SampleCoverVideo getGSYVideoPlayer() {
        return mVideoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // The cached work file is used as the play URL, with caching while playing turned on.
        String proxyUrl = workInfo.getWorksCachePath();

        Logger.log("proxyUrl = " + proxyUrl);

        return new GSYVideoOptionBuilder()
                .setThumbImageView(coverImageView)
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
                .setSeekRatio(1);
    }



    /**
     * Left empty so that full-screen clicks have no effect on this screen.
     */
    @Override
    public void onFullscreenClicked() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player the manager holds, not just this screen's, once the base class has
        // finished its own teardown.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    /**
     * Only records the selection. The redraw button later reads it back through getSelectedIndex,
     * where -1 means no frame is chosen.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        storyboardAdapter.selectItem(position);
    }


    @OnClick({R.id.redraw_tv, R.id.tv_video})
    public void onViewClicked(View view) {
        int id = view.getId();

        // Checks run in order: a running generation, then an empty prompt, then no selected frame.
        // The first one that fails shows its message and stops.
        if (id == R.id.redraw_tv) {

            if (VideoWorkManager.getInstance().isRunning()) {
                showShort("已有作品正在生成");
                return;
            }

            if (StringUtil.isEmpty(mInputEt.getText().toString())) {
                showShort("请输入提示词");
                return;
            }

            if (storyboardAdapter.getSelectedIndex() == -1) {
                showShort("请选择需要调整的分镜");
                return;
            }

            generateStoryboard(storyboardAdapter.getSelectedIndex());
        } else if (id == R.id.tv_video) {


            // Returns silently until a redraw has finished, so an unchanged work is never
            // requeued.
            if (!contentChanged) {
                return;
            }


            if (VideoWorkManager.getInstance().isRunning()) {
                showShort("已有作品正在生成");
                return;
            }

            // The timestamp and status are updated and the cached video folder and cover file
            // deleted before the record is saved. Then MainActivity is opened with index 3, and
            // this activity is not finished.
            workInfo.timeStamp = System.currentTimeMillis();
            workInfo.status = "5";
            FileUtil.delAllFile(workInfo.getWorksCacheDirPath());
            FileUtil.delFile(workInfo.getCoverUrl());
            DBManager.getInstance().save(workInfo);

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 3);
            startActivity(intent);
        }
    }

    private void exportVideo() {


        showDialog("导出中");
        // On success the dialog is not dismissed here. saveExportedVideo shows its own "导出中"
        // dialog and dismisses it when the copy ends.
        VideoWorkManager.getInstance().convertWork(workInfo, new ProcessCallbacks.ConvertCallback() {
            @Override
            public void onError(int code, String message) {
                dismissDialog();
                VideoWorkEditorActivity.this.showShort("导出失败");
            }

            @Override
            public void onSuccess(int code, String resultPath) {
                saveExportedVideo(resultPath, workInfo.getWorksPath());
            }
        });
    }


    /**
     * Regenerates one frame: index is the selected row and also the slot in workInfo's images and
     * the download file name.
     */
    private void generateStoryboard(int index) {
        List<StoryboardBean> contentList = buildStoryboards(mInputEt.getText().toString());
        if (contentList.isEmpty()) {
            showShort("文案不能为空");
            return;
        }

        // Cleared before the request, so a failed or rejected request leaves the video button
        // inactive until a later redraw succeeds.
        contentChanged = false;

        showDialog("正在生成");

        Map<String, Object> map = new HashMap<>();
        map.put("contentList", contentList);

        // Only works for which is1280_720 is true send a style, with resolution "1280:960". Other
        // works send the content list alone.
        if (workInfo.is1280_720()) {
            PaintingStyleBean paintingStyleBean = new PaintingStyleBean();
            paintingStyleBean.setResolution("1280:960");
            map.put("style", paintingStyleBean);
        }

        NetworkRequest.startChatBean(this, "1023", map, new RequestCallback2() {
            @Override
            public void onSuccess(String text) {
                UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", eventName);
                dismissDialog();

                // StoryboardListType keeps the generic element type so Gson can build a
                // BaseNetListBean2 of StoryboardBean.
                Type listType = new StoryboardListType().getType();
                BaseNetListBean2<StoryboardBean> listBean = GsonUtils.buildGson().fromJson(text, listType);

                if (listBean == null || listBean.getData() == null || listBean.getData().isEmpty()) {
                    showShort("生成失败");
                    return;
                }

                // Only the first returned storyboard is used, even if the response holds more.
                StoryboardBean bean = listBean.getData().get(0);

                // 将生成的图片存放到对应的位置
                ResourceDownloader.getInstance()
                        .download2(bean.getPicUrl(), workInfo.getSaveImagePath(), index + "", new CloudUploader.UploadCallback() {
                            @Override
                            public void onComplete(String localPath, String key) {

                                // The record stores the remote picture URL, not the downloaded
                                // local path. List.set requires that images already hold an entry
                                // at index, or it throws.
                                List<String> imageList = workInfo.getImages();
                                imageList.set(index, bean.getPicUrl());
                                workInfo.setImages(imageList);
                                DBManager.getInstance().save(workInfo);
                                contentChanged = true;
                                mTvVideo.setSelected(true);
                                // 更新RV
                                storyboardAdapter.getData().get(index).imgUrl = bean.getPicUrl();
                                storyboardAdapter.notifyItemChanged(index);
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // The dialog was already dismissed in onSuccess, so only a message
                                // is shown, and contentChanged stays false.
                                showShort("下载失败");
                            }
                        });
            }

            @Override
            public void onFailed(String text) {
                dismissDialog();
                showShort(text);
                UmengUtil.useEventMapUserUse("-1", UserProfile.userId, text, eventName);
            }

            @Override
            public void onFailed(String text, List<String> sensitiveWordsList) {
                dismissDialog();
                // Only the first sensitive word is shown and logged, so the list is expected to
                // hold at least one entry.
                showShort("注意敏感词：" + sensitiveWordsList.get(0));
                UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + sensitiveWordsList.get(0), eventName);
            }
        });
    }

    /**
     * Copies a converted video to its export path and registers the copy with the media store. If
     * the target exists, String.replace swaps every occurrence of the extracted file name in the
     * path for the name plus "_", the current milliseconds and ".mp4".
     */
    private void saveExportedVideo(String cachePath, String savePath) {
        Logger.log("copyFile = " + cachePath + "::savePath =   " + savePath);
        Logger.log("cachePath :: " + FileUtil.isExist(cachePath));

        if (FileUtil.isExist(savePath)) {
            String fileName = FileUtil.extractFileName(savePath);
            savePath = savePath.replace(fileName, fileName + "_" + System.currentTimeMillis() + ".mp4");
        }

        showDialog("导出中");

        // This final copy of savePath lets the callback record the path that was actually used.
        final String exportPath = savePath;
        FileUtil.copyFile(cachePath, savePath, new RequestCallback2() {
            @Override
            public void onFailed(String text) {
                // Dialog and toast changes go through post rather than being made directly from
                // the copy callback.
                post(() -> {
                    dismissDialog();
                    showShort("导出失败");
                });
            }

            @Override
            public void onSuccess(String text) {
                // The export path is saved to the record before the UI step is posted. The media
                // store registration uses the path text passed to the callback.
                workInfo.mp4ExportPath = exportPath;
                DBManager.getInstance().save(workInfo);
                // 刷新相册
                post(() -> {
                    FileUtil.saveToMediaStore(VideoWorkEditorActivity.this, text, "video/mp4");
                    dismissDialog();
                    showShort("成功导出到相册");
                });
            }
        });
    }


    /**
     * Passes the work as a Serializable extra under "key", which is the key initView reads back.
     */
    public static void startEditor(Context cxt, DBWorkInfo workInfo) {
        Intent intent = new Intent(cxt, VideoWorkEditorActivity.class);
        intent.putExtra("key", workInfo);
        cxt.startActivity(intent);
    }

    /**
     * 构建分镜内容列表
     */
    private List<StoryboardBean> buildStoryboards(String content) {
        List<StoryboardBean> list = new ArrayList<>();

        String encodeContent = TextEncoder.encode(content);

        StoryboardBean storyboardBean = new StoryboardBean();

        storyboardBean.setScreenPrompt(encodeContent);
        storyboardBean.setScreenWords(encodeContent);
        storyboardBean.setRoleDesc(encodeContent);
        storyboardBean.setRoleDesclist(null);

        list.add(storyboardBean);
        return list;
    }



    /**
     * Gson needs a subclass of TypeToken to keep the generic arguments at runtime, which a plain
     * class literal would lose.
     */
    class StoryboardListType extends TypeToken<BaseNetListBean2<StoryboardBean>> {
    }

}
