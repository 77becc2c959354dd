/*
 * Screen where a user types a writing request for a chosen script category and sends it off for
 * generation. initView reads the title extra, decides which input rows show and what hints they
 * carry, and sets up the character counter and scroll-aware touch handling. The create click
 * stores the text in content and sends logged-out users to login. For logged-in users it runs a
 * request check and a tools callback, after which launchFreeCreation builds a ParamsInfos and
 * opens ResultShowActivity. An RxBus refresh event named camera_sysc refills the main input from
 * the cached crop_txt preference; registration happens in initView and unregistration in
 * onDestroy.
 */
package com.bl.twd.aiui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.callback.CodeListener;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseAILoadActivity;
import com.bl.twd.aiui.activity.CropActivity;
import com.bl.twd.aiui.activity.HistoryRecordsActivity;
import com.bl.twd.aiui.activity.ResultShowActivity;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.ChineseNumberEditText;
import com.dmcbig.mediapicker.entity.Media;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;

/**
 * @Description AI脚本的主界面 创作界面
 */
@Deprecated
public class AIScriptDetailActivity extends BaseAILoadActivity {

    /**
     * The view fields below are assigned by AIScriptDetailActivity_ViewBinding from the matching
     * ids, and are null before binding and after unbind.
     */
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_input_et1)
    ChineseNumberEditText mInputEt1;
    @BindView(R.id.tv_title1)
    TextView mTitleTv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Row holding the second input; its visibility decides in launchFreeCreation whether a
     * combined prompt is built or content is sent as it is.
     */
    @BindView(R.id.ll_et1)
    LinearLayout mEt1Ll;

    /**
     * Filled from the media picker result; only the first entry's path is used.
     */
    ArrayList<Media> selectedMedia;
    //内容(文章需求)
    String content;
    //图片路径
    String imagePath;
    /**
     * Sample number added to the analytics label, where -1 means none; clearing the text resets it
     * to -1.
     */
    int sampleIndex = -1;
    String tempText;

    // 自由创作，创作
    private void launchFreeCreation() {
        // Analytics label, e.g. with sampleIndex 2 it becomes 自由创作,创作,示例2.
        String sub = "自由创作,创作";
        if (sampleIndex != -1) {
            sub += ",示例" + sampleIndex;
        }
        UmengUtil.useEvent("", sub);

        // The main input is required in both layouts; when it is empty, a toast naming tvTitle's
        // label is shown and nothing is launched.
        String et = mInputEt.getText().toString();
        if (StringUtil.isEmpty(et)) {
            showToast("请输入" + tvTitle.getText());
            return;
        }
        ParamsInfos info = new ParamsInfos();
        // When the second row is visible its field is required too, and both values are merged
        // into one prompt with their labels and the title. For example, 便携充电宝 and 超薄小巧 under 带货文案
        // give 请以便携充电宝为产品;超薄小巧为产品卖点写带货文案.
        if (mEt1Ll.getVisibility() == View.VISIBLE) {
            String et1 = mInputEt1.getText().toString();
            if (StringUtil.isEmpty(et1)) {
                showToast("请输入" + mTitleTv1.getText());
                return;
            }
            info.content = "请以" + et1 + "为" + mTitleTv1.getText() + ";" + et + "为" + tvTitle.getText() + "写" + title;
        } else {
            // Single-input layouts send the raw text that the create click captured in content, so
            // this path relies on that click having set it first.
            info.content = content;
        }
        // The result screen receives key 1012, the ParamsInfos under key_index and the source
        // label under from.
        Intent intent = new Intent(this, ResultShowActivity.class);
        intent.putExtra("key", "1012");
        intent.putExtra("key_index", info);
        intent.putExtra("from", "自由创作");
        startActivity(intent);
    }

    /**
     * Copies the cached crop_txt text into the main input when it is non-empty, then moves the
     * cursor to the end; an empty cache leaves the current text as it is.
     */
    private void restoreCachedText() {

        String cachedText = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(cachedText)) {
            mInputEt.setText(cachedText);
        }
        int end = mInputEt.getText().toString().length();
        if (end < 0) {
            end = 0;
        }
        mInputEt.setSelection(end);
    }

    /**
     * The title passed here drives the layout switch in initView and the prompt built in
     * launchFreeCreation.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, AIScriptDetailActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_script_detail;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so onRefresh only receives events while the
        // screen exists.
        RxBus.get().register(this);
        Utils.setStatusBar(this, mRootLl);
        title = getIntent().getStringExtra("title");
        mTitleTv.setText(title);
        // Four titles (情感语录, 影视解说, 讲解文案, 自由编写) hide the second row and the main label, leaving one
        // input. Three titles rename both labels and set both hints. Any other title keeps the
        // layout's defaults.
        switch (title) {
            case "情感语录":
                mEt1Ll.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                mInputEt.setHint("请输入你想要生成的情感主题，如：学会在孤独中寻找力量");
                break;
            case "影视解说":
                mEt1Ll.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                mInputEt.setHint("请输入你想要解说的内容，如：肖申克的救赎");
                break;
            case "讲解文案":
                mEt1Ll.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                mInputEt.setHint("请输入你想要讲解的内容，如：人工智能和普通人的关系");
                break;
            case "带货文案":
                mTitleTv1.setText("产品");
                mInputEt1.setHint("请输入产品名称，如：便携充电宝");
                tvTitle.setText("产品卖点");
                mInputEt.setHint("请输入产品卖点，如：超薄小巧，大容量");
                break;
            case "恋爱指导":
                mTitleTv1.setText("主题");
                mInputEt1.setHint("请输入主题，如：爱情");
                tvTitle.setText("关键词");
                mInputEt.setHint("输入关键词，如：经营技巧");
                break;
            case "励志鸡汤":
                mTitleTv1.setText("主题");
                mInputEt1.setHint("输入主题，如：梦想");
                tvTitle.setText("关键词");
                mInputEt.setHint("输入关键词，如：梦想与努力的关系");
                break;
            case "自由编写":
                mEt1Ll.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                mInputEt.setHint("输入脚本主题");
                break;
        }
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onEdit(int size) {
                // Shows the count reported by the edit text against 500, e.g. 12/500.
                mSizeTv.setText(size + "/500");
            }
        });
        // While the input can scroll vertically, its parents are told not to intercept touches so
        // drags scroll the text, and interception is allowed again on ACTION_UP; returning false
        // keeps the normal touch handling.
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(mInputEt)) {
                        //垂直可滚动
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择媒体文件后返回
        if (requestCode == 66) {
            // Reached only for request code 66. A null result Intent shows an error toast, while a
            // non-empty selection sends its first item's path to CropActivity and ignores later
            // items.
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this, CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    startActivity(intent);
                }
            } else {
                showToast("视频文件出错，请重新选择文件！");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread for events on the refresh tag; only holders named camera_sysc
     * trigger restoreCachedText, and other names are ignored.
     */
    @Subscribe(tags = {
            @Tag(value = "refresh")
    }, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder holder) {
        if (holder.name.equals("camera_sysc")) {
            restoreCachedText();
        }

    }

    /**
     * Receives the four clicks wired by the binding class, which debounces them before they arrive
     * here.
     */
    @OnClick({R.id.m_back_iv, R.id.m_right_tv, R.id.m_create_tv, R.id.m_delete_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv:
                startActivity(new Intent(this, HistoryRecordsActivity.class));
                break;
            case R.id.m_delete_ll:
                // Only the dialog's second button (position 1) clears the text, resets sampleIndex
                // and restores the generic hint; the first button does nothing.
                Utils.showTip(this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            sampleIndex = -1;
                            mInputEt.setHint("请输入您的文章需求，例如：请写一篇关于春天的文章，800字左右。\n\n");
                            mInputEt.setText("");
                        }
                    }
                });

                break;
            case R.id.m_create_tv:
                // Stored before validation so launchFreeCreation can use it later for single-input
                // titles.
                content = mInputEt.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    ToastUtils.showShort(this, "请输入您的文章需求!");
                    return;
                }
                // Logged-out users go to login and nothing is generated. Logged-in users go
                // through writeRequestHelp with 1, whose setMode leads to userTools, and its
                // onEmpty callback leads to launchFreeCreation.
                if (!UserProfile.getInstance().isLogin()) {
                    Utils.goLogin(this);
                } else {
                    Utils.writeRequestHelp(1, new CodeListener() {
                        @Override
                        public void setMode(int mode) {
                            Utils.userTools(AIScriptDetailActivity.this, new ListCallback() {
                                @Override
                                public void onEmpty() {
                                    launchFreeCreation();
                                }
                            });
                        }

                        @Override
                        public void setCode(int code) {
                            // Code 3 only shows a toast; code 5 shows a toast and opens the VIP
                            // center with 0; any other code does nothing.
                            switch (code) {
                                case 3:
                                    showToast(R.string.today_trial_procedure);
                                    break;
                                case 5:
                                    showToast(R.string.trial_procedure);
                                    Utils.goVipCenter(AIScriptDetailActivity.this, 0);
                                    break;

                            }
                        }
                    });

                }

                break;
        }
    }

}
