/*
 * Lets the user rewrite a text by typing it, loading one of three built-in examples, or restoring
 * saved crop text when a "refresh" bus event arrives, then choosing a rewrite chip, an intensity
 * and optional advanced conditions. A start button checks length and login, passes through
 * Utils.writeRequestHelp and Utils.userTools, and then goOriginal or goAiOriginal builds a
 * ParamsInfos and opens ResultShowActivity. The option lists for advanced setup are fetched in
 * parallel from API "1197" when the screen starts. The chip indices, the content snapshot,
 * conditions and exampleIndex are shared fields that the click handlers, activity results and
 * request builders read and update. The bus registration in initView is undone in onDestroy.
 */
package com.bl.twd.aiui.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.aiui.activity.BaseAILoadActivity;
import com.bl.twd.aiui.activity.CropActivity;
import com.bl.twd.aiui.activity.HistoryRecordsActivity;
import com.bl.twd.aiui.activity.ResultShowActivity;
import com.bl.twd.aiui.adapter.ExampleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.ExtraFunctionAdapter;
import com.bl.twd.aiui.adapter.recyclerview.TextAdapter;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.aiui.extract.ExtractCopyActivity;
import com.bl.twd.callback.CodeListener;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.TextCheckListener;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ArticleTypeBean;
import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.ExampleBean;
import com.bl.twd.network.bean.OriginalExtraInfo;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.SensitivityCheckUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.ChineseNumberEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dmcbig.mediapicker.entity.Media;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import logging.core.util.Logger;

/**
 * 原创
 */
public class OriginalActivity extends BaseAILoadActivity {
    /**
     * EXTRA_TITLE is read from the launching intent; the other three keys carry the option lists
     * handed to AdvancedSetupActivity.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_READER = "reader";
    public static final String EXTRA_ARTICLE_TYPE = "articleType";
    public static final String EXTRA_STYLE = "styLe";
    /**
     * Request code matched in onActivityResult to recognise the advanced-setup answer.
     */
    private static final int REQUEST_ADVANCED_SETUP = 99;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView rightTv;
    @BindView(R.id.m_input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.m_size_tv)
    TextView mSizeTv;
    @BindView(R.id.m_hign_original_ll)
    FrameLayout mUnoriginalLl;
    @BindView(R.id.m_example_rv)
    RecyclerView mExampleRv;
    @BindView(R.id.original_extra_function)
    RecyclerView originalExtraFunction;
    @BindView(R.id.original_extra_function2)
    RecyclerView originalExtraFunction2;
    @BindView(R.id.original_extra_del)
    ImageView mOriginalExtraDel;
    @BindView(R.id.rewrite_intensity_seek_bar)
    AppCompatSeekBar rewriteIntensitySeekBar;
    @BindView(R.id.show_rewrite_intensity)
    TextView showRewriteIntensity;
    /**
     * Last media list returned under request 66; only the first entry's path is used, copied into
     * imagePath and handed to CropActivity.
     */
    ArrayList<Media> selectedMedia;
    String imagePath;
    /**
     * Texts shorter than this trigger the "too little text" prompt before any rewrite; e.g. a
     * 49-character text asks first, while a 50-character text goes straight to requestWrite.
     */
    private static final int MIN_TEXT_LENGTH = 50;
    /**
     * Snapshot of the input taken when a rewrite is started; goOriginal and goAiOriginal send this
     * value, not the live field.
     */
    String content;
    String pendingText;
    ExampleAdapter exampleAdapter;
    TextAdapter tagAdapter;
    ExtraFunctionAdapter extraAdapter;
    /**
     * Chip currently shown as selected in extraAdapter; the example click handler deselects the
     * item at this index before marking the new one, so it has to stay within the three chip
     * positions.
     */
    private int selectedExampleIndex = 1;
    private static final int DEFAULT_CHANGE_TYPE = 1;
    /**
     * Chip whose change type is sent with a rewrite and passed to AdvancedSetupActivity as
     * "key_index"; starts at 1, the second chip, unless the title is the polishing one.
     */
    private int currentChangeIndex = DEFAULT_CHANGE_TYPE;
    /**
     * One-based number of the example last loaded into the input, or -1 when none is; appended as
     * ",示例N" to the analytics event and reset to -1 when the text is cleared. E.g. tapping the
     * second example sets it to 2.
     */
    int exampleIndex = -1;

