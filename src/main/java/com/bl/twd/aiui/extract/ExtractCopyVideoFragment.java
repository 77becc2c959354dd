/*
 * Lets the user pick a local audio or video file and turns its speech into text, reusing an
 * earlier result when the same path was already processed. A selection arrives through the RxBus
 * "refresh" event or the confirm button; both show the file's title and duration and post message
 * 1000 carrying its path to the handler. The handler looks the path up in a JSON array kept
 * through SPUtils and either opens the result screen with the cached text or checks the file and
 * starts ServerRecordTrans. On success the recognizer listener appends the path and text to that
 * array, trims it, stores it, and posts 2000 so openResultActivity sends the shared content field
 * to ExtractResultActivity.
 */
package com.bl.twd.aiui.extract;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.fragment.BaseLoadingFragment;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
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
import logging.core.util.Logger;

public class ExtractCopyVideoFragment extends BaseLoadingFragment {
    @BindView(R.id.m_add_ll)
    LinearLayout mAddLl;
    @BindView(R.id.m_choice_ll)
    LinearLayout mChoiceLl;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.support_tv)
    TextView mSupportTv;
    @BindView(R.id.m_tip_tv)
    TextView mTipTv;
    /**
     * Label attached to every analytics call this screen makes for a finished or failed
     * extraction.
     */
    private final String eventLabel = "文案提取-本地";
    /**
     * Last file received from the refresh event; it stays null until one arrives, which the
     * confirm button checks before using it.
     */
    private Mp3Info selectedMp3;
    private boolean busy = false;
    /**
     * Path currently being extracted, set by message 1000 and saved later as the cache key of the
     * recognized text.
     */
    String link;
    /**
     * Created in initRecordTrans from onCreateView, so it exists before any click or event can
     * start an extraction.
     */
    ServerRecordTrans serverRecordTrans;
    String text;
    /**
     * Text handed to the result screen, filled either from a cache hit or from a successful
     * recognition.
     */
    String content;
    /**
     * SPUtils key of a JSON array of objects with "link" and "content" fields.
     */
    private String linkCacheKey = "audioLinkData";
    /**
     * Replaced from GrayControl on every save, so 10 only applies until the first save.
     */
    private static int maxHistoryCount = 10;
    /**
     * Snapshot of the stored array taken at lookup time; saveLinkHistory appends to this snapshot
     * rather than reading storage again.
     */
    String linkCacheJson = "[]";
    // 1000: reuse a cached result for the link or start extraction; 2000: show the result
    android.os.Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1000) {
                link = (String) message.obj;
                // Read again on every request so entries saved by earlier extractions are found.
                linkCacheJson = (String) SPUtils.getLink(linkCacheKey, "[]");
                try {
                    // If the cache does not parse, control lands in the catch, which still starts
                    // an extraction. Entries lacking "link" or "content" are skipped.
                    JSONArray linkCacheArr = new JSONArray(linkCacheJson);
                    JSONObject linkObj = null;
                    for (int i = 0; i < linkCacheArr.length(); i++) {
                        JSONObject oldLinkObj = linkCacheArr.getJSONObject(i);
                        String url = oldLinkObj.optString("link");
                        // Both sides are trimmed, so "/a.mp4 " and "/a.mp4" match; the first match
                        // ends the search.
                        if (link.trim().equals(url.trim()) && oldLinkObj.has("content")) {
                            linkObj = oldLinkObj;
                            break;
                        }
                    }
                    if (linkObj != null) {
                        content = linkObj.getString("content");
                        openResultActivity();
                    } else {
                        extractLocalFile(link);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    extractLocalFile(link);
                }
            } else if (message.what == 2000) {
                openResultActivity();
            }
            // Returning false lets the Handler's own handleMessage run too, which has no override
            // here.
            return false;
        }
    });

    /**
     * The listener handles event 2 as success and events 3 and 4 as failures shown in a toast. It
     * has to run after ButterKnife.bind because it writes into mTipTv.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecordTrans() {
        serverRecordTrans = new ServerRecordTrans(getActivity(), new ResultListener() {
            @Override
            public void onResult(int event, String msg) {
                // When the activity is gone the callback returns before hideLoading, so nothing
                // touches a dead screen.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                switch (event) {
                    case 2:
                        // strip bracketed tags from the recognized text
                        if (!TextUtils.isEmpty(msg)) {
                            msg = msg.replaceAll("\\[[^\\]]+\\]","");
                        }
                        Utils.toolUsedSuccessfully();
                        saveLinkHistory(link, msg);
                        content = msg;
                        // Routed through handler so the activity launch runs on its looper.
                        handler.sendEmptyMessage(2000);
                        UmengUtil.useEventMapUserUse("-1",
                                UserProfile.userId, msg, eventLabel);
                        break;
                    case 3:
                    case 4:
                        showToast(msg);
                        UmengUtil.useEventMapUserUse("-1",
                                UserProfile.userId, msg, eventLabel);
                        break;
                }
                // Reached for any event value, including ones the switch does not list, so the
                // loading dialog closes after each callback.
                hideLoading();
            }
        });
        // Integer division truncates: a 15,000,000 byte limit gives 14648 KB and then 14 MB in the
        // tip.
        long mb = GrayControl.getInstance().getExtractCopyFileSize() / 1024 / 1024;
        // Milliseconds to whole minutes, truncated: 300,000 gives 5 and 90,000 gives 1.
        long min = GrayControl.getInstance().getExtractCopyFileTime() / 1000 / 60;
        mTipTv.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n2.提取文案的音视频大小需小于" + mb + "M," +
                "时长需小于" + min + "分钟");
    }

    /**
     * The existence check runs first and ends the request with a toast; otherwise Utils.userTools
     * decides whether to continue and calls onEmpty to do the size check and start recognition.
     * The loading dialog shown there is closed by the recognizer listener.
     */
    private void extractLocalFile(String link) {
        String filePath = link;
        if (!FileUtil.isExist(filePath)) {
            showToast("文件不存在，或不支持");
            return;
        }
        Utils.userTools(requireActivity(), new ListCallback() {
            @Override
            public void onEmpty() {
                long fileSize = FileUtil.getFileSize(BaseApplication.getInstance2(), filePath);
                long mb = GrayControl.getInstance().getExtractCopyFileSize() / 1024 / 1024;
                // The size is compared against the exact byte limit, not the truncated mb shown in
                // the toast.
                if (fileSize > GrayControl.getInstance().getExtractCopyFileSize()) {
                    ToastUtils.show(getActivity(), "文件不能超过" + mb + "M");
                } else {
                    showLoading("解析中...");
                    serverRecordTrans.startRecordTrans(filePath, true);
                }
            }
        });
    }

    /**
     * Appends the new pair and drops entries from the front until the array fits the limit: with a
     * limit of 3 and 3 stored, the fourth entry causes the oldest to be removed. A limit of zero
     * or less leaves the array empty. Any JSON or storage error is only printed, so the result is
     * still shown but not cached.
     */
    private void saveLinkHistory(String link, String content) {
        maxHistoryCount = GrayControl.getInstance().getRecognizerNumbers();
        try {
            //直接拼接
            JSONArray arr = new JSONArray(linkCacheJson);
            JSONObject linkObj = new JSONObject();
            linkObj.put("link", link);
            linkObj.put("content", content);
            arr.put(linkObj);
            //限制条目
            while (arr.length() > maxHistoryCount) {
                arr.remove(0);
            }
            SPUtils.putLink(linkCacheKey, arr.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The add and choice rows open the media picker; the confirm button reprocesses the file
     * already chosen.
     */
    @OnClick({R.id.m_add_ll, R.id.m_choice_ll, R.id.m_sure_tv})
    public void onClick(View v) {
        if (v.getId() == R.id.m_add_ll || v.getId() == R.id.m_choice_ll) {

            // Without the storage permission the user is sent to the permission screen and nothing
            // else happens.
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                ArrayList<String> stringList = new ArrayList<>();
                stringList.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> list = new ArrayList<>();
                list.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getActivity(), stringList, list);
                return;
            }
            // Only a user who is neither VIP nor holding coins is stopped; the 500 ms double-click
            // guard keeps repeated taps from stacking dialogs.
            if (!ChargeManager.getInstance().isVip() && CoinManager.getInstance().getCoins() <= 0) {
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(),
                            "使用此功能需要开通VIP会员!", "取消",
                            "开通", new ItemClickListener() {
                                @Override
                                public void onItemsClick(int position) {
                                    // Only position 1 leads to the VIP center; any other choice
                                    // just closes the dialog.
                                    if (position == 1) {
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
        } else if (v.getId() == R.id.m_sure_tv) {
            // Repeats the steps of onRefresh, so confirming sends the same path back through the
            // cache lookup.
            if (selectedMp3 != null) {
                mNameTv.setText(selectedMp3.getTitle());
                mTimeTv.setText("时长：" + LocalMusic.formatTime((int) selectedMp3.getDuration()));
                mChoiceLl.setVisibility(View.VISIBLE);
                mAddLl.setVisibility(View.GONE);
                UmengUtil.extractEvent("本地短视频-" + selectedMp3.getDuration() / 1000 + "s");
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = selectedMp3.getUrl();
                Log.e("###############", "getUrl==" + selectedMp3.getUrl());
                handler.sendMessage(msg);
            } else {
                showToast("请选择音频");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters of the root come from the layout alone.
        View view = inflater.inflate(R.layout.fragment_extract_copy_video, null);
        // Registered here and unregistered in onDestroy, so events can still arrive after the view
        // is destroyed while the fragment lives.
        RxBus.get().register(this);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, since initRecordTrans writes into mTipTv.
        initRecordTrans();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Any "update_audio" event replaces selectedMp3, but only the "video" tag updates the screen
     * and starts extraction.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CouponMp3Holder updHolder) {
        if (updHolder.name.equals("update_audio")) {
            selectedMp3 = updHolder.getMp3Info();
            if (updHolder.getTag().equals("video")) {
                mNameTv.setText(selectedMp3.getTitle());
                mTimeTv.setText("时长：" + LocalMusic.formatTime((int) selectedMp3.getDuration()));
                mChoiceLl.setVisibility(View.VISIBLE);
                mAddLl.setVisibility(View.GONE);
                UmengUtil.extractEvent("本地短视频-" + selectedMp3.getDuration() / 1000 + "s");
                Message msg = new Message();
                msg.what = 1000;
                msg.obj = selectedMp3.getUrl();
                Logger.d("getUrl==" + selectedMp3.getUrl());
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Sends whatever content holds at call time, from the cache or from the latest recognition.
     */
    public void openResultActivity(){
        Intent intent = new Intent(getActivity(), ExtractResultActivity.class);
        intent.putExtra("content",content);
        startActivity(intent);
    }
}
