/*
 * Collects novel text from the user and sends it to a network request that returns storyboard
 * data, then opens StoryboardActivity with that data and the chosen painting style. initView reads
 * the launch extras, wires the input box, and starts two separate async loads: one for text
 * examples and one for painting styles. scrollToSelectedStyle runs after each load but only acts
 * once both the style adapter and the selected example exist. RxBus "refresh" events refresh the
 * dubbing, music and ratio labels, or replace the text. The activity registers with RxBus in
 * initView and unregisters in onDestroy.
 */
package com.bl.twd.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.binding.CartoonTweetBinding;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetListBean2;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.network.bean.StoryboardBean;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.VideoTextExampleBean;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.utils.VideoSettingDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartoonTweetActivity extends BaseVBActivity<CartoonTweetBinding> {
    /**
     * Category label passed with each analytics event from generateStoryboard, on success and on
     * both failure paths.
     */
    public static final String CATEGORY_STORYBOARD = "小说漫画-分镜";
    /**
     * Read from the "key" extra and replaced by "0" when empty; it selects which text examples
     * loadVideoTextExamples returns.
     */
    private String sourceKey = null;
    /**
     * Read from the "key2" extra; when non-empty it prefills the input box.
     */
    private String presetText = null;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    CartoonCopySampleAdapter copySampleAdapter;
    /**
     * Set to the first loaded example; its style id decides which painting style is scrolled into
     * view.
     */
    VideoTextExampleBean selectedExample;
    CartoonTweetStyleAdapter styleAdapter;
    private LinearLayoutManager styleLayoutManager; // 样式列表管理器
    /**
     * Read once when the field is initialised; it is used both as the input box's max length and
     * as the denominator of the word counter.
     */
    private int maxTextLength = GrayControl.getInstance().getMaxTextSize(); // 最大字数限制

    @SuppressLint("SetTextI18n")
    private void refreshAnchorInfo() {
        AnchorBean anchorBean = AnchorManager.getInstance().getCurrentAnchor();
        // Leaves the labels unchanged when any link in the anchor chain is null.
        if (anchorBean == null || anchorBean.getAnchorData() == null || anchorBean.getAnchorData().getAnchor() == null) {
            return;
        }
        String originalName = anchorBean.getAnchorData().getAnchor().getName();
        // Looks the anchor up again by name, so the shown name and icon come from the manager's
        // entry for that name.
        anchorBean = AnchorManager.getInstance().findAnchorByName(originalName);
        // 配音名称
        getBinding().dubbingText.setText(anchorBean.getAnchorData().getAnchor().getName());
        // Appending "" turns the numeric speed into text for the label.
        getBinding().speedText.setText(AnchorManager.getInstance().getAnchorSpeed() + "");
        ImageLoader.with(this).asBitmap().load(anchorBean.getAnchorData().getAnchor().getIcon()).into(getBinding().avatarImage);
    }

    private void onGenerateClick(View v) {
        String text = getBinding().inputEdit.getText().toString();
        // Empty input only shows a toast and sends no request.
        if (StringUtil.isEmpty(text)) {
            showToast("请输入文案");
            return;
        }
        generateStoryboard(text);
    }

    private boolean onInputTouch(View v, MotionEvent event) {
        // While the input box can scroll its own content, the parent is told not to intercept
        // touches so a drag scrolls the text instead of the page; the block is lifted again on
        // ACTION_UP.
        if (Utils.canVerticalScroll(getBinding().inputEdit)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP)
                v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false lets the EditText still handle the event itself, for example to move the
        // cursor.
        return false;
    }

    private void updateWordCount() {
        // Returns without effect when the binding is not available.
        if (getBinding() == null)
            return;
        // Counts characters, so 120 characters with a limit of 500 shows "120/500".
        int count = getBinding().inputEdit.getText().toString().length();
        getBinding().textNumText.setText(count + "/" + maxTextLength);
    }

    private void setClickListeners() {
        getBinding().deleteText.setOnClickListener(this::onClearClick);
        getBinding().aiGenerateText.setOnClickListener(this::onCopyGenerationClick);
        // 选择配音
        getBinding().selectDubbingLayout.setOnClickListener(v -> VideoSettingDialog.showSelectDubbing());
        // 点击暂无操作
        getBinding().dubbingPaceLayout.setOnClickListener(v -> {
        });

        // 设置背景音乐
        getBinding().audioLayout.setOnClickListener(v -> VideoSettingDialog.showBgm());

        // 视频设置
        getBinding().videoLayout.setOnClickListener(v -> VideoSettingDialog.showVideoSetting());
        // 生成按钮
        getBinding().applyText.setOnClickListener(this::onGenerateClick);
    }

    /**
     * 滚动到选中的样式项
     */
    private void scrollToSelectedStyle() {
        // The two inputs come from separate async loads; whichever finishes first returns here,
        // and the second one does the scroll.
        if (styleAdapter == null || selectedExample == null)
            return;
        // The position returned for the example's style id is the scroll target.
        int selectedPosition = styleAdapter.selectPositionById(selectedExample.getStyle_id());
        // Posting defers the work until after layout, so the measured list width and the first
        // child's width are known.
        getBinding().styleList.post(new Runnable() {
            @Override
            public void run() {
                // 滚动到选中项
                int offset = (getBinding().styleList.getMeasuredWidth() -
                        (getBinding().styleList.getChildCount() > 0
                                ? getBinding().styleList.getChildAt(0).getWidth()
                                : 0))
                        / 2;
                styleLayoutManager.scrollToPositionWithOffset(selectedPosition, offset);
            }
        });
    }

    private void onClearClick(View view) {
        // Clearing fires the text watcher, which resets the counter to "0/" plus the limit.
        getBinding().inputEdit.setText("");
    }

    private void showSelectedTitle() {
        // The stored ratio position indexes the ratio options, and that option's title becomes the
        // video label; the "srt" event re-runs this.
        TextBean bean = DataManager.getInstance().getRatioOptions().get(CommonSetting.instance().getVideoRadioPosition());
        getBinding().videoText.setText(bean.title);
    }

    private void showBackgroundMusic() {
        String bgmName = CommonSetting.instance().getBackgroundMusicName();
        // Shows "无" when no music name is stored or background music is switched off.
        if (StringUtil.isEmpty(bgmName) || !CommonSetting.instance().getIsBackgroundMusic())
            bgmName = "无";
        getBinding().audioText.setText(bgmName);
    }

    /**
     * Used for "textChange" events, which carry the new text in the event tag.
     */
    private void setInputText(String text) {
        getBinding().inputEdit.setText(text);
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().titleInclude.titleBar);
        getBinding().titleInclude.titleText.setText("AI小说转漫画");
        RxBus.get().register(this);
        getBinding().textNumText.setText("0/" + maxTextLength);
        getBinding().inputEdit.setMaxLength(maxTextLength);
        // 读取跳转参数
        Intent intent = getIntent();
        sourceKey = intent.getStringExtra("key");
        presetText = intent.getStringExtra("key2");
        if (StringUtil.isEmpty(sourceKey)) {
            sourceKey = "0";
        }
        // The word count is updated by hand here because the text watcher that normally does it is
        // added later in this method.
        if (StringUtil.isNotEmpty(presetText)) {
            getBinding().inputEdit.setText(presetText);
            updateWordCount();
        }
        initPlaceholderState();
        // The launcher registered here is used by onCopyGenerationClick to open the AI copy page.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            // 获取返回的文案
                            String data = result.getData().getStringExtra("key");
                            getBinding().inputEdit.setText(data);
                        }
                    }
                });
        // 输入框文本变化监听，用于更新字数计数
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 更新字数统计文本
                updateWordCount();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Routes touches through onInputTouch so the box can scroll inside the page.
        getBinding().inputEdit.setOnTouchListener((v, event) -> onInputTouch(v, event));
        // 载入文案例子数据
        DataManager.getInstance().loadVideoTextExamples(sourceKey, new ResultCallback<List<VideoTextExampleBean>>() {
            @Override
            public void onSuccess(List<VideoTextExampleBean> list) {
                copySampleAdapter = new CartoonCopySampleAdapter();
                copySampleAdapter.setNewInstance(list);
                copySampleAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Clicking an example only replaces the input text; selectedExample stays the
                    // first item of the list.
                    VideoTextExampleBean bean = list.get(position);
                    getBinding().inputEdit.setText(bean.getExample_text());
                });
                getBinding().exampleList.setAdapter(copySampleAdapter);
                getBinding().exampleList.setLayoutManager(new LinearLayoutManager(CartoonTweetActivity.this, LinearLayoutManager.HORIZONTAL, false));
                if (list != null && !list.isEmpty()) {
                    // Only a non-empty list picks an example and triggers the style scroll.
                    selectedExample = list.get(0);
                    scrollToSelectedStyle();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
        // 加载绘图风格数据
        DataManager.getInstance().loadPaintingStyles(new ResultCallback<List<PaintingStyleBean>>() {
            @Override
            public void onSuccess(List<PaintingStyleBean> list) {
                styleAdapter = new CartoonTweetStyleAdapter();
                styleAdapter.setNewInstance(list);
                getBinding().styleList.setAdapter(styleAdapter);
                // The position chosen here decides the style later sent to StoryboardActivity.
                styleAdapter.setOnItemClickListener((adapter, view, position) -> styleAdapter.setSelectedPosition(position));
                // Kept in a field because scrollToSelectedStyle scrolls through this manager.
                styleLayoutManager = new LinearLayoutManager(CartoonTweetActivity.this, LinearLayoutManager.HORIZONTAL, false);
                getBinding().styleList.setLayoutManager(styleLayoutManager);
                scrollToSelectedStyle();
            }

            @Override
            public void onError(String msg) {
            }
        });
        // The labels are filled from the current settings; later changes arrive through onRefresh.
        setClickListeners();
        refreshAnchorInfo();
        showSelectedTitle();
        showBackgroundMusic();
        refreshBackdrop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView, so events stop reaching a destroyed
        // activity.
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {
            @Tag(value = "refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder m) {
        // Every refresh event closes the settings dialog first; names not matched below do nothing
        // more.
        VideoSettingDialog.dismiss();
        // 按事件名称分发
        String name = m.name;
        if ("anchor".equals(name)) {
            refreshAnchorInfo();
        } else if ("music".equals(name)) {
            showBackgroundMusic();
        } else if("srt".equals(name)){
            showSelectedTitle();
        }else if ("textChange".equals(name)) {
            setInputText(m.getTag());
        }else if("VIDEO_BACKDROP".equals(name)){
            refreshBackdrop();
        }

    }

    private void onCopyGenerationClick(View view) {
        // 跳转到AI辅助生成文案页面
        Intent intent = new Intent(this, AICopyGenerationActivity.class);
        activityResultLauncher.launch(intent);
    }

    /**
     * 生成分镜（漫画内容）
     */
    private void generateStoryboard(String text) {
        // Only one task may run at a time; while VideoWorkManager reports one running, the request
        // is not sent.
        if (VideoWorkManager.getInstance().isRunning()) {
            Toaster.showShort("已有正在执行的任务");
            return;
        }
        // Each of the three callbacks below dismisses this dialog.
        showDialog("分镜中...");
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("text", text);
        NetworkRequest.startChatBean(this, "1034", params, new RequestCallback2() {
            @Override
            public void onSuccess(String str) {
                dismissDialog();
                // The response is parsed into a list wrapper, and its data list is handed on as
                // the storyboard.
                Gson gson = GsonUtils.buildGson();
                BaseNetListBean2<StoryboardBean> bean = gson.fromJson(str,
                        new TypeToken<BaseNetListBean2<StoryboardBean>>() {
                        }.getType());
                // Sends the style currently selected in the style list along with the parsed
                // storyboard data, or no style while the style list has not loaded.
                StoryboardActivity.start(CartoonTweetActivity.this, text, bean.getData(), 
                        styleAdapter == null ? null : styleAdapter.getSelectedStyle(), "小说漫画-制作");
                // Success analytics record the user id, "成功" and the category.
                UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", CATEGORY_STORYBOARD);
            }

            @Override
            public void onFailed(String failMsg) {
                dismissDialog();
                showToast(failMsg);
                // Failure analytics use an overload taking "-1" first, with the server's message
                // as the detail.
                UmengUtil.useEventMapUserUse("-1", UserProfile.userId, failMsg, CATEGORY_STORYBOARD);
            }

            @Override
            public void onFailed(String failMsg, List<String> wordsList) {
                dismissDialog();
                // Without a word list the dialog closes and nothing else is shown or logged.
                if (null == wordsList || wordsList.isEmpty())
                    return;
                // Any exception while reporting the words is printed rather than thrown out of the
                // callback.
                try {
                    showToast("敏感词：" + wordsList.get(0));
                    // Passes the word list, the input view and its current text to
                    // Utils.illegalMessageCode.
                    Utils.illegalMessageCode(wordsList, getBinding().inputEdit, getBinding().inputEdit.getText().toString());
                    UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + wordsList.get(0), CATEGORY_STORYBOARD);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called at the end of initView and on "VIDEO_BACKDROP" events; its body does nothing.
     */
    private void refreshBackdrop() {
        // 暂为空实现
    }

    /**
     * Called from initView before the listeners are set up; its body does nothing.
     */
    private void initPlaceholderState() {
        // 暂为空实现
    }
}
