/*
 * Lets the user paste a short-video share link and, depending on the "key" argument, either
 * extracts the narration text or downloads the video without its watermark into the gallery. A tap
 * on the extract button checks login, VIP status or coin balance, and in watermark mode storage
 * permission, before startExtraction sends the link to the parser. The parsed media URL then goes
 * either to a download whose callback saves the file to the media store, or to ServerRecordTrans,
 * whose listener from setupViews saves the link history, spends a coin and opens
 * ExtractResultActivity. The loading indicator shown before the request is hidden by the request
 * failure callbacks, the download callbacks or that listener.
 */
package com.bl.twd.aiui.extract;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.baseutils.router.DateUtils;
import com.bl.baseutils.router.ToastUtils;
import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.aiui.fragment.BaseLoadingFragment;
import com.bl.twd.api.UrlSender;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultListener;
import com.bl.twd.data.CloudUploader;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.ResourceDownloader;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.network.bean.VideoParseInfo;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.ServerRecordTrans;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import logging.core.util.Logger;

public class ExtractCopyLinkFragment extends BaseLoadingFragment {
    @BindView(R.id.m_link_et)
    EditText mLinkEt;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    @BindView(R.id.m_extract_tv)
    GradientView mExtractTv;
    @BindView(R.id.m_tip_ll)
    LinearLayout mTipLl;
    /**
     * Passed as the page label on each analytics event sent for text extraction.
     */
    public final String pageName = "文案提取-链接";
    String resultContent;
    ServerRecordTrans recordTrans;
    /**
     * linkUrl is captured when the extract button is tapped and is the link later written to
     * history, even if the field is edited while the request runs.
     */
    String linkUrl, savedLink;
    boolean isParsing = false;
    private static final String linkDataKey = "LINK_DATA";
    /**
     * Copy of the stored history array, reloaded on each extract tap, so saveLinkHistory appends
     * to the history as it was at that moment.
     */
    private String linkHistoryJson = "[]";
    private String extractType=null;
    /**
     * Compared with the "key" argument to switch the whole fragment into watermark-removal mode;
     * any other key, or none, means text extraction.
     */
    public static final String REMOVE_WATERMARK_TYPE="去水印-链接";
    private void openResultPage() {
        Intent intent = new Intent(getActivity(), ExtractResultActivity.class);
        intent.putExtra("content", resultContent);
        startActivity(intent);
    }
    /**
     * Appends one {link, content} entry and trims from the front to the GrayControl limit, e.g. a
     * limit of 3 with 3 stored entries gives 4, then the oldest is removed, leaving 3. A limit of
     * 0 or less leaves an empty array; any JSON error is printed and nothing is saved.
     */
    private void saveLinkHistory(String url, String content) {
        int maxCount=GrayControl.getInstance().getRecognizerNumbers();
        try {
            JSONArray arr = new JSONArray(linkHistoryJson);
            JSONObject obj = new JSONObject();
            obj.put("link", url);
            obj.put("content", content);
            arr.put(obj);
            // Keep only the newest entries
            while (arr.length() > maxCount) {
                arr.remove(0);
            }

            SPUtils.putLink(linkDataKey, arr.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static ExtractCopyLinkFragment newInstance(String key) {
        ExtractCopyLinkFragment fragment = new ExtractCopyLinkFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {
        Bundle args = getArguments();
        if (args != null) {
            extractType = args.getString("key");
        }
        // Result codes: 2 is success and carries the extracted text in info, 3 and 4 carry an
        // error message to show, and any other code only hides the loading indicator.
        recordTrans = new ServerRecordTrans(getActivity(), new ResultListener() {
            @Override
            public void onResult(int code, String info) {
                if (code == 2) {
                    UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", pageName);
                    // A coin is consumed only here, after a successful extraction, not when the
                    // request is sent.
                    CoinManager.getInstance().consumeOneAndSync(true);
                    saveLinkHistory(linkUrl, info);
                    resultContent = info;
                    openResultPage();

                } else if (code == 3 || code == 4) {
                    showShort(info);
                    UmengUtil.useEventMapUserUse("-1", UserProfile.userId, info, pageName);
                }
                hideLoading();
            }
        });
        mLinkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isParsing = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (REMOVE_WATERMARK_TYPE.equals(extractType)){
            mTipLl.setVisibility(View.GONE);
            mExtractTv.setText("去水印");
        }else {
            // Integer division truncates, e.g. a limit of 52428800 bytes shows 50 and 1.5 MB would
            // show 1; the time limit in milliseconds is turned into minutes the same way, 300000
            // giving 5.
            long mb = GrayControl.getInstance().getExtractCopyFileSize() / (1024 * 1024);
            long min =GrayControl.getInstance().getExtractCopyFileTime() / (60*1000);
            mTipTv.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n2.提取文案的音视频大小需小于"+ mb + "M,时长需小于"+min+"分钟");
            mTipLl.setVisibility(View.VISIBLE);
            mExtractTv.setText("提取文案");
        }
    }

    private void startExtraction() {
        // All of the work happens in onEmpty; nothing else of the callback is overridden here.
        Utils.userTools(requireActivity(), new ListCallback() {
            @Override
            public void onEmpty() {
                // The cast requires the host activity to implement ToastHelper, otherwise it
                // throws ClassCastException; a true result stops before any loading is shown.
                if (Utils.limitToRemoveCopyExtraction((ToastHelper) requireActivity())) {
                    return;
                }
                showLoading("解析中...");
                UrlSender urlSender = new UrlSender(getActivity());
                // The field is read again here rather than using linkUrl.
                urlSender.sendUrl(mLinkEt.getText().toString(), new RequestCallback2() {
                    @Override
                    public void onFailed(String info) {
                        hideLoading();
                        showShort(info);
                    }

                    @Override
                    public void onSuccess(String result) {
                        Utils.toolUsedSuccessfully();
                        isParsing = false;
                        try {
                            Gson gson = new Gson();
                            Log.e("#############", "extractCopy  result==" + result);
                            // Any parse error, or a null getData() further down, lands in the
                            // catch block, which hides loading.
                            VideoParseInfo parseInfo = gson.fromJson(result, VideoParseInfo.class);
                            if (parseInfo != null) {
                                ResourceDownloader downloader = ResourceDownloader.getInstance();
                                if (REMOVE_WATERMARK_TYPE.equals(extractType)){
                                    UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", extractType);
                                    String worksPath = CommonConfig.getWorksPath();
                                    // worksPath and fileName are joined with no separator, so the
                                    // works path must end with one.
                                    String fileName = DateUtils.getCurrentTimeString() + ".mp4";
                                    // In this branch loading stays visible until the download
                                    // reports success or error.
                                    downloader.enqueueDownload(
                                            parseInfo.getData().getUrl(),
                                            worksPath,
                                            fileName,
                                            new CloudUploader.UploadCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    if (REMOVE_WATERMARK_TYPE.equals(extractType)){
                                                        // requireActivity throws IllegalStateException if
                                                        // the fragment is no longer attached when the
                                                        // download finishes.
                                                        FileUtil.saveToMediaStore(requireActivity(), worksPath+fileName, "video/mp4");
                                                        hideLoading();
                                                        showLong("成功导出到相册");
                                                    }

                                                }

                                                @Override
                                                public void onError(String info) {
                                                hideLoading();
                                                    Logger.e("下载失败:info = " + info);
                                                    showShort("下载失败");
                                                }
                                            }
                                    );
                                }else {
                                    // The outcome arrives asynchronously in the ResultListener
                                    // built in setupViews, which hides loading.
                                    recordTrans.startRecordTrans(parseInfo.getData().getUrl(), false);
                                }

                            } else {
                                hideLoading();
                            }
                        } catch (Exception e) {
                            hideLoading();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String type, String info) {
                        hideLoading();
                        showShort(info);
                    }
                });
            }
        });
    }

    @OnClick({R.id.m_clear_link_ll, R.id.m_extract_tv, R.id.m_copy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_clear_link_ll:
                mLinkEt.setText("");
                break;
            case R.id.m_extract_tv:
                linkUrl = mLinkEt.getText().toString();
                // History is reloaded on every tap so a later successful result appends to the
                // latest stored list.
                linkHistoryJson = (String) SPUtils.getLink(linkDataKey, "[]");
                if (StringUtil.isEmpty(linkUrl)) {
                    ToastUtils.show(getActivity(), "请粘贴短视频分享链接");
                } else {
                    if (!UserProfile.getInstance().isLogin()) {
                        Utils.goLogin(requireActivity());
                    } else if (!VipManager.getInstance( ).isVip() && CoinManager.getInstance().getCoins() <= 0) {
                        // The 500 ms guard keeps repeated taps from stacking prompt dialogs.
                        if (!Utils.isFastDoubleClick(500)) {
                            Utils.showTip(getActivity(),
                                    "使用此功能需要开通VIP会员!",
                                    "取消",
                                    "开通",
                                    new ItemClickListener() {
                                        @Override
                                        public void onItemsClick(int index) {
                                            // Index 1 is the second button, the one that opens the
                                            // VIP center.
                                            if (index == 1) {
                                                Utils.goVipCenter(requireActivity(), 0);
                                            }
                                        }
                                    });
                        }
                    } else {
                        if (REMOVE_WATERMARK_TYPE.equals(extractType)){
                            // Without the permission the user is sent to the permission flow and
                            // must tap extract again afterwards.
                            if (!PermissionUtils.checkPermission(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                ArrayList<String> messages = new ArrayList<>();
                                messages.add("存储权限用于保存视频");
                                ArrayList<String> permissions = new ArrayList<>();
                                permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                                Utils.goPermission(requireActivity(), messages, permissions);
                                return;
                            }
                            startExtraction();
                        }else {
                            startExtraction();
                        }

                    }
                }
                break;
            // Bound to onClick but has no action.
            case R.id.m_copy_tv:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_extract_copy_link, null);
        // Registration here is balanced by the unregister in onDestroy.
        RxBus.get().register(this);
        // Binding must come before setupViews, which uses the bound views and would otherwise hit
        // null fields.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
