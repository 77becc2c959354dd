/*
 * Lets the user supply a video either as a pasted link or as a local file, turns it into a
 * playable URL, and hands that URL to whichever of the three pager tabs is showing. A link is
 * resolved by a server parse request and a file by an upload through VideoOssUploader; both paths
 * end in dispatchToCurrentFragment. Resolved URLs are kept in urlCache, keyed by the link text or
 * the file path, so repeating the same input skips the network step. The picker result stored in
 * selectedMedia and the visibility of videoLinkLayout decide which path submit takes, so initView
 * must register the picker launcher and show the URL tab before the user can interact.
 */
package com.bl.twd.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.FragmentsAdapter;
import com.bl.twd.aiui.adapter.VideoSecondCreationTitleAdapter;
import com.bl.twd.aiui.dialog.LoadingDialog;
import com.bl.twd.aiui.fragment.ExtractCopyFragment;
import com.bl.twd.aiui.fragment.TweetCreateFragment;
import com.bl.twd.aiui.fragment.VideoCreationFragment;
import com.bl.twd.api.UrlSender;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultListener;
import com.bl.twd.binding.VideoSecondCreationBinding;
import com.bl.twd.data.AudioPlayer;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.LocalMusic;
import com.bl.twd.network.bean.VideoParseInfo;
import com.bl.twd.oss.UploadCallback;
import com.bl.twd.oss.VideoOssUploader;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.ServerRecordTrans;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.MyCommonNavigator;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import logging.core.util.Logger;


public class VideoSecondCreationActivity extends BaseVBActivity<VideoSecondCreationBinding> {

    /**
     * Supplies the three tab titles to the magic indicator and is tied to the pager in
     * setupViewPager.
     */
    VideoSecondCreationTitleAdapter navigatorAdapter;
    TweetCreateFragment audioFragment;
    VideoCreationFragment videoFragment;
    ExtractCopyFragment copyTextFragment;
    /**
     * Created lazily on the first upload and then reused for later uploads; its null check also
     * gates the upload callbacks.
     */
    LoadingDialog uploadDialog;
    ServerRecordTrans serverRecordTrans;
    private FragmentsAdapter pagerAdapter = null;
    private MyCommonNavigator commonNavigator = null;
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Order must match the fragment order in setupViewPager and the index checks in
     * dispatchToCurrentFragment: 0 is video, 1 is audio, 2 is copy text.
     */
    private static final String[] tabTitles = new String[]
            {
                    "视频画面创作",
                    "提取音频创作",
                    "提取文案创作"
            };
    /**
     * Set only by the picker result callback; submit refuses local mode while it is null.
     */
    private Media selectedMedia;
    /**
     * Maps a pasted link or a local file path to the resolved video URL; it lives only as long as
     * this activity instance.
     */
    private HashMap<String, String> urlCache = new HashMap<>();
    private ActivityResultLauncher<Intent> pickMediaLauncher;

    private void pasteClipboardUrl(View view) {
        // Nothing is pasted when the clipboard helper returns null, so the current input is kept.
        if (ClipboardHelper.getInstance().getClipboardText() != null) {
            getBinding().editText.setText(ClipboardHelper.getInstance().getClipboardText());
        }
    }

    private void showLocalTab() {
        // INVISIBLE keeps the layout space, so switching modes does not resize the screen; submit
        // reads videoLinkLayout visibility to pick the mode, so this pair must stay in step with
        // showUrlTab.
        getBinding().videoLinkLayout.setVisibility(View.INVISIBLE);
        getBinding().videoLocalLayout.setVisibility(View.VISIBLE);
        getBinding().videoLinkText.setSelected(false);
        getBinding().videoLocalText.setSelected(true);
    }

