/*
 * Shows the storyboard rows handed in by start and lets the user attach, clear, merge or delete
 * each row's picture, then turns the rows into a video-generation request. Pictures come from a
 * media picker opened for the tapped row, or from request "1050", which fills only the rows that
 * still have no picture. Both the matching button and the submit button first go through
 * countEmptyPictures. If any row is empty, matching runs instead of submission. Otherwise
 * submitVideoTask uploads any local paths, runs again once the last upload reports back, checks
 * the text for sensitive words and sends request "1048".
 */
package com.bl.twd.aiui.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.adapter.recyclerview.EmojiStoryboardRVAdapter;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.FontManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.StoryboardBean;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.oss.UploadCallback;
import com.bl.twd.oss.VideoOssUploader;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.SensitivityCheckUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import logging.core.util.Logger;

public class EmojiStoryBoardActivity extends BaseActivity {

    /**
     * Supplies the rows shown in the list and the selected row that the merge and delete buttons
     * act on.
     */
    private EmojiStoryboardRVAdapter adapter;
    @BindView(R.id.m_root_ll)
    ViewGroup mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.ai_matching)
    TextView aiMatching;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_menu)
    LinearLayout mMenuLl;
    /**
     * Text passed under "key3" by start.
     */
    private String extraText;
    /**
     * Rows passed under "key" by start; the upload and submit code walks this list, and the
     * request sends it whole as contentList.
     */
    private List<StoryboardBean> storyboards;
    /**
     * Event label passed to every UmengUtil call on this screen.
     */
    private final String title = "表情包推文-制作";
    /**
     * Receives the comma-joined picture URLs built in submitVideoTask.
     */
    private StringBuilder picUrlBuilder = new StringBuilder();
    /**
     * Registered in initView because the Activity Result API only accepts registration before the
     * activity reaches the started state; openPicker launches it later.
     */
    private ActivityResultLauncher<Intent> pickerLauncher;
    /**
     * Row the picker fills from: picked images go to this row and to the rows after it, in order.
     * It is set by image_iv taps and is separate from the adapter's selection used by merge and
     * delete.
     */
    private int selectedPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emoji_storyboard;
    }

    /**
     * Uses the same extra keys that initView reads ("key" for rows, "key3" for text), so renaming
     * a key on one side alone leaves the other side reading nothing.
     */
    public static void start(Context context, ArrayList<StoryboardBean> storyboards, String extraText) {
        Intent intent = new Intent(context, EmojiStoryBoardActivity.class);
        intent.putParcelableArrayListExtra("key", storyboards);
        Bundle bundle = new Bundle();
        bundle.putString("key3", extraText);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        mTitleTv.setText("分镜脚本");
        Intent intent = getIntent();
        storyboards = intent.getParcelableArrayListExtra("key");
        extraText = intent.getStringExtra("key3");
        adapter = new EmojiStoryboardRVAdapter();
        adapter.setNewInstance(storyboards);
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Row child clicks go to onItemChildClick, which tells the delete, add-image and select
        // views apart by id.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
        // 初始化 picker launcher
        pickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only the picker's own result code is handled; a cancel or any other code
                        // leaves every row unchanged.
                        if (result.getResultCode() == PickerConfig.RESULT_CODE) {
                            Intent data = result.getData();
                            ArrayList<Media> list = data.getParcelableArrayListExtra("select_result");
                            if (list != null && !list.isEmpty()) {
                                for (int i = 0; i < list.size(); i++) {
                                    String path = list.get(i).path;
                                    // Picks fill consecutive rows. For example, with 5 rows and a
                                    // tap on row 2, openPicker allows at most 3 picks, which land
                                    // on rows 2, 3 and 4. That cap is what keeps targetPosition
                                    // inside the list.
                                    int targetPosition = selectedPosition + i;
                                    StoryboardBean item = adapter.getItem(targetPosition);
                                    item.setPicUrl(path);
                                }
                                // One range refresh covers every row written in the loop, starting
                                // at selectedPosition.
                                adapter.notifyItemRangeChanged(selectedPosition, list.size());
                            }

                        }
                    }
                });
    }

    /**
     * All five menu buttons share this handler. Merge and delete use the adapter's selected row
     * and do nothing when getSelectedPosition returns a negative value.
     */
    @OnClick({R.id.tv_edit, R.id.make_up_tv, R.id.make_down_tv, R.id.make_del_tv, R.id.ai_matching})
    public void onViewClicked(View view) {
        int checkedPosition = adapter.getSelectedPosition();
        switch (view.getId()) {
            case R.id.make_up_tv: {// 向上合并
                if (checkedPosition >= 0) adapter.mergeWithPrevious(checkedPosition);
                break;
            }
            case R.id.make_down_tv: {
                if (checkedPosition >= 0) adapter.mergeWithNext(checkedPosition);
                break;
            }
            case R.id.make_del_tv: {
                if (checkedPosition >= 0) adapter.deleteItem(checkedPosition);
                break;
            }
            case R.id.ai_matching: {
                // Matching is requested only when at least one row has no picture; with none
                // empty, this button does nothing.
                countEmptyPictures(new CountCallback() {
                    @Override
                    public void onCount(int emptyCount) {
                        if (emptyCount > 0) {
                            // 调用匹配逻辑
                            matchEmojiPictures(emptyCount);
                        }
                    }
                });
                break;
            }
            case R.id.tv_edit: {// 上传图片并提交
                // Submission needs a picture on every row. Any empty row sends the user through
                // matching instead, and nothing then submits on its own, so another tap is needed
                // once matching has filled the rows.
                countEmptyPictures(new CountCallback() {
                    @Override
                    public void onCount(int emptyCount) {
                        if (emptyCount > 0) {
                            // 调用匹配逻辑
                            matchEmojiPictures(emptyCount);
                        } else {
                            submitVideoTask();
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Handles the three clickable children of a row. del_iv sets the picture to an empty string
     * and refreshes that row; image_iv remembers the row and opens the picker; iv moves the
     * adapter selection.
     */
    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        if (view.getId() == R.id.del_iv) {
            StoryboardBean item = adapter.getItem(position);
            item.setPicUrl("");
            Logger.d("del");
            adapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.image_iv) {
            Logger.d("add");
            selectedPosition = position;
            openPicker();
        } else if (view.getId() == R.id.iv) {
            Logger.d("iv");
            adapter.setSelectedPosition(position);
        }
    }

    /**
     * Number of uploads still awaited. uploadLocalPictures sets it, and each successful upload
     * callback lowers it by one; submission resumes when it reaches zero.
     */
    private int pendingUploadCount = 0;

    /**
     * 上传本地图片的方法
     */
    private int uploadLocalPictures() {
        // Reset before counting so the number reflects this pass only.
        pendingUploadCount = 0;
        for (int i = 0; i < storyboards.size(); i++) {
            StoryboardBean emojiStoryboardItem = storyboards.get(i);
            // A non-null URL that does not start with "http" is treated as a local file path; rows
            // with a null URL or a URL starting with "http" are skipped.
            if (null != emojiStoryboardItem.getPicUrl() && !emojiStoryboardItem.getPicUrl().startsWith("http")) {
                // Counted before the upload starts, so each callback's decrement has a matching
                // increment even if it reports back quickly.
                pendingUploadCount++;
                uploadPicture(emojiStoryboardItem, i);
            }
        }
        // A positive result tells submitVideoTask to stop and wait for the upload callbacks; zero
        // means no local path was found.
        return pendingUploadCount;
    }

    /**
     * 上传单张图片
     */
    private void uploadPicture(StoryboardBean emojiStoryboardItem, int index) {
        // Each upload gets a fresh random UUID as its object key, so two rows holding the same
        // local path still get separate keys.
        UUID uuid = UUID.randomUUID();
        String objectKey = uuid.toString();
        VideoOssUploader.getInstance().upload(
                emojiStoryboardItem.getPicUrl(),
                "generate_video",
                objectKey,
                "png",
                null, new UploadCallback() {
                    @Override
                    public void onProgress(float percent) {

                    }

                    @Override
                    public void onResult(boolean success, String message, String url) {
                        // Results that arrive while the activity is finishing are dropped, so no
                        // dialog, toast or request is started on a closing screen.
                        if (isFinishing()) return;
                        if (success) {
                            // 上传成功：更新 storyboards 中的 URL
                            Logger.d(emojiStoryboardItem.getPicUrl() + "::上传成功：" + url);
                            // The returned URL replaces the local path in the row. A later pass
                            // through uploadLocalPictures skips this row if that URL starts with
                            // "http".
                            emojiStoryboardItem.setPicUrl(url);
                            StoryboardBean item = adapter.getItem(index);
                            Logger.d(item.getPicUrl());

                            // 递减计数器
                            pendingUploadCount--;

                            // 所有图片上传完成
                            if (pendingUploadCount <= 0) {
                                // The last successful upload calls submitVideoTask again. That
                                // call recounts local paths and, finding none, goes on to the
                                // sensitivity check.
                                submitVideoTask();
                            }
                        } else {
                            // A failed upload closes the progress dialog and does not submit; the
                            // user has to start submission again.
                            showToast("上传失败，请重试");
                            dismissDialog();
                        }
                    }
                }
        );
    }

    /**
     * Collects picture URLs and the narration text, uploads local pictures if there are any, and
     * sends the video request only on a pass where no upload was started.
     */
    private void submitVideoTask() {
        StringBuilder copyBuilder = new StringBuilder();
        for (int i = 0; i < storyboards.size(); i++) {
            StoryboardBean item = storyboards.get(i);
            String screenWords = item.getPicUrl();
            if (StringUtil.isNotEmpty(screenWords)) {
                picUrlBuilder.append(screenWords).append(",");
            }
        }
        // With no URL collected, the user is asked to add pictures and nothing is uploaded or
        // sent.
        if (picUrlBuilder.length() < 1) {
            showToast("请上传图片");
            return;
        }
        // Drops the trailing comma, so "a,b," becomes "a,b".
        picUrlBuilder.deleteCharAt(picUrlBuilder.length() - 1);

        // The narration text is every row's screen words joined with no separator; for example,
        // "Hi" and "there" give "Hithere".
        for (StoryboardBean storyboardItem : storyboards) {
            String screenWords = storyboardItem.getScreenWords();
            copyBuilder.append(screenWords);
        }
        showDialog("正在生成");
        // Runs after the dialog is shown; a positive count returns here, and the upload callbacks
        // re-enter this method once all uploads are done.
        int count = uploadLocalPictures();
        if (count > 0) {
            return;
        }

        // The narration text is checked first; the video request is built and sent only from this
        // check's success callback.
        SensitivityCheckUtils.tweetSensitivityCheck(this, copyBuilder.toString(),
                false, new RequestCallback2() {
                    @Override
                    public void onSuccess(String bean) {
                        Map<String, Object> paramMap = new HashMap<>();
                        Map<String, Object> synthRequestMap = new HashMap<>();
                        Map<String, Object> advanceMap = new HashMap<>();
                        Map<String, Object> fontParamMap = new HashMap<>();
                        // Background music is added only when it is turned on in settings.
                        if (CommonSetting.instance().getIsBackgroundMusic()) {
                            synthRequestMap.put("bgMusic", CommonSetting.instance().getBackgroundMusicPath2());
                        }
                        // The voice comes from the current anchor; speed comes from AnchorManager
                        // as well.
                        synthRequestMap.put("anchor", AnchorManager.getInstance().getCurrentAnchor().getAnchorInfo().getAnchor().getId());
                        synthRequestMap.put("isEmotion", "0");
                        synthRequestMap.put("degree", "0");
                        synthRequestMap.put("style", "0");
                        synthRequestMap.put("speed", AnchorManager.getInstance().getAnchorSpeed() + "");
                        synthRequestMap.put("isNewText", "1");
                        synthRequestMap.put("anchorVolume", "50");
                        synthRequestMap.put("isSrt", "1");
                        // The same narration text that went through the sensitivity check.
                        synthRequestMap.put("text", copyBuilder.toString());


                        // Fixed timing and volume values; below, this map is nested under
                        // synthRequest as "advance".
                        advanceMap.put("textInterval", "3");
                        advanceMap.put("musicStartTime", "0");
                        advanceMap.put("musicVolumeRatio", CommonSetting.instance().getBackgroundMusicVolumeBackstage());
                        advanceMap.put("textVolumeRatio", "1");
                        advanceMap.put("musicEndTime", "-1");
                        advanceMap.put("afterTextTime", "0");
                        advanceMap.put("beforeTextTime", "2");
                        advanceMap.put("loopTime", "1");


                        // Subtitle size and colour come from settings, and the font name from
                        // FontManager.
                        fontParamMap.put("fontSize", CommonSetting.instance().getSrtSize());
                        fontParamMap.put("fontColor", CommonSetting.instance().getSrtColor());
                        fontParamMap.put("fontName", FontManager.getInstance().getFontName());
                        fontParamMap.put("fontPosition", "25");
                        fontParamMap.put("shadow", "false");
                        fontParamMap.put("box", "true");

                        synthRequestMap.put("advance", advanceMap);
                        paramMap.put("synthRequest", synthRequestMap);
                        paramMap.put("fontParam", fontParamMap);
                        paramMap.put("type", 1);
                        paramMap.put("style", null);

                        // The ratio option is looked up by the position saved in settings, and its
                        // id is sent.
                        TextBean selectedRatio =
                                DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
                        paramMap.put("ratio", selectedRatio.id);
                        // contentList carries the row objects themselves, which by now hold the
                        // uploaded picture URLs.
                        paramMap.put("contentList", storyboards);
                        paramMap.put("enableSrt", CommonSetting.instance().getIsSrt());
                        // Sends the assembled map with code "1048"; the reply is parsed as
                        // BaseNetBean<DBWorkInfo>, and only code 200 counts as success.
                        NetworkRequest.sendTtsWithVipDialog(EmojiStoryBoardActivity.this, "1048",
                                paramMap, new RequestCallback2() {
                                    @Override
                                    public void onSuccess(String bean) {
                                        UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", title);

                                        BaseNetBean<DBWorkInfo> infoBean = GsonUtils.buildGson().fromJson(bean, new TypeToken<BaseNetBean<DBWorkInfo>>() {
                                        }.getType());

                                        // On success the work list is told to refresh over RxBus,
                                        // MainActivity opens with index 3, and a completion toast
                                        // is shown.
                                        if (infoBean.getCode() == 200) {
                                            dismissDialog();
                                            RxBus.get().post("refresh", new CouponMp3Holder("REFRESH_WORK_LIST"));
                                            Intent intentToWorkList = new Intent(EmojiStoryBoardActivity.this, MainActivity.class);
                                            intentToWorkList.putExtra("index", 3);
                                            startActivity(intentToWorkList);
                                            showToast("任务创建完成");
                                        } else {
                                            dismissDialog();
                                            showToast(infoBean.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailed(String errMsg) {
                                        dismissDialog();
                                        showToast(errMsg);
                                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, errMsg, title);
                                    }

                                    // Shows the first flagged word, so this path expects words to
                                    // hold at least one entry.
                                    @Override
                                    public void onFailed(String code, List<String> words) {
                                        dismissDialog();
                                        showToast("注意敏感词：" + words.get(0));
                                        UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + words.get(0), title);
                                    }
                                });
                    }
                });
    }

    /**
     * Asks request "1050" for size pictures and writes them into the rows that have no picture, in
     * list order; a size of zero sends nothing.
     */
    private void matchEmojiPictures(int size) {
        if (size > 0) {
            // 调用接口
            showDialog("表情包匹配中...");
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("type", 1);
            paramMap.put("size", size);
            NetworkRequest.startChat(this, "1050", GsonUtils.beanToJson(paramMap),
                    new RequestCallback2() {
                        @Override
                        public void onSuccess(String bean) {
                            UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", title);
                            dismissDialog();
                            BaseNetBean<List<String>> baseNetBean = GsonUtils.buildGson().fromJson(bean, new TypeToken<BaseNetBean<List<String>>>() {
                            }.getType());
                            if (baseNetBean.getCode() == 200) {
                                List<String> srcList = baseNetBean.getData();
                                List<StoryboardBean> storyboardItems = adapter.getData();
                                // Returned URLs go to empty rows in order. For example, rows [a,
                                // empty, b, empty, empty] with URLs u1 and u2 give u1 to row 1 and
                                // u2 to row 3, and row 4 stays empty. URLs beyond the number of
                                // empty rows are ignored.
                                int dataSize = srcList.size();
                                int items = storyboardItems.size();
                                int dataIndex = 0;
                                for (int i = 0; i < items; i++) {
                                    StoryboardBean storyboardItem = storyboardItems.get(i);
                                    String picUrl = storyboardItem.getPicUrl();
                                    if (StringUtil.isEmpty(picUrl)) {
                                        if (dataIndex < dataSize) {
                                            storyboardItem.setPicUrl(srcList.get(dataIndex));
                                            dataIndex++;
                                        }
                                        // Every empty row is refreshed, including one left empty
                                        // because the URLs ran out.
                                        adapter.notifyItemChanged(i);
                                    }
                                }
                                dismissDialog();
                            } else {
                                // A non-200 reply shows the server message; the dialog was already
                                // dismissed at the top of this callback.
                                showToast(baseNetBean.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(String errMsg) {
                            dismissDialog();
                            showToast(errMsg);
                            UmengUtil.useEventMapUserUse("-1", UserProfile.userId, errMsg, title);
                        }

                        @Override
                        public void onFailed(String code, List<String> words) {
                            dismissDialog();
                            showToast("注意敏感词：" + words.get(0));
                            UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + words.get(0), title);
                        }
                    }
            );
        }


    }

    /**
     * Receives the number of rows without a picture from countEmptyPictures.
     */
    interface CountCallback {
        void onCount(int emptyCount);
    }

    /**
     * Counts rows whose picture URL is empty on the UI thread, where the callback shows dialogs
     * and toasts and starts requests.
     */
    private void countEmptyPictures(CountCallback callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int emptyCount = 0;
                // Counts over the adapter's data rather than the storyboards field.
                List<StoryboardBean> stories = adapter.getData();
                for (StoryboardBean story : stories) {
                    if (StringUtil.isEmpty(story.getPicUrl())) {
                        emptyCount++;
                    }
                }
                callback.onCount(emptyCount);
            }
        });
    }

    /**
     * Without the storage permission, this shows the permission flow with a reason text and
     * returns without opening the picker, so the user must tap the image again after granting it.
     */
    private void openPicker() {
        boolean permission = PermissionUtils.checkPermission(this, "android.permission.MANAGE_EXTERNAL_STORAGE");
        if (!permission) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add("存储权限用于选择图片素材");
            ArrayList<String> permissions = new ArrayList<>();
            permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
            Utils.goPermission(EmojiStoryBoardActivity.this, strings, permissions);

            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PickerActivity.class);
        intent.putExtra("EXTRA_SHOW_GIF", true);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        // Caps picks at the number of rows from selectedPosition to the end of storyboards, which
        // keeps every result index in range in onActivityResult.
        intent.putExtra("max_select_count", storyboards.size() - selectedPosition);
        pickerLauncher.launch(intent);
    }
}
