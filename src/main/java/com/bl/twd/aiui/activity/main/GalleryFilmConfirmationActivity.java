/*
 * Streams AI-generated copy into an editable text field and lets the user copy it, regenerate it
 * or submit it. initView reads an action code, request params and a type string from the launching
 * Intent, wires the buttons and calls requestGeneration. requestGeneration clears the field and
 * picks one of four ChatStreamApi calls from the action code, passing the callback that
 * startStreaming builds once and reuses. That callback feeds text into StreamEditText through
 * setTypingText, hides the loading animation and, when typing finishes, marks the apply and copy
 * buttons selected. The type string sets the apply button's label and decides what submitText does
 * with the text.
 */
package com.bl.twd.aiui.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.api.ChatStreamApi;
import com.bl.twd.callback.LoadCallback;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.binding.ActivityGalleryFilmConfirmationBinding;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.data.VipManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.network.bean.StreamChatErrInfo;
import com.bl.twd.network.bean.StreamChatStrInfo;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.StreamEditText;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.List;

import org.json.JSONObject;

import okhttp3.sse.EventSource;
import logging.core.util.Logger;

public class GalleryFilmConfirmationActivity extends BaseVBActivity<ActivityGalleryFilmConfirmationBinding> {
    
    // Type constants
    public static final String TYPE_MARKETING_COPY = "营销推文-AI写文案";
    /**
     * These values are compared with equals against the key_type extra in initView and submitText,
     * so a caller must pass one of them exactly; any other value keeps the default button labels
     * and sends submitText to its last branch.
     */
    public static final String TYPE_IMAGE_TEXT_FILM = "图文成片-AI写文案";
    public static final String TYPE_AI_COPY = "AI写文案-AI写文案";
    public static final String TYPE_NEW_YEAR_TOPIC = "新年专题";
    public static final String TYPE_VIDEO_SCRIPT = "视频脚本";
    public static final String TYPE_NOVEL_COMIC = "小说漫画-AI写文案";
    
    NestedScrollView scrollView;

    LottieAnimationView loadingAnimation;
    /**
     * Built lazily by startStreaming and kept for the life of the activity, so every regeneration
     * hands the same callback object to ChatStreamApi.
     */
    private LoadCallback streamCallback;

