/*
 * Turns a pasted short-video share link into text, then either opens ExtractInnovationActivity
 * with it or offers video generation. A click on either extract button stores the mode and link,
 * checks login and VIP or coin balance, then loadCachedOrParse reuses a cached result for the same
 * link or calls parseShareLink. parseShareLink sends the link to the server, reads the returned
 * media URL and starts ServerRecordTrans, whose listener charges one coin, caches the text and
 * calls openExtractResult. extractMode, shareLink and extractedContent are shared along this path,
 * so each click overwrites what the previous one set.
 */
package com.bl.twd.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.api.UrlSender;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultListener;
import com.bl.twd.aiui.activity.tools.ExtractInnovationActivity;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.network.bean.VideoParseInfo;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.ServerRecordTrans;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短视频提取
 */
@Deprecated
public class ShortVideoExtractFragment extends TextToVideoFragment implements ToastHelper {

    /**
     * Key for the link cache kept through SPUtils: a JSON array of objects with "link" and
     * "content", oldest first.
     */
    private static final String LINK_CACHE_KEY = "LINK_DATA";
    private final static int MODE_TEXT = 1;
    private final static int MODE_AUDIO = 2;

    /**
     * Set by the clicked button before any async work and read in openExtractResult once the text
     * arrives.
     */
    private int extractMode;

    @BindView(R.id.m_link_et)
    EditText editText;
    @BindView(R.id.extract_audio_btn)
    GradientView extractAudioBtn;
    @BindView(R.id.extract_txt_btn)
    GradientView extractTxtBtn;

    private ServerRecordTrans recordTrans;
    private String shareLink;
    private String extractedContent;

    private void parseShareLink() {
        // When this check returns true nothing is sent and no loading indicator is shown.
        if (Utils.limitToRemoveCopyExtraction(this)) {
            return;
        }
        showLoading("解析中...");
        new UrlSender(getActivity()).sendUrl(shareLink, new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                try {
                    Gson gson = new Gson();
                    Log.e("#############", "extractCopy  result==" + result);
                    VideoParseInfo info = gson.fromJson(result, VideoParseInfo.class);
                    // On success the loading indicator stays up until the record-trans listener
                    // hides it; a parse error or a null data object lands in the catch, which
                    // hides it here.
                    recordTrans.startRecordTrans(info.getData().getUrl(), false);
                } catch (Exception e) {
                    hideLoading();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String reason) {
                hideLoading();
                showShort("解析失败");
            }
        });
    }

    /**
     * Must run before any click, because parseShareLink uses recordTrans; onCreateView calls it
     * right after binding.
     */
    private void setupRecordTrans() {
        recordTrans = new ServerRecordTrans(requireActivity(), new ResultListener() {
            @Override
            public void onResult(int code, String data) {

                // Code 2 carries the extracted text: one coin is consumed and synced, the link is
                // cached and the result opened. Codes 3 and 4 carry a message to show, and every
                // code hides loading.
                if (code == 2) {
                    CoinManager.getInstance().consumeOneAndSync(true);
                    saveLinkCache(shareLink, data);
                    extractedContent = data;
                    openExtractResult();
                } else if (code == 3 || code == 4) {
                    showShort(data);
                }
                hideLoading();
            }
        });

        // Each of the three pick results (video, image, local material) regenerates the video from
        // the last extracted text, and does nothing before any text has been extracted.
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
     * A JSON error, such as an entry without "link" or "content", is only printed, so that click
     * neither uses the cache nor parses.
     */
    private void loadCachedOrParse() {
        String json = (String) SPUtils.getLink(LINK_CACHE_KEY, "[]");
        try {
            JSONArray array = new JSONArray(json);
            JSONObject cache = null;
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String link = object.getString("link");
                // Both sides are trimmed, so a link pasted with extra spaces still matches its
                // cached entry.
                if (shareLink.trim().equals(link.trim())) {
                    cache = object;
                    break;
                }
            }
            // A cache hit opens the result with no server call and no coin charge, since only the
            // code 2 path consumes one.
            if (cache != null) {
                extractedContent = cache.getString("content");
                openExtractResult();
            } else {
                parseShareLink();
            }
        } catch (JSONException err) {
            err.printStackTrace();
        }
    }

    private void saveLinkCache(String link, String content) {
        String json = (String) SPUtils.getLink(LINK_CACHE_KEY, "[]");

        // E.g. with a limit of 3 and 3 stored entries, the new entry makes 4 and the loop removes
        // the oldest at index 0, leaving 3; a limit of 0 or less empties the array, new entry
        // included.
        int maxNumbers = GrayControl.getInstance().getRecognizerNumbers();

        try {
            JSONArray results = new JSONArray(json);
            JSONObject object = new JSONObject();
            object.put("link", link);
            object.put("content", content);
            results.put(object);

            while (results.length() > maxNumbers) {
                //移除顶部的数据
                results.remove(0);
            }
            // The whole array is written back as one string, replacing the previous cache.
            SPUtils.putLink(LINK_CACHE_KEY, results.toString());
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    private void openExtractResult() {
        // Any other mode, including 0 before the first click, opens nothing.
        if (extractMode == MODE_TEXT) {
            Intent intent = new Intent(getActivity(), ExtractInnovationActivity.class);
            intent.putExtra("content", extractedContent);
            startActivity(intent);
        } else if (extractMode == MODE_AUDIO) {
            showGenerateModeDialog(extractedContent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_video_extract, null);
        RxBus.get().register(this);
        ButterKnife.bind(this, view);
        setupRecordTrans();
        return view;
    }

    /**
     * The two extract branches differ only in the mode they set.
     */
    @OnClick({R.id.m_clear_link_ll, R.id.extract_audio_btn, R.id.extract_txt_btn})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.extract_txt_btn) {
            extractMode = MODE_TEXT;
            shareLink = editText.getText().toString();
            // An empty link stops here, before the login check.
            if (StringUtil.isEmpty(shareLink)) {
                showShort("请粘贴短视频分享链接");
                return;
            }

            if (!UserProfile.getInstance().isLogin()) {
                Utils.goLogin(requireActivity());
                return;
            }

            // VIP or at least one coin is required here; the coin itself is consumed only after a
            // successful extraction.
            if (VipManager.getInstance().isVip() || CoinManager.getInstance().getCoins() > 0) {
                loadCachedOrParse();
            } else {//无可用爱豆提示
                // The VIP tip is skipped when Utils.isFastDoubleClick(500) reports true; picking
                // option 1, the second button, opens the VIP center.
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int pos) {
                            if (pos == 1) {
                                Utils.goVipCenter(requireActivity(), 0);
                            }
                        }
                    });
                }
            }
        } else if (viewId == R.id.extract_audio_btn) {
            extractMode = MODE_AUDIO;
            shareLink = editText.getText().toString();
            if (StringUtil.isEmpty(shareLink)) {
                showShort("请粘贴短视频分享链接");
                return;
            }

            if (!UserProfile.getInstance().isLogin()) {
                Utils.goLogin(requireActivity());
                return;
            }

            if (VipManager.getInstance().isVip() || CoinManager.getInstance().getCoins() > 0) {
                loadCachedOrParse();
            } else {//无可用爱豆提示
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int pos) {
                            if (pos == 1) {
                                Utils.goVipCenter(requireActivity(), 0);
                            }
                        }
                    });
                }
            }
        } else if (viewId == R.id.m_clear_link_ll) {
            // Only the text field is emptied; shareLink, extractedContent and the cache keep their
            // values.
            editText.setText("");
        }
    }


}
