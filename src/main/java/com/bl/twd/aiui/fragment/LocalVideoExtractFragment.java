/*
 * Runs a deprecated screen that extracts text from a local video file picked by the user. A picked
 * file arrives as a CouponMp3Holder on the RxBus "refresh" tag, and either extract button then
 * posts a 1000 message to the fragment's handler. The handler looks up the file path in a JSON
 * history kept through SPUtils and reuses cached text on a hit. On a miss it starts a
 * ServerRecordTrans job, whose success callback saves the text to history and posts 2000 so
 * openResult runs. The shared extractedContent and extractMode fields decide whether openResult
 * opens the text editor or the generate-mode dialog, and the inherited pick-result callbacks also
 * read extractedContent.
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.tools.ExtractInnovationActivity;
import com.bl.twd.aiui.extract.AddMediaActivity;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ResultListener;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.LocalMusic;
import com.bl.twd.network.bean.Mp3Info;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.ServerRecordTrans;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本地视频文案提取
 */
@Deprecated
public class LocalVideoExtractFragment extends TextToVideoFragment {
    /**
     * History capacity, overwritten from GrayControl at the start of every saveHistory call; being
     * static, the value is shared by all instances.
     */
    private static int maxHistorySize = 10;
    //提取成文本标签
    private static final int TXT_MODE = 1;
    //提取成音频标签
    private static final int AUDIO_MODE = 2;
    //当前的提取模式
    private int extractMode;
    @BindView(R.id.choice_audio_video)
    ViewGroup choiceAudioVideo;
    @BindView(R.id.choice_head_profile)
    ImageView choiceHeadProfile;
    @BindView(R.id.choice_title)
    TextView choiceTitle;
    @BindView(R.id.choice_time)
    TextView choiceTime;
    @BindView(R.id.choice_result)
    ViewGroup choiceResult;
    /**
     * Last extracted or cached text, read by openResult and by the three pick-result callbacks.
     */
    private String extractedContent;
    /**
     * Path of the file being extracted, set by the 1000 message before any transcription starts,
     * so the success callback stores history under it.
     */
    private String currentLink;
    private Mp3Info selectedMedia;
    /**
     * Snapshot of the history read on each 1000 message; saveHistory appends to this snapshot and
     * not to a fresh read.
     */
    private String historyJson = "[]";
    private String historyKey = "audioLinkData";
    private final String title = "文案提取-本地";
    private ServerRecordTrans recordTrans;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local_video_extract, null);
        RxBus.get().register(this);
        ButterKnife.bind(this, view);


        initRecordTrans();
        return view;
    }

    /**
     * Wires the transcription callback and the inherited pick-result callbacks; it must run before
     * any extraction, because extractFile calls recordTrans directly.
     */
    private void initRecordTrans() {
        recordTrans = new ServerRecordTrans(requireActivity(), new ResultListener() {
            @Override
            public void onResult(int type, String content) {
                // Type 2 is success; types 3 and 4 show the returned text as a toast; any other
                // type only hides the loading indicator.
                if (type == 2) {
                    //去除内容中的[...]标记
                    if (!TextUtils.isEmpty(content)) {
                        // Removes every bracketed segment with at least one character inside, e.g.
                        // "[a]hi[0:01] there" becomes "hi there"; an empty "[]" is left alone.
                        content = content.replaceAll("\\[[^\\]]+\\]", "");
                    }
                    // Counts successful server extractions; cache hits skip this callback, so they
                    // are not counted.
                    SPUtils.put("RemoveCopyExtraction", (Integer) SPUtils.get("RemoveCopyExtraction", 0) + 1);

                    //成功，存入历史记录
                    saveHistory(currentLink, content);
                    extractedContent = content;
                    // Hands the result to handler so openResult runs on the handler's thread and
                    // not inside the transcription callback.
                    handler.sendEmptyMessage(2000);

                    UmengUtil.useEventMapUserUse("-1", UserProfile.userId, content, title);
                } else if (type == 3 || type == 4) {
                    showShort(content);

                    UmengUtil.useEventMapUserUse("-1", UserProfile.userId, content, title);
                }
                // Runs for every callback type, closing the loading indicator shown by
                // extractFile.
                hideLoading();
            }
        });
        // Each picker result generates a video from the last extracted text and does nothing if no
        // text exists yet.
        registerVideoPickResult(new ResultCallback() {
            @Override
            public void onResult() {
                if (extractedContent != null && extractedContent.length() > 0) {
                    generateVideo(extractedContent, 0);
                }
            }
        });
        registerImagePickResult(new ResultCallback() {
            @Override
            public void onResult() {
                if (extractedContent != null && extractedContent.length() > 0) {
                    generateVideo(extractedContent, 0);
                }
            }
        });
        registerLocalMaterialResult(new ResultCallback() {
            @Override
            public void onResult() {
                if (extractedContent != null && extractedContent.length() > 0) {
                    generateVideo(extractedContent, 0);
                }
            }
        });
    }

    /**
     * Receives picked media on the main thread; the selection is stored for every "update_audio"
     * event, but the preview card is only shown when the tag is "video".
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder couponMp3Holder) {
        if (couponMp3Holder.name.equals("update_audio")) {
            selectedMedia = couponMp3Holder.getMp3Info();
            if (couponMp3Holder.getTag().equals("video")) {
                choiceAudioVideo.setVisibility(View.GONE);
                choiceResult.setVisibility(View.VISIBLE);
                choiceTitle.setText(selectedMedia.getTitle());
                // The duration is cast to int before LocalMusic.formatTime formats it.
                choiceTime.setText("时长：" + LocalMusic.formatTime((int) selectedMedia.getDuration()));
            }
        }
    }

    /**
     * Built with only a Callback, so it runs on the looper of the thread that constructs the
     * fragment; this handler serializes lookup and result display.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1000) {
                currentLink = (String) msg.obj;
                //查找是否已存在该链接
                historyJson = (String) SPUtils.getLink(historyKey, "[]");
                try {
                    JSONArray historyArray = new JSONArray(historyJson);
                    JSONObject existingObj = null;
                    for (int i = 0; i < historyArray.length(); i++) {
                        JSONObject obj = historyArray.getJSONObject(i);
                        String link = obj.getString("link");
                        // Both sides are trimmed, so paths that differ only in surrounding
                        // whitespace hit the same entry; the first match wins.
                        if (currentLink.trim().equals(link.trim())) {
                            existingObj = obj;
                            break;
                        }
                    }
                    if (existingObj != null) {
                        //命中缓存
                        extractedContent = existingObj.getString("content");
                        // A hit calls openResult directly, with no loading indicator, no counter
                        // increment and no new history entry.
                        openResult();
                    } else {
                        //没有命中缓存
                        extractFile(currentLink);
                    }
                } catch (Exception e) {
                    // A malformed history string or an entry without "link" or "content" lands
                    // here, and then neither the cache nor the extraction runs.
                    e.printStackTrace();
                }
            } else if (msg.what == 2000) {
                openResult();
            }
            // Returning false also lets the Handler's own handleMessage run.
            return false;
        }
    });
    /**
     * Appends the new entry at the end and then trims from the front, so the oldest entries go
     * first; e.g. with a limit of 10 and 10 stored entries, the 11th addition removes index 0. A
     * limit of 0 or less saves an empty array.
     */
    private void saveHistory(String link, String content) {
        maxHistorySize = GrayControl.getInstance().getRecognizerNumbers();
        try {
            JSONArray historyArray = new JSONArray(historyJson);
            JSONObject newObj = new JSONObject();
            newObj.put("link", link);
            newObj.put("content", content);
            historyArray.put(newObj);

            //更新到本地存储
            while (historyArray.length() > maxHistorySize) {
                historyArray.remove(0);
            }
            SPUtils.putLink(historyKey, historyArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks existence first, then size, then the usage limit, and only then shows loading and
     * starts the server job.
     */
    private void extractFile(String filePath) {
        if (!FileUtil.isExist(filePath)) {
            showShort("文件不存在，或不支持");
            return;
        }
        long fileSize = FileUtil.getFileSize(BaseApplication.getInstance2(),filePath);
        long maxFileSize = GrayControl.getInstance().getExtractCopyFileSize();
        // Integer division rounds down for the message, e.g. a limit of 52428800 bytes shows "50"
        // and 1572864 bytes shows "1".
        String text = maxFileSize / 1024 / 1024 + "";
        if (fileSize > GrayControl.getInstance().getExtractCopyFileSize()) {
            ToastUtils.show(getActivity(),"文件不能超过"+text+"M");
            return;
        }
        // When this returns true, the helper has already handled the limit case and extraction
        // stops before loading is shown.
        if (Utils.limitToRemoveCopyExtraction(this)){
            return;
        }
        showLoading("解析中...");
        recordTrans.startRecordTrans(filePath,true);
    }

    @OnClick({R.id.choice_audio_video, R.id.choice_result, R.id.extract_txt_btn, R.id.extract_audio_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choice_audio_video:
            case R.id.choice_result:
                // The storage permission check comes first; the VIP and coin check runs only once
                // the permission is granted.
                if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    ArrayList<String> messages = new ArrayList<>();
                    messages.add("存储权限用于获取SD卡中的文件,视频等!");
                    ArrayList<String> permissions = new ArrayList<>();
                    permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                    Utils.goPermission(getActivity(), messages, permissions);
                } else {
                    //会员或有金币才可使用
                    if (!ChargeManager.getInstance().isVip() && CoinManager.getInstance().getCoins() <= 0) {
                        if (!Utils.isFastDoubleClick (500)) {
                            Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                                @Override
                                public void onItemsClick(int id) {
                                    // Only id 1 leads to the VIP center; any other id just closes
                                    // the tip.
                                    if (id == 1) {
                                        Utils.goVipCenter(requireActivity(), 0);
                                    }
                                }
                            });
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), AddMediaActivity.class);
                        intent.putExtra("type", "video");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.extract_txt_btn:
                // The mode has to be set before the message is posted, because openResult reads it
                // later, on a cache hit or after transcription.
                extractMode = TXT_MODE;
                if (selectedMedia != null) {
                    UmengUtil.extractEvent("本地短视频-" + selectedMedia.getDuration() / 1000 + "s");
                    Message message = new Message();
                    message.what = 1000;
                    message.obj = selectedMedia.getUrl();
                    handler.sendMessage(message);
                } else {
                    showShort("请选择音频");
                }

                break;
            case R.id.extract_audio_btn:
                // Same path as the text button; only the stored mode differs, so the same cached
                // text can end in either destination.
                extractMode = AUDIO_MODE;
                if (selectedMedia != null) {
                    UmengUtil.extractEvent("本地短视频-" + selectedMedia.getDuration() / 1000 + "s");
                    Message message = new Message();
                    message.what = 1000;
                    message.obj = selectedMedia.getUrl();
                    handler.sendMessage(message);
                } else {
                    showShort("请选择音频");
                }
                break;
        }
    }

    /**
     * TXT_MODE passes the text to ExtractInnovationActivity, and AUDIO_MODE hands it to the
     * inherited generate-mode dialog.
     */
    private void openResult() {
        switch (extractMode) {
            case TXT_MODE:
                Intent intent = new Intent(getActivity(), ExtractInnovationActivity.class);
                intent.putExtra("content", extractedContent);
                startActivity(intent);
                break;
            case AUDIO_MODE:
                showGenerateModeDialog(extractedContent);
                break;
        }
    }
}