    private StreamEditText inputEditText;
    /**
     * Read from the "key" extra and switched on in requestGeneration; a switch on a null String
     * throws NullPointerException, so the launching Intent must supply it.
     */
    private String actionCode;
    private ParamsInfos params;
    private String type;
    private String extraText;
    private StringBuilder typingBuffer =  new StringBuilder();
    // 控制是否在底部，避免每次都强制滚动
    private boolean isAtBottom = true;
    private boolean hasPendingSend = false;
    
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().includeTitle.titleBar);
        setTitleText("确认文案");
        // Paired with the unregister in onDestroy; registration is what routes "refresh" events to
        // onRefresh.
        RxBus.get().register(this);
        Intent intent = getIntent();
        actionCode = intent.getStringExtra("key");
        params = (ParamsInfos)intent.getSerializableExtra("key_index");
        type = intent.getStringExtra("key_type");

        loadingAnimation = getBinding().animationView;
        scrollView = getBinding().nestedScrollview;
        inputEditText = getBinding().et;
        // The same limit feeds both the LengthFilter and the counter text, so the counter's
        // denominator always matches the maximum the filter allows.
        int num = GrayControl.getInstance().getMaxTextSize();
        InputFilter lengthFilter = new InputFilter.LengthFilter(num);
        inputEditText.setFilters(new InputFilter[]{lengthFilter});
        
        // 监听文本变化，自动滚动到底部，防止遮挡
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isDestroyedOrFinishing() && !isFinishing()
                        && inputEditText != null && getBinding() != null) {
                    final int wordLength = inputEditText.getText().toString().length();
                    // With 12 characters and a limit of 500, the counter reads "12/500".
                    getBinding().tvTextNum.setText(wordLength+"/"+num);
                    
                    // 在流式输出时，自动滚动以避免遮挡
                    if (inputEditText.isSending() || inputEditText.isTyping()) {
                        updateInputFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The watcher only fires on a change, so the counter is filled once here for the initial
        // empty field.
        getBinding().tvTextNum.setText(getBinding().et.getText().length()+"/"+num);
        getBinding().tvCopy.setOnClickListener(this::onCopyClick);
        getBinding().tvApply.setOnClickListener(this::onSubmitClick);
        getBinding().refreshLl.setOnClickListener(this::onRegenerateClick);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);

        if (TYPE_IMAGE_TEXT_FILM.equals(type)){
            getBinding().tvApply.setText("使用文案");
        } else if (TYPE_AI_COPY.equals(type)){
            getBinding().tvApply.setText("全文复制");
        }else if (TYPE_VIDEO_SCRIPT.equals(type)){
            getBinding().tvCopy.setVisibility(View.VISIBLE);
        }

        // Generation starts as soon as the screen opens, with no user action.
        requestGeneration();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        cancelAll();
        // Cancelling the chat on destroy stops further stream chunks from arriving for this closed
        // screen.
        ChatStreamApi.getInstance().cancelChat();
    }
     
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CouponMp3Holder holder) {
        String name = holder.name;
    }
    
    private void onCopyClick(View v) {
        // 防止其它输入或操作
        if (inputEditText.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        ClipboardHelper.getInstance().copyWithPermission(this, inputEditText.getText().toString());
    }

    // 滚动到底部，确保最新内容可见
    private void scrollToEnd() {
        if (inputEditText == null || scrollView == null) {
            return;
        }
        // The scroll is posted so it runs after layout has measured the newly added text;
        // scrolling at once would use the old content height.
        scrollView.post(() -> scrollDown());
        
        // 同时将光标移动到末尾
        int length = inputEditText.getText().toString().length();
        // Keeps the cursor after the latest streamed character.
        inputEditText.setSelection(length);
    }

    private void requestGeneration() {
        // 清空输入框准备新的流
        inputEditText.setText("");
        
        // Both buttons stay unselected until a StreamListener's onFinished selects them again.
        getBinding().tvApply.setSelected(false);
        getBinding().tvCopy.setSelected(false);
        int apiIndex = -1;
        // Maps the action code to an API index. For example, "1019" gives 1 and
        // pseudoMaxBroadcast. An unlisted code leaves -1, so no request is made and startStreaming
        // is never called.
        switch (actionCode) {
            case "1012": apiIndex = 0; break;
            case "1019": apiIndex = 1; break;
            case "1020": apiIndex = 2; break;
            case "1038": apiIndex = 3; break;
        }
        switch (apiIndex) {
            case 0:
                // startStreaming() runs before the API call, so loading is shown and the field is
                // in sending state before any callback can arrive.
                ChatStreamApi.getInstance().broadcastStream(params, startStreaming());
                break;
            case 1:
                ChatStreamApi.getInstance().pseudoMaxBroadcast(params, startStreaming());
                break;
            case 2:
                ChatStreamApi.getInstance().pseudoBroadcast(params, startStreaming());
                break;
            case 3:
                ChatStreamApi.getInstance().chatWithPlatform(params, null, startStreaming());
                break;
        }
    }



    private void showLoading() {
        if (loadingAnimation != null) {
            loadingAnimation.setVisibility(View.VISIBLE);
            // A running animation is left alone, so repeated calls do not restart it from progress
            // 0.
            if (!loadingAnimation.isAnimating()) {
                loadingAnimation.setProgress(0);
                loadingAnimation.playAnimation();
            }
        }
    }

    private void postShowLoading() {
        post(()->{
            showLoading();
        });
    }

    private void hideLoading() {
        if (loadingAnimation != null) {
            // The animation is cancelled only if it is playing, but the view is hidden either way.
            if (loadingAnimation.isAnimating()) {
                Logger.d("currentThread = " + Thread.currentThread().getName());
                loadingAnimation.cancelAnimation();
            }
            loadingAnimation.setVisibility(View.GONE);
        }
    }

    private void postHideLoading() {
        post(()->{
            hideLoading();
        });
    }
    
    private void onSubmitClick(View v) {
        submitText();
    }
    
    private void onRegenerateClick(View v) {
        // 防止其它输入或操作
        if (inputEditText.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        // Regenerating reuses the same action code and params, so it repeats the original request.
        requestGeneration();
    }
    
    private void scrollDown() {
        if (scrollView != null) {
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }
    
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // 检测是否在底部，用于决定是否需要scrollToEnd
        int maxScroll = v.getChildAt(0).getHeight() - v.getHeight();
        isAtBottom = (maxScroll - scrollY) <= 100; // 距离底部100px以内算作在底部
    }

    public void updateInputFocus(){
        // 只在已经在文本底部时才滚动到底部
        // 如果用户在输入框中间编辑，不会强制滚动
        if (isAtBottom) {
            // Only at the bottom does the stream pull the view and cursor to the end; otherwise
            // clearing focus stops the field from jumping while the user reads higher up.
            scrollToEnd();
        } else {
            // 不在底部时清除焦点
            if (inputEditText != null && scrollView != null) {
                inputEditText.clearFocus();
            }
        }
    }


    private void submitText() {
        // 防止其它输入或操作
        if (inputEditText.isTyping()) {
            showToast("思考中，请稍后尝试");
            return;
        }
        if (StringUtil.isEmpty(inputEditText.getText().toString())) {
            showToast("请先输入文案!");
            return;
        }
        // These four types return the text to the caller as the "key" result and close. AI copy
        // only copies it, and video script opens GalleryFilmActivity2 with it. Any other type only
        // shows a toast, and only if VideoWorkManager reports a running task.
        if (TYPE_MARKETING_COPY.equals(type) ||
            TYPE_NOVEL_COMIC.equals(type) || 
            TYPE_NEW_YEAR_TOPIC.equals(type) || 
            TYPE_IMAGE_TEXT_FILM.equals(type)){
            Intent intent = new Intent();
            intent.putExtra("key", inputEditText.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else if (TYPE_AI_COPY.equals(type)){
            ClipboardHelper.getInstance().copyWithPermission(this, inputEditText.getText().toString());
        } else if (TYPE_VIDEO_SCRIPT.equals(type)) {
            Intent intent = new Intent(this, GalleryFilmActivity2.class);
            intent.putExtra("key",inputEditText.getText().toString());
            startActivity(intent);
        } else if (VideoWorkManager.getInstance().isRunning()) {
            com.hjq.toast.Toaster.showShort("已有正在执行的任务");
        }
    }
    
    private LoadCallback startStreaming() {
        // Each request resets the field's typing state and sets the sending flag; onStart checks
        // that flag to attach its finish listener only once per request.
        postShowLoading();
        inputEditText.resetTyping();
        inputEditText.setSend(true);
        if (streamCallback == null) {
            streamCallback = new LoadCallback() {
                @Override
                public void onLoaded(EventSource streamCall, String outJson, final String chunk, String msg) {
                    // All handling is posted, and the activity's state is checked inside the post,
                    // so a chunk that arrives after finishing does not touch the views.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            postHideLoading();
                            // 防止在 Activity 已销毁后更新 UI
                            if (inputEditText == null || isFinishing()) {
                                return;
                            }
                            try {
                                // msg is parsed as JSON first. A "406" code cancels the stream
                                // with nothing shown. msg that is not JSON or has no "code" throws
                                // and is handled in the catch block below.
                                if("406".equals(new JSONObject(msg).getString("code"))){
                                    streamCall.cancel();
                                    return;
                                }
                                final StreamChatStrInfo strStreamChat = GsonUtils.jsonToBean(msg, StreamChatStrInfo.class);
                                if (strStreamChat != null && strStreamChat.code == 200) {
                                    // On code 200 the chat text is typed into the field after a 50
                                    // ms delay.
                                    postDelayed(()-> showTypingInfo(strStreamChat), 50);
                                } else if (strStreamChat.code == 400) {
                                    streamCall.cancel();
                                    if (StringUtil.isEmpty(strStreamChat.message)) {
                                        strStreamChat.message = "服务器错误，请修改后重试!";
                                    }
                                    postDelayed(()-> showTypingMessage(strStreamChat), 50);
                                    if ("次数已用完".equals(strStreamChat.message)) {
                                        if (!ChargeManager.getInstance().isVip()) {
                                            ToastUtils.show(GalleryFilmConfirmationActivity.this, R.string.trial_procedure);
                                            Utils.goVipCenter(GalleryFilmConfirmationActivity.this, 0);
                                        }
                                    }
                                    
                                } else if ("用户id不存在".equals(strStreamChat.message)) {
                                    // This message means the user must sign in, so the stream
                                    // stops and the login screen opens.
                                    streamCall.cancel();
                                    Utils.goLogin(GalleryFilmConfirmationActivity.this);
                                } else{
                                    showToast(strStreamChat.message);
                                }
                            } catch (Exception e) {
                                Logger.d(e.getMessage());
                                streamCall.cancel();

                                // In the fallback, msg is read as an error bean. With code 200 it
                                // types the first result, and falls back to the message if data or
                                // results are missing or empty.
                                final StreamChatErrInfo strStreamErr = GsonUtils.jsonToBean(msg, StreamChatErrInfo.class);
                                if (strStreamErr == null) {
                                    return;
                                }
                                if (strStreamErr.getCode() == 200) {
                                    try {
                                        inputEditText.setTypingText(strStreamErr.getData().getResults().get(0));
                                    } catch (Exception e1) {
                                        inputEditText.setTypingText(strStreamErr.getMessage());
                                    }
                                }
                            }
                        }

                        private void showTypingInfo(StreamChatStrInfo strStreamChat) {
                            inputEditText.setTypingText(strStreamChat.getChatInfo());
                        }

                        private void showTypingMessage(StreamChatStrInfo strStreamChat) {
                            inputEditText.setTypingText(strStreamChat.message);
                        }
                    });
                }

                @Override
                public void onStart() {
                    postHideLoading();
                    // 防止在 Activity 已销毁后更新 UI
                    if (inputEditText == null || isFinishing()) {
                        return;
                    }
                    // Clearing the sending flag here means a repeated onStart for the same request
                    // does not attach the listener again.
                    if (inputEditText.isSending()) {
                        inputEditText.setSend(false);
                        inputEditText.setOnStreamListener(new StreamEditText.StreamListener() {
                            @Override
                            public void onFinished() {
                                boolean hasSend = hasPendingSend;
                                // Non-VIP users have their VIP info refreshed once typing ends,
                                // after each generation uses up an attempt.
                                if (!ChargeManager.getInstance().isVip()) {
                                    VipManager.getInstance(BaseApplication.getInstance2()).fetchVipInfo("", null);
                                }
                                if (getBinding() == null || isFinishing()) return;
                                getBinding().tvApply.setSelected(true);
                                getBinding().tvCopy.setSelected(true);
                            }
                        });
                    }
                }

                @Override
                public void onListLoaded(String outJson, List<String> messages, String chunk) {
                    postHideLoading();
                    // 防止在 Activity 已销毁后更新 UI
                    if (inputEditText == null || isFinishing()) {
                        return;
                    }
                    inputEditText.setSend(false);
                    // The chunk is typed first, then each message in list order, all appended
                    // through the same typing queue.
                    inputEditText.setTypingText(chunk);
                    if (messages != null) {
                        for (String msg : messages) {
                            inputEditText.setTypingText(msg);
                        }
                    }
                    inputEditText.setOnStreamListener(new StreamEditText.StreamListener() {
                        @Override
                        public void onFinished() {
                            // Once typing ends, the whole message list and the final field text
                            // are passed to illegalMessageCode before the buttons are enabled.
                            Utils.illegalMessageCode(messages, inputEditText, inputEditText.getText().toString());
                            if (getBinding() == null || isFinishing()) return;
                            getBinding().tvApply.setSelected(true);
                            getBinding().tvCopy.setSelected(true);
                        }
                    });
                    
                }

                @Override
                public void onFinish() {
                    postHideLoading();
                    // 防止在 Activity 已销毁后更新 UI
                    if (inputEditText == null || isFinishing()) {
                        return;
                    }
                    // Clears the sending state even when onStart or onListLoaded never ran, so the
                    // field does not stay in sending mode.
                    inputEditText.setSend(false);
                }
            };
        }
        return streamCallback;
    }

}
