/*
 * Builds a text-to-image drawing screen where the user writes or picks a prompt (up to 200
 * characters), chooses a painting style and an image ratio, and submits a generation request.
 * initViews reads preset examples and resolutions from the arguments, fills the example row, then
 * loads styles asynchronously and only after they arrive builds the ratio row. The style grid
 * shows at most eight cells, the last being a "more" cell, while a lazily built bottom dialog
 * lists every style; clicks on either side copy the selection to the other. Submitting checks
 * login and VIP or coin balance, posts the prompt with the chosen style and resolution, and on
 * success opens the result screen.
 */
package com.bl.twd.aiui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.AIDrawCursesActivity;
import com.bl.twd.aiui.activity.AIDrawInfoActivity;
import com.bl.twd.aiui.adapter.recyclerview.AIDrawRatioRVAdapter;
import com.bl.twd.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.TextSamplesRVAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.api.ConsumeManager;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.data.BanManager;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.AICopyWritingStyleScaleExample;
import com.bl.twd.network.bean.AIDrawBean;
import com.bl.twd.network.bean.AiDrawInfo2;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.ChineseNumberEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import logging.core.util.Logger;


/**
 * AI绘画文生图
 */
public class AiDrawTextToImageYearEndFragment extends BaseLazyFragment {
    /**
     * Character cap for the prompt; updateTextCount enforces it and the notice text repeats the
     * same 200.
     */
    private final int maxTextLength = 200;
    private AIDrawRatioRVAdapter ratioAdapter;
    private CartoonTweetStyleAdapter styleAdapter;
    private LinearLayoutManager ratioLayoutManager;
    private CartoonTweetStyleAdapter dialogStyleAdapter;
    /**
     * Contents of the four-column grid: the first styles from allStyles, with its last slot
     * replaced by the "more" cell whose id is -999.
     */
    ArrayList<PaintingStyleBean> displayStyles = new ArrayList<>();
    /**
     * Every style from the server; the dialog adapter is bound to this list, so grid positions
     * below the "more" cell match dialog positions.
     */
    ArrayList<PaintingStyleBean> allStyles = new ArrayList<>();
    /**
     * Built once on first need by showStyleDialog and reused afterwards, which also keeps
     * dialogStyleAdapter alive.
     */
    BottomDialog.Builder<BottomDialog.Builder<?>> styleDialog;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.example_rv)
    RecyclerView mExampleRv;
    @BindView(R.id.style_tv2)
    TextView mStyleTv2;
    @BindView(R.id.style_rv)
    RecyclerView mStyleRv;
    @BindView(R.id.picture_scale_rv)
    RecyclerView mPictureScaleRv;
    TextSamplesRVAdapter textSamplesAdapter;
    List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutionsList;
    List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamplesList;

    /**
     * @param textSamplesList 范例
     * @param resolutionsList 分辨率
     */
    public static AiDrawTextToImageYearEndFragment newInstanceWithSamples(ArrayList<AICopyWritingStyleScaleExample.TextSamplesBean> textSamplesList, ArrayList<AICopyWritingStyleScaleExample.ResolutionsBean> resolutionsList) {
        // The "key3" and "key4" argument keys must match the ones initViews reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key3", textSamplesList);
        bundle.putParcelableArrayList("key4", resolutionsList);
        AiDrawTextToImageYearEndFragment fragment = new AiDrawTextToImageYearEndFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Without arguments both lists stay null, so the example row gets a null list and
        // loadResolutions falls back to fetching resolutions.
        Bundle bundle = getArguments();
        if (bundle != null) {
            textSamplesList = bundle.getParcelableArrayList("key3");
            resolutionsList = bundle.getParcelableArrayList("key4");
        }
        // Every edit, including setText calls from example picks, the clear button and returned
        // text, goes through updateTextCount so the counter stays in step.
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTextCount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Lets the multi-line input scroll its own text inside the scrolling page.
        mInputEt.setOnTouchListener((view, motionEvent) -> onInputTouch(view, motionEvent));
        //初始化样例列表
        initExampleList(textSamplesList);

        //初始化风格列表
        DataManager.getInstance().loadCopyWritingStyleScale(new ResultCallback<AICopyWritingStyleScaleExample>() {
            @Override
            public void onSuccess(AICopyWritingStyleScaleExample bean) {
                // Resolutions are loaded only after styles succeed; if the style request fails,
                // the ratio row stays empty.
                initStyleList(bean.getStyles());
                //初始化比例列表
                // DataManager holds this reply now, so loadResolutions reads it instead of sending
                // the same request again, which NetworkRequest's repeat guard would drop.
                loadResolutions();
            }

            @Override
            public void onError(String message) {
                Logger.error("获取绘画风格失败：" + message);
            }
        });

    }

    /**
     * Called on every text change. When setText truncates, the watcher fires again and the nested
     * call sees exactly 200 characters, so it only updates the counter. Example: pasting 250
     * characters leaves the first 200, shows the notice once and displays "200/200".
     */
    private void updateTextCount() {
        if (mInputEt == null) {
            return;
        }
        String text = mInputEt.getText().toString();
        if (text.length() > maxTextLength) {
            text = text.substring(0, maxTextLength);
            mInputEt.setText(text);
            DialogUtils.showNoticeDialogWithCallback(requireActivity(), null, "您输入的字数超过最大支持字数200字，已经为您截短！");

        }
        mNumberTv.setText(text.length() + "/" + maxTextLength);
    }

    /**
     * Grid click handler: a real style is selected in the grid and at the same index in the dialog
     * list, which is valid because the grid's leading entries are allStyles in the same order.
     */
    private void onStyleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PaintingStyleBean paintingStyleBean = styleAdapter.getItem(i);
        if (paintingStyleBean.getId() != -999) {
            mStyleTv2.setText(paintingStyleBean.getStyleName());
            styleAdapter.setSelectedPosition(i);
            if (dialogStyleAdapter != null) {
                dialogStyleAdapter.setSelectedPosition(i);
            }
        } else {
            // The -999 sentinel marks the "more" cell, which opens the full style dialog instead
            // of being selected.
            showStyleDialog(requireActivity(), true);
        }
    }

    private void initExampleList(List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamplesBeanList) {
        // Horizontal row of preset prompt examples; picking one fills the prompt, style and ratio
        // at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mExampleRv.setLayoutManager(layoutManager);
        textSamplesAdapter = new TextSamplesRVAdapter();
        textSamplesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                textSamplesAdapter.setSelectedPosition(position);
                AICopyWritingStyleScaleExample.TextSamplesBean textSamplesBean = textSamplesAdapter.getItem(position);
                // The example's text replaces the prompt, which also refreshes the counter through
                // the text watcher.
                String desc = textSamplesBean.getDesc();
                //设置输入框的文本
                mInputEt.setText(desc);
                //第一个风格列表选择
                if (styleAdapter != null) {
                    // selectByStyleId returns null when the example's style is not in the grid,
                    // for instance when it sits beyond the eighth slot; the grid is then redrawn.
                    PaintingStyleBean paintingStyleBean = styleAdapter.selectByStyleId(textSamplesBean.getStyleId());
                    if (paintingStyleBean == null) {
                        styleAdapter.notifyDataSetChanged();
                    }
                }

                // Builds the dialog without showing it (needOpen false) so the full style list
                // exists and the example's style can be looked up even if the dialog was never
                // opened.
                if (dialogStyleAdapter == null) {
                    showStyleDialog(requireActivity(), false);
                }
                PaintingStyleBean paintingStyleBean2 = dialogStyleAdapter.selectByStyleId(textSamplesBean.getStyleId());
                if (paintingStyleBean2 != null) {
                    mStyleTv2.setText(paintingStyleBean2.getStyleName());
                }
                // The ratio row exists only after styles and resolutions have loaded; before that
                // an example sets prompt and style but not the ratio.
                if (ratioAdapter != null) {
                    ratioAdapter.selectPositionById(textSamplesBean.getResolutionId());
                    int selectedPosition = ratioAdapter.getSelectedPosition();
                    // Posted so the scroll runs after layout, when the list width and child widths
                    // are measured.
                    mPictureScaleRv.post(new Runnable() {
                        @Override
                        public void run() {
                            // Offset = (half the list width - first child's width) / 2. For a
                            // 1080 px list and 200 px child this is (540 - 200) / 2 = 170 px from
                            // the left edge.
                            int margin = (mPictureScaleRv.getMeasuredWidth() / 2
                                    - (mPictureScaleRv.getChildCount() > 0 ? mPictureScaleRv.getChildAt(0).getWidth() : 0)) / 2;
                            ratioLayoutManager.scrollToPositionWithOffset(selectedPosition, margin);
                        }
                    });
                }

            }
        });
        // The adapter starts with no selection, so getSelectedPosition reports -1 until an example
        // is tapped, which the analytics call in onViewClicked relies on.
        textSamplesAdapter.setNewInstance(textSamplesBeanList);
        mExampleRv.setAdapter(textSamplesAdapter);
    }

    /**
     * Needs a non-empty style list: the "more" cell reuses the icon of the last displayed style.
     * Example: 12 styles show entries 0–6 plus "more" at index 7; 5 styles show entries 0–3 plus
     * "more" at index 4.
     */
    private void initStyleList(List<PaintingStyleBean> paintingStyleList) {
        styleAdapter = new CartoonTweetStyleAdapter();
        allStyles.addAll(paintingStyleList);
        if (allStyles.size() >= 8) {
            for (int i = 0; i < 8; i++) {
                displayStyles.add(allStyles.get(i));
            }
        } else {
            displayStyles.addAll(allStyles);
        }
        // The last real entry is overwritten rather than appended to, so the grid never grows past
        // eight cells; the overwritten style is still reachable in the dialog.
        int index = displayStyles.size() - 1;
        PaintingStyleBean paintingStyleBean = new PaintingStyleBean(-999, "更多风格");
        paintingStyleBean.setIcon(displayStyles.get(index).getIcon());
        displayStyles.set(index, paintingStyleBean);
        styleAdapter.setNewInstance(displayStyles);
        styleAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onStyleItemClick(baseQuickAdapter, view, i));
        mStyleRv.setAdapter(styleAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        mStyleRv.setLayoutManager(layoutManager);
    }

    /**
     * 从实体类解析
     */
    public static AiDrawTextToImageYearEndFragment newInstanceFromInfo(AiDrawInfo2 aiDrawInfo2) {
        // Stores the given drawing record as a Parcelable under "key".
        Bundle bundle = new Bundle();
        bundle.putParcelable("key", aiDrawInfo2);
        AiDrawTextToImageYearEndFragment fragment = new AiDrawTextToImageYearEndFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * ratioAdapter must be assigned by the caller before this runs; loadResolutions does that in
     * both branches.
     */
    private void initRatioList(List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutionsList) {
        ratioAdapter.setNewInstance(resolutionsList);
        ratioAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onRatioItemClick(baseQuickAdapter, view, i));
        mPictureScaleRv.setAdapter(ratioAdapter);
        ratioLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mPictureScaleRv.setLayoutManager(ratioLayoutManager);
        //设置中间的item
        int selectedPosition = ratioAdapter.selectPositionById("8");//中间的位置
        // The ratio with id "8" is preselected by default, before any example overrides it.
        Logger.debug("selectedPosition = " + selectedPosition);
        // Deferred until after layout, as in the example handler; before layout the measured width
        // and child count are both zero.
        mPictureScaleRv.post(new Runnable() {
            @Override
            public void run() {
                int margin = (mPictureScaleRv.getMeasuredWidth() / 2
                        - (mPictureScaleRv.getChildCount() > 0 ? mPictureScaleRv.getChildAt(0).getWidth() : 0)) / 2;
                Logger.debug("selectedPosition offset = " + margin);
                ratioLayoutManager.scrollToPositionWithOffset(selectedPosition, margin);
            }
        });


    }

    /**
     * needOpen false is used to build the dialog and its adapter silently so selections can be
     * applied to it before it is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showStyleDialog(Activity activity, boolean needOpen) {
        if (styleDialog == null) {
            styleDialog = new BottomDialog.Builder<>(activity);
            styleDialog.setContentView(R.layout.dialog_select_ai_style)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.BottomAnimStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
            RecyclerView recyclerView = styleDialog.findViewById(R.id.recycler_view);
            dialogStyleAdapter = new CartoonTweetStyleAdapter();
            // The dialog shares the allStyles list itself, so its positions are full-list indexes,
            // unlike the truncated grid.
            dialogStyleAdapter.setNewInstance(allStyles);//需要用到全量数据
            dialogStyleAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onDialogStyleClick(baseQuickAdapter, view, i));
            recyclerView.setAdapter(dialogStyleAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // With no item animator, selection redraws through notifyDataSetChanged appear without
            // change animations.
            recyclerView.setItemAnimator(null);
            styleDialog.setOnClickListener(R.id.iv_close, (dialog, iew) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

        } else {
            // On reuse the dialog is only redrawn, so any selection set through
            // setSelectedPosition while it was hidden shows up when it opens.
            if (dialogStyleAdapter != null) {
                dialogStyleAdapter.notifyDataSetChanged();
            }
        }
        if (needOpen) {
            styleDialog.show();
        }

    }

    /**
     * An empty prompt stops before the loading indicator is shown, so no hideLoading call is
     * needed on that path.
     */
    private void generateImage() {
        String prompt = mInputEt.getText().toString();
        if (StringUtil.isEmpty(prompt)) {
            showToast("请输入具体描述");
            return;
        }

        showLoading("生成中");
        HashMap map = new HashMap<>();
        map.put("prompt", prompt);
        // The dialog selection wins whenever the dialog exists, since both click handlers keep it
        // in step and it can hold styles beyond the grid; the grid is used only before the dialog
        // was ever built.
        PaintingStyleBean selectedStyle = null;
        if (dialogStyleAdapter != null) {
            selectedStyle = dialogStyleAdapter.getSelectedStyle();
        } else {
            if (styleAdapter != null) {
                selectedStyle = styleAdapter.getSelectedStyle();
            }
        }
        if (selectedStyle != null) {
            map.put("styles", selectedStyle.getStyleId());
            map.put("styleName", selectedStyle.getStyleName());
        }
        // Style and resolution are optional: when nothing is selected the keys are left out of the
        // request.
        if (ratioAdapter != null && ratioAdapter.getSelectedResolution() != null) {
            map.put("resolution", ratioAdapter.getSelectedResolution().getPixel());
        }
        // Every callback branch calls hideLoading so the indicator shown above is cleared on
        // success, failure and rejected words.
        NetworkRequest.startChatBean(requireContext(), "1083", map, new RequestCallback2() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                AIDrawBean bean = GsonUtils.jsonToBean(response, AIDrawBean.class);
                // Code 200 is success, 406 leads to the ban dialog for the current user, and any
                // other code shows the server's message.
                if (bean.getCode() == 200) {
                    //扣次数
                    ConsumeManager consumeManager = new ConsumeManager(requireActivity());
                    // Usage is deducted through ConsumeManager with the value 4 only after a
                    // successful generation.
                    consumeManager.consume(4);
                    AiDrawInfo2 aiDrawInfo = new AiDrawInfo2();
                    aiDrawInfo.setPic_url(bean.getData().getResults());
                    aiDrawInfo.setPrompt(prompt);
                    // The result record gets id "-999" and the returned picture URL and prompt
                    // before it is handed to AIDrawInfoActivity.
                    aiDrawInfo.setId("-999");
                    Intent intent = new Intent(requireActivity(), AIDrawInfoActivity.class);
                    intent.putExtra("key", aiDrawInfo);
                    startActivity(intent);
                } else if (bean.getCode() == 406) {
                    BanManager.getInstance().showBanDialog(requireActivity(), UserProfile.getInstance().userId);
                } else {
                    showToast(bean.getMessage());
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onFailed(String msg, List<String> illegalWords) {
                hideLoading();
                // When the server names rejected words, the first is shown in a toast and the list
                // goes to Utils.illegalMessageCode with the input and prompt; without words only
                // the loading indicator is hidden.
                if (illegalWords != null && !illegalWords.isEmpty()) {
                    showToast("敏感词：" + illegalWords.get(0));
                    Utils.illegalMessageCode(illegalWords, mInputEt, prompt);
                }
            }
        });
    }

    private void loadResolutions() {
        // Resolutions passed in the arguments are used directly with the item_ai_draw_img_ratio2
        // layout; otherwise they come from DataManager and use the adapter's default layout.
        if (resolutionsList == null || resolutionsList.isEmpty()) {
            DataManager.getInstance().loadCopyWritingStyleScale(new ResultCallback<AICopyWritingStyleScaleExample>() {
                @Override
                public void onSuccess(AICopyWritingStyleScaleExample bean) {
                    List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutionsList = bean.getResolutions();
                    ratioAdapter = new AIDrawRatioRVAdapter();
                    initRatioList(resolutionsList);
                }

                @Override
                public void onError(String message) {
                    Logger.error("获取绘画风格失败：" + message);
                }
            });
        } else {
            ratioAdapter = new AIDrawRatioRVAdapter(R.layout.item_ai_draw_img_ratio2);
            initRatioList(resolutionsList);
        }
    }


    /**
     * Dialog click handler mapping full-list positions back to the grid: positions 0–7 select the
     * same grid index, and any later position selects grid index 7, the "more" cell when the grid
     * is full. Example: picking position 10 highlights "more" and puts that style's name in the
     * label.
     */
    private void onDialogStyleClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PaintingStyleBean paintingStyleBean = dialogStyleAdapter.getItem(i);
        Logger.debug("position = " + i);
        if (i < 8) {
            styleAdapter.setSelectedPosition(i);
        } else {
            styleAdapter.setSelectedPosition(7);//默认最后一个为更多风格
        }
        dialogStyleAdapter.setSelectedPosition(i);
        mStyleTv2.setText(paintingStyleBean.getStyleName());
        styleDialog.dismiss();
    }

    /**
     * Only the adapter's selection changes; generateImage reads it when the request is built.
     */
    private void onRatioItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ratioAdapter.setSelectedPosition(position);
    }

    /**
     * While the input can still scroll vertically, the parent is told not to steal the gesture,
     * and the hold is released on finger up.
     */
    private boolean onInputTouch(View view, MotionEvent motionEvent) {
        if (Utils.canVerticalScroll(mInputEt)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the input still handle the touch itself, such as placing the
        // cursor.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("requestCode = " + requestCode + ";resultCode = " + resultCode);
        // Request code 1 matches the AIDrawCursesActivity launch in onRefresh; a result code of 1
        // with a non-null intent puts the returned "TEXT" into the input.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null) {
                String text = data.getStringExtra("TEXT");
                mInputEt.setText(text);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initViews runs, because initViews uses the bound fields.
        View view = inflater.inflate(R.layout.fragment_ai_draw_text_to_image_year_end, null);
        ButterKnife.bind(this, view);
        // Registration pairs with the unregister in onDestroy; until then onRefresh receives
        // "refresh" events.
        RxBus.get().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancelAll runs after unregistering.
        RxBus.get().unregister(this);
        cancelAll();
    }

    /**
     * Delivered on the main thread so it can start an activity directly.
     */
    @Subscribe(
            tags = {
                    @Tag("refresh")
            }, thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CouponMp3Holder mp3Holder) {
        // Only events named "draw_desc_generator" open the prompt-writing screen; other "refresh"
        // events are ignored.
        if (mp3Holder.name.equals("draw_desc_generator")) {
            Intent intent = new Intent(requireActivity(), AIDrawCursesActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    @OnClick({R.id.submit_gv, R.id.clear_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Clearing asks for confirmation first; index 1 is the "清空" button, while "取消" leaves the
        // text alone.
        if (id == R.id.clear_tv) {
            Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index == 1) {
                        mInputEt.setText("");
                    }
                }
            });

        } else if (id == R.id.submit_gv) {
            // Submission requires a logged-in user who is VIP or has more than zero coins;
            // otherwise it sends them to the VIP center or to login.
            if (UserProfile.getInstance().isLogin()) {
                if (ChargeManager.getInstance().isVip() || CoinManager.getInstance().getCoins() > 0) {
                    // The analytics label gets ",示例" plus the selected example index only when an
                    // example was picked; -1 means none was.
                    UmengUtil.useEvent("", "AI绘画,文生图-生成作品" + (textSamplesAdapter.getSelectedPosition() == -1 ? "" : ",示例" + textSamplesAdapter.getSelectedPosition()));
                    generateImage();
                } else {
                    Utils.goVipCenter(requireActivity(), 0);
                }
            } else {
                Utils.goLogin(getActivity());
            }
        }
    }
}
