/*
 * Builds the input screen for the two storyboard flows: novel text (mode 0) and emoji-pack text
 * (mode 1). The launching intent sets the mode and any starting text, and the mode then decides
 * the title, whether painting settings are shown, and which screen the result opens. Settings are
 * changed through dialogs or other screens, which send "refresh" bus events back so onRefresh can
 * redraw the matching summary row. Pressing the next-step button checks the text and sends it to
 * the storyboard endpoint. The reply is parsed into a list of StoryboardBean items and handed on
 * to the next screen.
 */
package com.bl.twd.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.activity.PaintingSettingActivity;
import com.bl.twd.aiui.extract.ExtractCopyActivity;
import com.bl.twd.anchor.AnchorBean;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.BaseNetListBean2;
import com.bl.twd.network.bean.StoryboardBean;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.VideoSettingDialog;
import com.bl.twd.widget.ChineseNumberEditText;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.HashMap;
import java.util.List;
import logging.core.util.Logger;

/**
 * Holds no state of its own apart from mode, so every settings summary is read again from its
 * singleton store each time it is drawn.
 */
public class NovelFilmActivity extends BaseActivity {
    @BindView(R.id.et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.video_tv)
    TextView video_tv;
    @BindView(R.id.rl_intput_menu)
    RelativeLayout mInputMenuRl;
    @BindView(R.id.tv_text_num)
    TextView mTextNumTv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.paint_settings_tv)
    TextView mPaintSettingsTv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_ai_text)
    TextView mAiTextTv;
    @BindView(R.id.tv_input_text)
    TextView mInputTextTv;
    @BindView(R.id.select_dubbing_ll)
    LinearLayout mSelectDubbingLl;
    @BindView(R.id.bgm_ll)
    LinearLayout mBgmLl;
    @BindView(R.id.audio_settings_ll)
    LinearLayout mAudioSettingsLl;
    @BindView(R.id.paint_settings_ll)
    LinearLayout mPaintSettingsLl;
    @BindView(R.id.ll_menu)
    LinearLayout mMenuLl;
    @BindView(R.id.tv_one_click)
    TextView mOneClickTv;
    @BindView(R.id.tv_edit)
    TextView mEditTv;
    @BindView(R.id.dubbing_tv)
    TextView mDubbingTv;
    @BindView(R.id.audio_tv)
    TextView mMusicTv;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;

    /**
     * Analytics labels for the novel and emoji flows; they go with both success and failure
     * events, picked by mode.
     */
    private final String novelTitle = "小说推文-分镜";
    private final String emojiTitle = "表情包-分镜";

    /**
     * Any nonzero value taken from the intent selects the emoji branch, because every check
     * compares only against 0.
     */
    private int mode = 0; // 0 小说分镜  1表情包分镜

    /**
     * Also refreshes the counter, because a text set from code should show the same count the
     * TextWatcher would show after typing.
     */
    private void setInputText(String text) {
        mInputEt.setText(text);
        // The counter is current length over the configured maximum, e.g. 120 characters with a
        // maximum of 2000 shows "120/2000".
        mTextNumTv.setText(String.format("%d/%d", mInputEt.getText().toString().length(), GrayControl.getInstance().getMaxTextSize()));
    }

    /**
     * Only one job may run at a time, so the call does nothing but show a toast while
     * VideoWorkManager reports a task in progress. Every callback path closes the progress dialog
     * first.
     */
    private void startStoryboard(final String text) {
        if (VideoWorkManager.getInstance().isRunning()){
            Toaster.showShort("已有正在执行的任务");
            return;
        }
        showDialog("分镜中...");
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("type", "1");
        headMap.put("text", text);
        // The request code and the "type"/"text" header entries are sent exactly as they are here;
        // the reply arrives through RequestCallback2.
        NetworkRequest.sendChat(this, "1034", headMap, new RequestCallback2() {
            @Override
            public void onFailed(String msg) {
                dismissDialog();
                showToast(msg);
                // mode is read when the callback runs, not when the request was sent.
                if (mode == 0) {
                    UmengUtil.useEventMapUserUse("-1", UserProfile.userId, msg, novelTitle);
                } else {
                    UmengUtil.useEventMapUserUse("-1", UserProfile.userId, msg, emojiTitle);
                }
            }

            @Override
            public void onSuccess(String data) {
                dismissDialog();
                // The data string is parsed as a generic list wrapper, and its list of storyboard
                // items goes to the next screen together with the original text.
                BaseNetListBean2<StoryboardBean> response = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetListBean2<StoryboardBean>>() {
                }.getType());
                if (mode == 0) {
                    StoryboardActivity.start(NovelFilmActivity.this, text, response.getData(), null, null);
                    UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", novelTitle);
                } else {
                    EmojiStoryBoardActivity.start(NovelFilmActivity.this, response.getData(), text);
                    UmengUtil.useEventMapUserUse(UserProfile.userId, "成功", emojiTitle);
                }
            }

            @Override
            public void onFailed(String code, List<String> list) {
                // The code argument is ignored, and only the first sensitive word in the list is
                // shown and logged. A null or empty list just closes the dialog without a message.
                dismissDialog();
                try {
                    if (null != list) {
                        if (!list.isEmpty()) {
                            showToast("敏感词：" + list.get(0));
                            if (mode == 0) {
                                UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + list.get(0), novelTitle);
                            } else {
                                UmengUtil.useEventMapUserUse("-1", UserProfile.userId, "敏感词" + list.get(0), emojiTitle);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novel_film;
    }

    @Override
    protected void initView() {
        // Registers for the "refresh" events handled by onRefresh; this is undone in onDestroy.
        RxBus.get().register(this);
        applyImmersionBarWithView(mRootLl);
        Intent intent = getIntent();
        if (intent != null) {
            // Extra "key" picks the mode (default 0) and extra "key2" supplies the starting text.
            int type = intent.getIntExtra("key", 0);
            mode = type;
            setInputText(getIntent().getStringExtra("key2"));
        }
        if (mode == 0) {
            mTitleTv.setText("小说推文");
            mPaintSettingsLl.setVisibility(View.VISIBLE);
        } else {
            mTitleTv.setText("表情包推文");
            mPaintSettingsLl.setVisibility(View.GONE);
        }
        // The menu layout is shared: this screen hides the general menu and the one-click button
        // and shows only the input menu, with the edit button relabeled as the next step.
        mMenuLl.setVisibility(View.GONE);
        mInputMenuRl.setVisibility(View.VISIBLE);
        mInputEt.setHint(getString(R.string.string_input_hint));
        // The same GrayControl maximum limits input length and forms the counter's denominator, so
        // the two stay in step.
        mInputEt.setMaxLength(GrayControl.getInstance().getMaxTextSize());
        mOneClickTv.setVisibility(View.GONE);
        mEditTv.setText("下一步");
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                mTextNumTv.setText(String.format("%d/%d", mInputEt.getText().toString().length(), GrayControl.getInstance().getMaxTextSize()));
            }
        });
        // Fills every settings summary row once at start-up; later changes arrive through
        // onRefresh.
        refreshDubbing();
        refreshMusic();
        refreshVideoTitle();
        refreshPaintSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stay matched with the register call in initView so the bus drops its reference to
        // this activity.
        RxBus.get().unregister(this);
    }

    /**
     * Receives "refresh" events on the main thread. holder.name says which summary to redraw;
     * "textChange" carries new input text in holder's tag.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder holder) {
        // Any open settings dialog is closed for every event, even when the name matches no
        // branch.
        VideoSettingDialog.dismiss();
        String name = holder.name;
        Logger.info("onRefresh: "+name);
        if (name.equals("anchor")) {
            refreshDubbing();
        } else if (name.equals("music")) {
            refreshMusic();
        } else if (name.equals("srt")) {
            refreshVideoTitle();
        } else if (name.equals("textChange")) {
            setInputText(holder.getTag());
        } else if (name.equals("PaintingSettings")) {
            refreshPaintSettings();
        }
    }

    private void refreshPaintSettings() {
        // Shows a label for local upload or for general AI painting, depending on the stored
        // painting setting.
        if (CommonSetting.instance().getIsPaintingSettingsLocal()) {
            mPaintSettingsTv.setText("本地上传");
        } else {
            mPaintSettingsTv.setText("通用｜AI绘画");
        }

    }

    private void refreshVideoTitle() {
        int position = CommonSetting.instance().getVideoRadioPosition();
        // The stored ratio position is used directly as an index, so it must be a valid index into
        // the ratio options list.
        String title = DataManager.getInstance().getRatioOptions().get(position).title;
        video_tv.setText(title);
    }

    private void refreshMusic() {
        String name = CommonSetting.instance().getBackgroundMusicName();
        // Shows "无" when no track name is stored or background music is turned off. For example, a
        // track "Rain" at volume 50 shows "Rain | 音量：50", and a disabled track shows "无 | 音量：50".
        if (StringUtil.isEmpty(name) || !CommonSetting.instance().getIsBackgroundMusic())
            name = "无";
        mMusicTv.setText(String.format("%s | 音量：%s", name,
                CommonSetting.instance().getBackgroundMusicVolume()));
    }

    @OnClick({R.id.select_dubbing_ll, R.id.bgm_ll, R.id.audio_settings_ll, R.id.paint_settings_ll, R.id.tv_edit,
            R.id.tv_link_drop, R.id.tv_audio_drop})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewClicked(View view) {
        // Dispatches all seven click targets bound in the view binding. The two drop buttons open
        // the copy-extraction screen with type 1 for audio and 0 for a link.
        switch (view.getId()) {
            case R.id.select_dubbing_ll:
                VideoSettingDialog.showSelectDubbing();
                break;
            case R.id.bgm_ll:
                VideoSettingDialog.showBgm();
                break;
            case R.id.audio_settings_ll:
                VideoSettingDialog.showVideoSetting();
                break;
            case R.id.paint_settings_ll:
                PaintingSettingActivity.start(this);
                break;
            case R.id.tv_audio_drop:
                openExtractCopy(1);
                break;
            case R.id.tv_link_drop:
                openExtractCopy(0);
                break;
            case R.id.tv_edit:
                submitInput();
                break;
            default:
                break;
        }
    }

    private void openExtractCopy(int type) {
        Intent intent = new Intent(this, ExtractCopyActivity.class);
        // The extraction screen reads this type from the same "key" extra name this activity uses
        // for its own mode.
        intent.putExtra("key", type);
        startActivity(intent);
    }

    private void refreshDubbing() {
        AnchorBean anchor = AnchorManager.getInstance().getCurrentAnchor();
        // Leaves the dubbing row unchanged when there is no current anchor or its nested detail is
        // incomplete.
        if (anchor == null || anchor.getDetail() == null || anchor.getDetail().getAnchor() == null)
            return;
        String name = AnchorManager.getInstance().getCurrentAnchor().getDetail().getAnchor().getName();
        // Looks up the anchor again by name and draws that entry's name and icon, with the speed
        // taken from AnchorManager.
        AnchorBean anchorBean = AnchorManager.getInstance().findAnchorByName(name);
        mDubbingTv.setText(String.format("%s | 语速：%s", anchorBean.getDetail().getAnchor().getName(), AnchorManager.getInstance().getAnchorSpeed()));
        ImageLoader.with(this).asBitmap().load(anchorBean.getDetail().getAnchor().getIcon())
                .into(ivIcon);
    }

    /**
     * Both modes reject empty input with a mode-specific message and otherwise call
     * startStoryboard with the same text.
     */
    private void submitInput() {
        String inputStr= mInputEt.getText().toString();

        if (mode == 0) {
            if (StringUtil.isEmpty(inputStr)) {
                showToast("请输入小说内容");
                return;
            }
            startStoryboard(inputStr);
        } else {
            if (StringUtil.isEmpty(inputStr)) {
                showToast("请输入被分镜内容");
                return;
            }
            startStoryboard(inputStr);
        }
    }
}