    /**
     * Filled asynchronously by the three "1197" requests; each stays empty until its response
     * arrives, so opening advanced setup earlier passes empty lists.
     */
    private ArrayList<String> readerList = new ArrayList<>();
    private ArrayList<String> styleList = new ArrayList<>();
    private ArrayList<ArticleTypeBean> articleTypeList = new ArrayList<>();
    List<ExampleBean> exampleList = new ArrayList<>();
    /**
     * The same list object is given to tagAdapter and to every ParamsInfos, so clearing or
     * refilling it in place changes what both see.
     */
    ArrayList<String> conditions = new ArrayList<>();

    /**
     * Main-thread handler dispatching on msg.what; every case returns false, and nothing is done
     * once the activity is finishing.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (isFinishing()) return false;
            switch (msg.what) {
                case 5000://检测失败
                    ToastUtils.showToast(OriginalActivity.this, "检测失败,请重试或者联系客服");
                    break;
                case 4000://开始敏感词检测
                    // The text to check comes in obj and a caller-chosen index in arg1; both are
                    // posted back through this handler after the asynchronous check.
                    String text = (String) msg.obj;
                    final int index = msg.arg1;
                    SensitivityCheckUtils.sensitivityCheck(OriginalActivity.this, text, new TextCheckListener() {
                        @Override
                        public void checkText(int type, List<String> words, String result) {
                            String checkedText;
                            // Check types 1 and 2 blank the text in the reply; any other type
                            // returns it unchanged, with the same index in arg1 and what set to
                            // 1000.
                            if (type == 1 || type == 2) {
                                checkedText = "";
                            } else {
                                checkedText = text;
                            }
                            Message message = new Message();
                            message.what = 1000;
                            message.obj = checkedText;
                            message.arg1 = index;
                            messageHandler.sendMessage(message);
                        }
                    });
                    break;
                case 3000:
                    String tip = (String) msg.obj;
                    // Tips longer than 15 characters are shortened to their first six and last six
                    // characters around "..."; e.g. a 20-character tip shows characters 0–5 and
                    // 14–19.
                    if (tip.length() > 15) {
                        Utils.showTip(OriginalActivity.this, "'" + tip.substring(0, 6) + "..." + tip.substring(tip.length() - 6, tip.length()) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    } else {
                        Utils.showTip(OriginalActivity.this, "'" + tip + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                    }
                    break;
                case 2000:
                    dismissDialog();
                    Utils.showTip(OriginalActivity.this, "检测到敏感词，请重新输入!", "取消", "知道了", null);
                    break;
                case 2500:
                    // Shows the caller's own tip text first, then closes the loading dialog.
                    String tip2 = (String) msg.obj;
                    Utils.showTip(OriginalActivity.this, tip2, "取消", "知道了", null);
                    dismissDialog();
                    break;
            }
            return false;
        }
    });

    /**
     * Default header text; initView replaces it with the launching intent's title extra, which
     * also decides which chip starts selected.
     */
    private String title = "文案改写";