    private void chooseLocalVideo() {
        //1.判断是否有存储权限
        if (!PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            ArrayList<String> message = new ArrayList<>();
            message.add("存储权限用于选择视频素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(this, message, permissions);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, PickerActivity.class);
            // Video-only mode with a single selection; the result comes back through the launcher
            // registered in initView.
            intent.putExtra("select_mode", PickerConfig.PICKER_VIDEO);
            intent.putExtra("max_select_count", 1);
            pickMediaLauncher.launch(intent);
        }
    }

    private void onChooseVideoClick(View view) {
        //选择视频
        chooseLocalVideo();
    }

    private void clearUrlInput(View view) {
        getBinding().editText.setText("");
    }

    private void onLocalTabClick(View view) {
        showLocalTab();
    }

    private void onUrlTabClick(View view) {
        showUrlTab();
    }

    /**
     * Mirror of showLocalTab; making videoLinkLayout visible is what puts submit into link mode.
     */
    private void showUrlTab() {
        getBinding().videoLinkLayout.setVisibility(View.VISIBLE);
        getBinding().videoLocalLayout.setVisibility(View.INVISIBLE);
        getBinding().videoLinkText.setSelected(true);
        getBinding().videoLocalText.setSelected(false);
    }

    private void onSubmitClick(View view) {
        submit();
    }

    private void setupViewPager() {
        fragments.clear();
        videoFragment = new VideoCreationFragment();
        fragments.add(videoFragment);
        audioFragment = new TweetCreateFragment();
        fragments.add(audioFragment);
        copyTextFragment = new ExtractCopyFragment();
        fragments.add(copyTextFragment);
        navigatorAdapter = new VideoSecondCreationTitleAdapter();
        // With this behavior only the selected fragment is resumed, while the others stay created.
        pagerAdapter = new FragmentsAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        commonNavigator = new MyCommonNavigator(this);
        pagerAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the fragment count keeps all three pages alive, so the fragment fields
        // stay valid for dispatch.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setCurrentItem(0);
        navigatorAdapter.setViewPager(binding.viewPager);
        navigatorAdapter.setTitles(tabTitles);
        commonNavigator.setAdapter(navigatorAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        binding.magicIndicator.onPageSelected(0);
        commonNavigator.setSkimOver(true);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // The 100 ms delay gives the first page time to be laid out before its height is read; the
        // guards stop it from touching a torn-down binding.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyedOrFinishing() && binding != null && binding.viewPager != null) {
                    adjustPagerHeight(0);
                }
            }
        }, 100);
    }

    private void submit() {
        // 根据哪个布局可见来判断是URL模式还是本地文件模式
        if (getBinding().videoLinkLayout.getVisibility() == View.VISIBLE) {
            String url = getBinding().editText.getText().toString();

            // An empty link shows a prompt and sends no request.
            if (StringUtil.isEmpty(url)) {
                showToast("请输入视频链接");
                return;
            }
            // URL模式：解析视频URL
            parseUrl(url);
        } else {
            // 本地文件模式：上传视频
            if (selectedMedia == null) {
                showToast("请选择视频");
                return;
            }
            uploadLocalVideo(selectedMedia.path);
        }
    }

    private void parseUrl(String url) {
        // A cache hit dispatches at once with no dialog and no request; only non-empty cached
        // values count.
        String cacheResult = urlCache.get(url);
        if (!StringUtil.isEmpty(cacheResult)) {
            dispatchToCurrentFragment(cacheResult);
            return;
        }

        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                // Parsing runs only inside the onEmpty callback of Utils.userTools, and stops
                // early when limitToRemoveCopyExtraction returns true.
                if (Utils.limitToRemoveCopyExtraction(VideoSecondCreationActivity.this)) return;
                showDialog("解析中...");
                UrlSender sender = new UrlSender(VideoSecondCreationActivity.this);
                sender.sendUrl(url, new RequestCallback2() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            Log.e("#############", "extractCopy  result==" + result);
                            // Any exception here, including a response whose data is missing,
                            // lands in the catch and shows the retry message.
                            VideoParseInfo info = gson.fromJson(result, VideoParseInfo.class);
                            dismissDialog();
                            if (info != null) {
                                // The cache is keyed by the link the user typed, not by the
                                // resolved URL, so a second submit of the same text hits it.
                                urlCache.put(url, info.getData().getUrl());
                                dispatchToCurrentFragment(info.getData().getUrl());
                            }
                        } catch (Exception e) {
                            dismissDialog();
                            showToast("解析失败，请重试");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        dismissDialog();
                        showToast(message);
                    }
                });
            }
        });
    }

    private void dispatchToCurrentFragment(String url) {
        // Callbacks from parsing or upload may arrive after the screen is closing, so they are
        // dropped here.
        if (isDestroyedOrFinishing()) {
            return;
        }
        // Without a login the URL is not passed on; the user goes to login and must submit again.
        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }

        // Only the fragment on the current page gets the URL; for example, on page 1 it goes to
        // audioFragment.createRecordTask.
        int currentItem = binding.viewPager.getCurrentItem();
        if (currentItem == 0 && videoFragment != null) {
            videoFragment.submitVideoCreation(url);
        } else if (currentItem == 1 && audioFragment != null) {
            audioFragment.createRecordTask(url);
        } else if (currentItem == 2 && copyTextFragment != null) {
            copyTextFragment.recognizeLink(url);
        }
    }

    private void openWorkList(View view) {
        Intent intent = new Intent(this, WorkListActivity.class);
        // The work list is opened with key 1.
        intent.putExtra("key", 1);
        startActivity(intent);
    }

    private void bindClickListeners() {
        getBinding().includeTitle.workListButton.setOnClickListener(this::openWorkList);
        getBinding().videoLinkText.setOnClickListener(this::onUrlTabClick);
        getBinding().videoLocalText.setOnClickListener(this::onLocalTabClick);
        // Tapping anywhere in the local layout opens the picker.
        getBinding().videoLocalLayout.setOnClickListener(this::onChooseVideoClick);
        getBinding().copyText.setOnClickListener(this::pasteClipboardUrl);
        getBinding().delText.setOnClickListener(this::clearUrlInput);
        getBinding().applyText.setOnClickListener(this::onSubmitClick);
    }

    private void adjustPagerHeight(int position) {
        // Reads a pager child by index; when that child does not exist yet, the height is left
        // unchanged.
        View child = binding.viewPager.getChildAt(position);
        if (child == null) {
            return;
        }
        // Posting to the child runs after its measure pass, so getMeasuredHeight is filled in.
        child.post(() -> applyPagerHeight(child));
    }

    private void applyPagerHeight(View child) {
        ViewGroup.LayoutParams params = binding.viewPager.getLayoutParams();
        // The pager takes the exact measured height of the child, so the pager grows or shrinks
        // with each page.
        params.height = child.getMeasuredHeight();
        binding.viewPager.setLayoutParams(params);
    }

    @Override
    public void dismissDialog() {
        // The base dialog is closed first; the upload dialog is skipped while the activity is
        // finishing.
        super.dismissDialog();
        if (isFinishing()) {
            return;
        }
        if (uploadDialog != null) {
            uploadDialog.dismissIfShowing();
        }
    }


    public void uploadLocalVideo(String filePath) {
        String url = urlCache.get(filePath);
        // A file already uploaded in this session is reused from the cache by its path.
        if (!StringUtil.isEmpty(url)) {
            // 使用缓存的URL处理视频
            dispatchToCurrentFragment(url);
            return;
        }
        long videoSize = FileUtil.getFileSize(this, filePath);
        long videoMaxSize = GrayControl.getInstance().getExtractCopyFileSize();
        // Only sizes strictly above the limit are rejected; a file exactly at the limit uploads.
        if (videoSize > videoMaxSize) {
            showToast("文件不能超过" + com.dmcbig.mediapicker.utils.FileUtils.getSizeInMB(videoMaxSize) + "M");
            return;
        }
        // 第一次上传时创建 uploadDialog
        if (uploadDialog == null) {
            uploadDialog = new LoadingDialog(this);
            uploadDialog.showWithMessage("上传中:0%");
        }
        // A random UUID names each upload, so uploading the same file twice gives distinct
        // objects.
        UUID uuid = UUID.randomUUID();

        VideoOssUploader.getInstance().upload(filePath, "video_second_creation", uuid.toString(), "mp4", null, new UploadCallback() {
            @Override
            public void onResult(boolean success, String message, String videoUrl) {
                // 在上传完成后设置 UI 状态
                if (isFinishing() || uploadDialog == null) {
                    return;
                }
                dismissDialog();
                if (!success) {
                    showToast("上传失败，请重试");
                    return;
                }
                // On success the remote URL is cached by the local path before dispatch.
                urlCache.put(filePath, videoUrl);
                dispatchToCurrentFragment(videoUrl);
            }

            @Override
            public void onProgress(float v) {
                // Progress may be reported off the main thread, so the dialog update is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @SuppressLint({"DefaultLocale"})
                    @Override
                    public void run() {
                        if (!isFinishing() && uploadDialog != null)
                            uploadDialog.showWithMessage("上传中:" + (int) (v * 100) + "%");
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().includeTitle.titleRoot);
        getBinding().includeTitle.titleText.setText("剪同款");
        RxBus.get().register(this);

        // registerForActivityResult must be called before the activity is started, so the launcher
        // is made here rather than on click.
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only the picker's own result code with data counts; a cancel leaves the
                        // previous selection in place.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE &&
                                result.getData() != null) {

                            ArrayList<Media> selectList = result.getData().getParcelableArrayListExtra("select_result");
                            if (selectList != null) {
                                Logger.d(GsonUtils.beanToJson(selectList));
                                if (!selectList.isEmpty()) {
                                    // Only the first selected item is used, matching the
                                    // single-select limit in chooseLocalVideo.
                                    selectedMedia = selectList.get(0);
                                    // selectedMedia is already set before this block, so a failure
                                    // reading the duration or updating the label is only logged
                                    // and the file can still be submitted.
                                    try {
                                        Logger.d(GsonUtils.beanToJson(selectedMedia));
                                        Long duration = AudioPlayer.getDuration(selectedMedia.path);
                                        // The label shows the file name and, on a second line, the
                                        // duration formatted by LocalMusic.formatTime.
                                        getBinding().uploadVideoText.setText(String.format("%s\n时长：%s", selectedMedia.name, LocalMusic.formatTime(duration)));
                                        Utils.setLeftDrawable(VideoSecondCreationActivity.this, getBinding().uploadVideoText, R.mipmap.icon_video_txt, -1, -1);
                                    } catch (Exception e) {
                                        Logger.e(e.getMessage());
                                    }
                                }
                            }
                        }
                    }
                }
        );
        // 初始化服务器语音转文本
        serverRecordTrans = new ServerRecordTrans(this, new ResultListener() {
            @Override
            public void onResult(int code, String result) {
                dismissDialog();
            }
        });
        // Each page change resizes the pager to the new page's content height.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adjustPagerHeight(position);
            }
        });
        // Link mode is the starting mode, which submit detects by videoLinkLayout being visible.
        showUrlTab();
        bindClickListeners();
        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Video resources held by VideoManager are released together when the screen is destroyed.
        VideoManager.releaseAll();
    }

    /**
     * Receives bus events tagged refresh on the main thread; registration happens in initView.
     */
    @Subscribe(tags = {
            @Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder holder) {
        String name = holder.name;
        switch (name) {
            case "anchor":
                break;
            case "music":
                break;
            default:
                break;
        }
    }
}