    /**
     * Requests the article types from API "1197" with content "articleType" and replaces
     * articleTypeList with the response data; loadStyles and loadReaders follow the same pattern
     * with "style" and "reader". Only onSuccess is handled, so a failed request leaves the
     * previous list in place.
     */
    private void loadArticleTypes() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", "articleType");
        NetworkRequest.requestApi(this, "1197", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<List<ArticleTypeBean>> baseNetBean = GsonUtils.buildGson().fromJson(result,
                        new TypeToken<BaseNetBean<List<ArticleTypeBean>>>() {
                        }.getType());
                articleTypeList.clear();
                articleTypeList.addAll(baseNetBean.getData());
            }
        });
    }


    /**
     * Mirrors the seek bar value into showRewriteIntensity; that label, not the seek bar, is later
     * parsed as the rewrite intensity, so it must always hold a plain integer.
     */
    SeekBar.OnSeekBarChangeListener intensityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            showRewriteIntensity.setText(String.valueOf(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        applyImmersionBar(mRootLl, true, true);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing title extra sets title to null. Neither preset chip is then preselected,
            // and the header falls back to the default text.
            title = intent.getStringExtra(EXTRA_TITLE);
        }
        // 设置页面标题
        mTitleTv.setText(TextUtils.isEmpty(title) ? "文案改写" : title);
        rightTv.setText("历史记录");
        mInputEt.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
        //监听输入框变化回调
        mInputEt.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
            @Override
            public void onEdit(int textLength) {
                // Shows the length reported by the edit text against a fixed 5000 display limit.
                mSizeTv.setText(textLength + "/5000");
            }
        });
        mInputEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the input can still scroll vertically, the parent is told not to intercept
                // touches so a drag scrolls the text; on ACTION_UP interception is allowed again.
                // Returning false keeps the edit text's normal touch handling.
                if (v.getId() == R.id.m_input_et) {
                    if (Utils.canVerticalScroll(mInputEt)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        // Registers onRefresh for the "refresh" bus tag; must be paired with the unregister in
        // onDestroy.
        RxBus.get().register(this);

        originalExtraFunction.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        originalExtraFunction.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 14dp of right spacing after each chip.
                outRect.set(0, 0, Utils.dip2px(OriginalActivity.this, 14), 0);
            }
        });
        List<OriginalExtraInfo> tempList = new ArrayList<>();
        // Three chips with change types 1, 2 and 3; the first two start selected only when the
        // title equals their name, so with a null or other title none is marked even though
        // currentChangeIndex stays 1.
        tempList.add(new OriginalExtraInfo("润色", R.mipmap.ic_original_extra_1, 1, TextUtils.equals("文案润色", title)));
        tempList.add(new OriginalExtraInfo("改写", R.mipmap.ic_original_extra_2, 2, TextUtils.equals("文案改写", title)));
        tempList.add(new OriginalExtraInfo("创意", R.mipmap.ic_original_extra_3, 3));
        // For the polishing title both indices move to chip 0 to match its preselected flag; for
        // the rewrite title the defaults of 1 already point at the rewrite chip.
        if (TextUtils.equals("文案润色", title)) {
            currentChangeIndex = 0;
            selectedExampleIndex = 0;
        }

        extraAdapter = new ExtraFunctionAdapter();
        extraAdapter.setOnItemClickListener(extraClickListener);
        extraAdapter.setNewInstance(tempList);
        originalExtraFunction.setAdapter(extraAdapter);

        rewriteIntensitySeekBar.setOnSeekBarChangeListener(intensityListener);
        // Seeds the label from the starting progress so the intensity can be parsed even if the
        // user never moves the bar.
        showRewriteIntensity.setText(String.valueOf(rewriteIntensitySeekBar.getProgress()));

        // Must run before setItems so the adapter receives the three examples.
        fillExamples();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mExampleRv.setLayoutManager(linearLayoutManager);
        exampleAdapter = new ExampleAdapter(OriginalActivity.this);
        exampleAdapter.setItems(exampleList);
        exampleAdapter.setOnItemsClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int position) {
                // Loading an example replaces the input, selects the chip at the same position
                // (example 0 selects chip 0, and so on), sets intensity to 2 and records the
                // one-based example number. The old chip at selectedExampleIndex is cleared and
                // the new one set, then both rows are refreshed.
                mInputEt.setText(exampleList.get(position).content);

                currentChangeIndex = position;
                extraAdapter.notifyItemChanged(position);

                exampleIndex = position + 1;
                rewriteIntensitySeekBar.setProgress(2);
                OriginalExtraInfo originalExtraInfo = extraAdapter.getItem(position);
                extraAdapter.getItem(selectedExampleIndex).setSelect(false);
                originalExtraInfo.setSelect(true);
                extraAdapter.notifyItemChanged(position);
                extraAdapter.notifyItemChanged(selectedExampleIndex);
                selectedExampleIndex = position;
            }
        });
        mExampleRv.setAdapter(exampleAdapter);
        // The three option requests run in parallel and nothing waits for them.
        loadArticleTypes();
        loadReaders();
        loadStyles();
    }

    /**
     * Clears every chip's flag and marks only the one at position, keeping currentChangeIndex and
     * selectedExampleIndex equal to it; used both for chip taps and for the index returned from
     * advanced setup.
     */
    private void selectExtra(int position) {
        for (OriginalExtraInfo originalExtraInfo : extraAdapter.getData()) {
            originalExtraInfo.setSelect(false);
        }

        OriginalExtraInfo selectedExtra = extraAdapter.getItem(position);
        selectedExtra.setSelect(true);
        currentChangeIndex = position;
        selectedExampleIndex = position;
        extraAdapter.notifyDataSetChanged();
    }

    OnItemClickListener extraClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
            selectExtra(i);
        }
    };

    private void loadStyles() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", "style");
        NetworkRequest.requestApi(this, "1197", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<List<String>> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<String>>>() {
                }.getType());
                styleList.clear();
                styleList.addAll(baseNetBean.getData());
            }
        });
    }

    private void loadReaders() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", "reader");
        NetworkRequest.requestApi(this, "1197", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                BaseNetBean<List<String>> baseNetBean = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetBean<List<String>>>() {
                }.getType());
                readerList.clear();
                readerList.addAll(baseNetBean.getData());
            }
        });
    }

    /**
     * Builds the three fixed examples in display order, each with degree "2"; their positions line
     * up with the three chips used when an example is tapped.
     */
    private void fillExamples() {
        ExampleBean info1 = new ExampleBean();
        info1.title = "种草文案";
        info1.subtitle = "春日樱花季，甜美穿搭指南来啦";
        info1.content = "春天，是樱花盛开的季节，也是展现甜美风格的绝佳时机。今天，就来给大家分享一下春日樱花季的甜美穿搭指南，让你轻松成为春日里的甜美小公主！\n" +
                "        首先，要选择一款轻盈飘逸的长裙。粉色、白色或浅紫色的长裙都是不错的选择，它们与樱花的颜色相得益彰，让你仿佛置身于花海之中。\n" +
                "        鞋子方面，推荐选择一双粉色或白色的平底鞋或小皮鞋，既舒适又百搭。如果想要增加一些时尚感，也可以选择一双带有樱花元素的鞋子，让你的穿搭更加出彩。\n" +
                "        配饰也是不能忽视的一环。可以选择一款可爱的樱花发饰，或者搭配一条精致的项链和手链，让你的甜美气质更加凸显。\n" +
                "        最后，别忘了画一个甜美的妆容。淡粉色的腮红和唇彩是春日樱花季的最佳选择，它们能让你的肌肤看起来更加粉嫩可人。\n" +
                "        姐妹们，快来试试这些甜美穿搭吧！在春日樱花季里，展现你最甜美的一面，成为那个最耀眼的公主！。";
        info1.degree = "2";

        ExampleBean info2 = new ExampleBean();
        info2.title = "新闻摘要";
        info2.subtitle = "经济与社会指标积极，体育设施增长显著";
        info2.content = "我国经济与社会发展取得积极进展。央行推动首套房贷利率下降，每年可为购房者节省利息1700亿。贷款利率降至历史低位，银行净息差也创20年新低。\n" +
                "        体育场地设施增长迅速，人均体育场地面积达2.89平方米，健身步道增长107%。\n" +
                "        新能源领域，中国汽车动力电池产业表现积极，尽管2月产量有所下降，但整体前景依然乐观。\n" +
                "        春耕季节化肥市场活跃，销量逐步上升，支持农业生产。\n" +
                "        综上，我国在金融、体育、新能源和农业等领域取得积极进展，为未来发展奠定坚实基础。\n" +
                "        发布时间：XXXX年XX月XX日";
        info2.degree = "2";

        ExampleBean info3 = new ExampleBean();
        info3.title = "小说故事";
        info3.subtitle = "月光";
        info3.content = "一个温暖的夜晚，月光照耀下，风平浪静。整个海滨只有一个人坐在一块岩石上。他是一个渔夫，正眺望着海。\n" +
                "        这个渔夫是米歇尔，一个刚劲有力的人，他的身体似乎和岩石一样固定在那儿。他的眼睛里反映出月亮的光辉，他那深深的眼睛仿佛在幻想中探索着什么。\n" +
                "        他身后，离他不远的地方，有一所小房子，是他的家。他的妻子和孩子正在那里。他很爱他们，但他此刻并不想他们，他被吸引到这儿来了。\n" +
                "        这地方是他常来的，每次他都要停下来，坐下来凝视着海。有时他的心绪很难平静下来，他需要到这里来听海的呼吸声。\n" +
                "        此时此刻，海面上万道月光闪动，天空中无边无际的星辰熠熠发光。面对这样的景色，米歇尔仿佛感到一种不可言喻的恐惧。\n" +
                "        这是他的夜晚，这是他的月光。他从未想过要和别人分享这种景致，甚至包括他深爱的妻子。他继续坐在那里，一动不动，仿佛他自己也变成了一尊雕像。\n" +
                "        这就是米歇尔的月光时刻，这就是他的沉思，他的梦幻，他的陶醉。";
        info3.degree = "2";

        exampleList.add(info1);
        exampleList.add(info2);
        exampleList.add(info3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_original;
    }

    @OnClick({R.id.m_back_iv, R.id.m_delete_ll, R.id.m_ai_original_tv,
            R.id.photo_fetch_ll, R.id.copy_extraction_ll, R.id.m_hign_original_ll,
            R.id.m_right_tv, R.id.advanced_setup_tv, R.id.original_extra_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advanced_setup_tv:
                // Hands over the current option lists and the selected chip; the answer returns
                // through onActivityResult under REQUEST_ADVANCED_SETUP.
                Intent advancedSetupIntent = new Intent(this, AdvancedSetupActivity.class);
                advancedSetupIntent.putParcelableArrayListExtra(EXTRA_ARTICLE_TYPE, articleTypeList);
                advancedSetupIntent.putStringArrayListExtra(EXTRA_READER, readerList);
                advancedSetupIntent.putStringArrayListExtra(EXTRA_STYLE, styleList);
                advancedSetupIntent.putExtra("key_index", currentChangeIndex);
                startActivityForResult(advancedSetupIntent, REQUEST_ADVANCED_SETUP);
                break;
            case R.id.m_back_iv://返回
                finish();
                break;
            case R.id.original_extra_del:
                // Hides the condition row and empties conditions in place, so the next rewrite is
                // sent without conditions.
                originalExtraFunction2.setVisibility(View.GONE);
                mOriginalExtraDel.setVisibility(View.GONE);
                conditions.clear();
                break;
            case R.id.m_delete_ll://清除文本内容
                // Only the second button (position 1) clears; the hint is re-applied and the
                // example marker reset so analytics stop reporting an example.
                Utils.showTip(OriginalActivity.this, "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        if (position == 1) {
                            mInputEt.setText("");
                            mInputEt.setHint("点击输入或长按粘贴需要改写的文案\n\n\n\n\n\n\n\n\n\n\n\n");
                            exampleIndex = -1;
                        }
                    }
                });
                break;
            case R.id.m_hign_original_ll://高级伪原创
                // The advanced button runs checkAndRewrite, which ends in requestWrite(3); the AI
                // button below repeats the same checks inline but ends in requestWrite(2).
                checkAndRewrite(false);
                break;
            case R.id.m_ai_original_tv:
                // content is assigned inside the test, so the snapshot used by the later request
                // is taken here even when a prompt follows.
                if (StringUtil.isEmpty(content = mInputEt.getText().toString())) {
                    ToastUtils.showToast(OriginalActivity.this, "请输入文案!");
                } else if (content.length() < MIN_TEXT_LENGTH) {
                    // Position 1 opens CreateActivity and closes this screen; any other choice
                    // continues with the short text.
                    Utils.showTip(OriginalActivity.this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "改写文案", "创作文案", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            if (position == 1) {
                                startActivity(new Intent(OriginalActivity.this, CreateActivity.class));
                                finish();
                            } else {//改写文案
                                requestWrite(2);
                            }
                        }
                    });
                } else {
                    requestWrite(2);
                }
                break;
            case R.id.photo_fetch_ll://照片提取
                DialogUtils.showImageSourceDialog(this);
                break;
            case R.id.copy_extraction_ll://拷贝提取
                startActivity(new Intent(OriginalActivity.this, ExtractCopyActivity.class));
                break;
            case R.id.m_right_tv://历史记录
                startActivity(new Intent(OriginalActivity.this, HistoryRecordsActivity.class));
                break;
            default:
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 66 carries a media list under "select_result"; the first item's path is sent to
        // CropActivity, and a null intent shows an error toast instead.
        if (requestCode == 66) {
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
        } else if (requestCode == REQUEST_ADVANCED_SETUP) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Conditions are replaced in place rather than reassigned, keeping the list shared
                // with tagAdapter and with later ParamsInfos.
                conditions.clear();
                conditions.addAll(data.getStringArrayListExtra("key"));

                // Falls back to the current chip when the result carries no "key_index".
                selectExtra(data.getIntExtra("key_index", currentChangeIndex));
                if (conditions != null && !conditions.isEmpty()) {
                    originalExtraFunction2.setVisibility(View.VISIBLE);
                    mOriginalExtraDel.setVisibility(View.VISIBLE);
                    // The tag adapter is created on the first non-empty result and afterwards only
                    // refreshed, since it already holds the shared conditions list.
                    if (tagAdapter == null) {
                        tagAdapter = new TextAdapter(this, R.layout.item_text2);
                        tagAdapter.setItems(conditions);
                        originalExtraFunction2.setAdapter(tagAdapter);
                        originalExtraFunction2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                    } else {
                        tagAdapter.notifyDataSetChanged();
                    }
                }
                Logger.log(GsonUtils.beanToJson(conditions));
            }
        }
    }

    /**
     * 执行改写请求
     */
    final void goOriginal(boolean isSecProduce) {
        // Builds the request from the content snapshot, the shared conditions, the selected chip's
        // change type and the intensity label, logs an analytics event, then opens
        // ResultShowActivity with key "1019" and the ParamsInfos under "key_index". With extra
        // text T, no conditions and example 2, the event reads "伪原创,高级伪原创,T,示例2".
        OriginalExtraInfo originalExtraInfo = extraAdapter.getItem(currentChangeIndex);
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = content;
        paramsInfos.conditions = conditions;
        paramsInfos.changeType = String.valueOf(originalExtraInfo.getChangeType());
        paramsInfos.isSecProduce = isSecProduce;
        // Parses the displayed label; it holds the seek bar progress as set by intensityListener
        // or the initial seed.
        paramsInfos.intensity = Integer.parseInt(showRewriteIntensity.getText().toString());

        if (conditions.isEmpty()) {
            // When conditions exist, their list text is inserted after ",高级设置" before the example
            // suffix.
            UmengUtil.useEvent("", "伪原创,高级伪原创," + originalExtraInfo.getExtraText() + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        } else {
            UmengUtil.useEvent("", "伪原创,高级伪原创," + originalExtraInfo.getExtraText() + ",高级设置" + conditions.toString() + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        }

        // 跳转页面
        Intent intent = new Intent(OriginalActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "1019");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "伪原创");
        startActivity(intent);
        dismissDialog();
    }

    /**
     * Same flow as goOriginal but with key "1020", isSecProduce always false and "AI伪原创" in the
     * analytics event.
     */
    final void goAiOriginal() {
        OriginalExtraInfo originalExtraInfo = extraAdapter.getItem(currentChangeIndex);
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = content;
        paramsInfos.conditions = conditions;
        paramsInfos.changeType = String.valueOf(originalExtraInfo.getChangeType());
        paramsInfos.isSecProduce = false;
        paramsInfos.intensity = Integer.parseInt(showRewriteIntensity.getText().toString());
        if (conditions.isEmpty()) {
            UmengUtil.useEvent("", "伪原创,AI伪原创," + originalExtraInfo.getExtraText() + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        } else {
            UmengUtil.useEvent("", "伪原创,AI伪原创," + originalExtraInfo.getExtraText() + ",高级设置" + conditions.toString() + (exampleIndex == -1 ? "" : ",示例" + exampleIndex));
        }


        // 跳转页面
        Intent intent = new Intent(OriginalActivity.this, ResultShowActivity.class);
        intent.putExtra("key", "1020");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("from", "伪原创");
        startActivity(intent);
        dismissDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages so none run after destruction, then leaves the bus.
        messageHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }


    /**
     * 请求权限工具
     *
     * @param requestType 请求类型，2 为 AI伪原创，其余为高级伪原创
     */
    private void requestWrite(final int requestType) {
        // Without login the user is sent to log in and the rewrite stops here; it is not resumed
        // afterwards.
        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(this);
            return;
        }
        // writeRequestHelp answers with a code or a mode: codes 3 and 5 only show toasts, with 5
        // also opening the VIP center, and start nothing. setMode goes through userTools, and only
        // its onEmpty callback starts the rewrite: type 2 calls goAiOriginal, any other type
        // goOriginal(false).
        Utils.writeRequestHelp(requestType, new CodeListener() {
            @Override
            public void setCode(int code) {
                if (code == 3) {
                    showToast(R.string.today_trial_procedure);
                } else if (code == 5) {
                    showToast(R.string.trial_procedure);
                    Utils.goVipCenter(OriginalActivity.this, 0);
                }
            }

            @Override
            public void setMode(int mode) {
                Utils.userTools(OriginalActivity.this, new ListCallback() {
                    @Override
                    public void onEmpty() {
                        if (requestType == 2) {
                            goAiOriginal();
                        } else {
                            goOriginal(false);
                        }
                    }
                });
            }
        });
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder holder) {
        // Only the "camera_sysc" name restores text; other "refresh" events are ignored.
        if (holder.name.equals("camera_sysc")) {
            restoreCropText();
        }
    }

    /**
     * 恢复剪切后的text
     */
    private void restoreCropText() {
        // Skips the restore when the input view is not bound.
        if (mInputEt == null) return;
        // Uses the text saved under "crop_txt" only when non-empty, then puts the cursor at the
        // end of whatever the field holds.
        String content = (String) SPUtils.get("crop_txt", "");
        if (StringUtil.isNotEmpty(content)) {
            mInputEt.setText(content);
        }
        int length = mInputEt.getText().toString().length();

        if (length < 0) {
            length = 0;
        }
        mInputEt.setSelection(length);
    }

    /**
     * 合法性检测
     */
    private void checkAndRewrite(boolean isSecProduce) {
        // Snapshot taken before the checks, so content is updated even when the empty or short
        // branches stop the request.
        content = mInputEt.getText().toString();
        if (StringUtil.isEmpty(content)) {
            ToastUtils.showToast(OriginalActivity.this, "请输入文案!");
        } else if (content.length() < MIN_TEXT_LENGTH) {
            Utils.showTip(OriginalActivity.this, "文案过少,改写效果可能不佳,请确认是改写还是创作文案!", "改写文案", "创作文案", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position == 1) {
                        startActivity(new Intent(OriginalActivity.this, CreateActivity.class));
                        finish();
                    } else {//改写文案
                        requestWrite(3);
                    }
                }
            });
        } else {
            requestWrite(3);
        }
    }


}
