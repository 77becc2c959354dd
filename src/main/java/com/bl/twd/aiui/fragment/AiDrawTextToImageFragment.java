/*
 * Collects a text prompt, a painting style and a picture ratio, sends a text-to-image request, and
 * opens a result screen when it succeeds. initView restores any prefilled data from the arguments
 * and then calls loadStyleData. On success, that call builds three lists in this order: the style
 * grid, the ratio strip and the sample strip. The grid shows a short slice of the styles, and its
 * last tile opens a bottom dialog with the full list. The click handlers keep the selection in the
 * grid and in the dialog in step. Submitting checks login, loaded data and VIP or coin balance
 * before submitGenerate runs, and an RxBus "refresh" event can open a helper screen whose result
 * fills the prompt.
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
import androidx.core.widget.NestedScrollView;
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
import java.util.Map;
import logging.core.util.Logger;


/**
 * 文生图界面
 */
public class AiDrawTextToImageFragment extends BaseLazyFragment {

    /**
     * Prompt input, kept to maxTextLength characters by updateNumberCount, which runs on every
     * text change.
     */
    @BindView(R.id.input_et)
    ChineseNumberEditText mInputEt;
    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.style_tv2)
    TextView mStyleTv2;
    @BindView(R.id.style_rv)
    RecyclerView mStyleRv;
    @BindView(R.id.picture_scale_rv)
    RecyclerView mPictureScaleRv;
    @BindView(R.id.example_rv)
    RecyclerView mExampleRv;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;

    private AIDrawRatioRVAdapter ratioAdapter;
    private LinearLayoutManager pictureScaleLayoutManager;
    /**
     * Built on the first showStyleDialog call and reused afterwards, so it stays null until a
     * sample click or the "more" tile needs it.
     */
    BottomDialog.Builder<BottomDialog.Builder<?>> styleDialog;
    private final int maxTextLength = 200;
    /**
     * Prefill read from the "key" argument in initView; setupStyleList and setupResolutions use
     * its style id and resolution to restore the earlier choice.
     */
    private AiDrawInfo2 aiDrawInfo;
    private CartoonTweetStyleAdapter styleAdapter;
    /**
     * Adapter for the full style list inside the dialog; null until the dialog is first built, and
     * submitGenerate prefers it over the grid adapter once it exists.
     */
    private CartoonTweetStyleAdapter dialogStyleAdapter;


    /**
     * Only moves the ratio selection; submitGenerate reads it later through getSelectedResolution.
     */
    private void onRatioItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ratioAdapter.setSelectedPosition(position);
    }

    /**
     * Grid contents, at most eight entries, where the last slot is always the -999 "more" entry;
     * allStyles holds every style and is the list handed to the dialog adapter.
     */
    ArrayList<PaintingStyleBean> displayedStyles = new ArrayList<>();
    ArrayList<PaintingStyleBean> allStyles = new ArrayList<>();

    //设置选择作画风格
    private void setupStyleList(List<PaintingStyleBean> styles) {
        // A new grid adapter is made on each call, so a second data load replaces the earlier
        // selection state.
        styleAdapter = new CartoonTweetStyleAdapter();

        // 取前8个风格，最后一个替换为更多风格选项
        allStyles.clear();
        allStyles.addAll(styles);
        displayedStyles.clear();

        // With 12 styles, the first 8 are copied and slot 7 is then replaced, so the grid shows 7
        // real styles plus "more". With 5 styles, all 5 are copied and slot 4 is replaced. The
        // list must hold at least one style, because the last slot is always overwritten.
        if (allStyles.size() >= 8) {
            for (int i = 0; i < 8; i++) {
                displayedStyles.add(allStyles.get(i));
            }
        }else {
            displayedStyles.addAll(allStyles);
        }

        //使用最后一个风格的图标
        int index = displayedStyles.size()-1;
        // The id -999 is what onStyleItemClick checks to open the dialog instead of selecting a
        // style; the tile reuses the icon of the style it displaces.
        PaintingStyleBean moreStyle = new PaintingStyleBean(-999, "更多风格");
        moreStyle.setIcon(displayedStyles.get(index).getIcon());
        displayedStyles.set(index, moreStyle);

        styleAdapter.setNewInstance(displayedStyles);
        styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleItemClick(adapter, view, position));
        mStyleRv.setAdapter(styleAdapter);
        mStyleRv.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        //设置回填的数据
        if (aiDrawInfo!=null && StringUtil.isNotEmpty(aiDrawInfo.getStyle_id())){
            styleAdapter.selectByStyleId(aiDrawInfo.getStyle_id());
        }
    }
    TextSamplesRVAdapter textSamplesAdapter;

    /**
     * When the input has text to scroll, the parent is asked not to intercept, so a drag scrolls
     * the text rather than the outer NestedScrollView; ACTION_UP hands control back. Returning
     * false lets the EditText still handle the touch itself.
     */
    private boolean handleInputTouch(View v, MotionEvent event) {
        // 当EditText需要滚动时，拦截触摸事件
        if (Utils.canVerticalScroll(mInputEt)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
    /**
     * Builds the horizontal sample strip. A sample click copies its description, style and
     * resolution into the form, and it relies on setupStyleList and setupResolutions having
     * already run.
     */
    private void setupTextSamples(List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamples ) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mExampleRv.setLayoutManager(manager);
        textSamplesAdapter = new TextSamplesRVAdapter();
        textSamplesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter,
                            @NonNull View view, int position) {
                textSamplesAdapter.setSelectedPosition(position);
                //选择示例后，设置风格和描述，比例
                AICopyWritingStyleScaleExample.TextSamplesBean example = textSamplesAdapter.getItem(position);
                String desc = example.getDesc();
                // Setting the text fires the TextWatcher, so a long sample description is counted
                // and truncated like typed text.
                mInputEt.setText(desc);

                if (styleAdapter != null && styleAdapter.selectByStyleId(example.getStyleId()) == null) {
                    styleAdapter.notifyDataSetChanged();
                }

                //设置弹框风格
                if (dialogStyleAdapter == null) {
                    showStyleDialog(requireActivity(), false);
                }
                PaintingStyleBean style = dialogStyleAdapter.selectByStyleId(example.getStyleId());
                if (style != null) {
                    mStyleTv2.setText(style.getStyleName());
                }

                //更改风格画幅
                if (ratioAdapter!=null){
                    // The position is read after selectPositionById so that the posted scroll
                    // centres the newly selected ratio.
                    ratioAdapter.selectPositionById(example.getResolutionId());
                    int selectedPosition = ratioAdapter.getSelectedPosition();
                    mPictureScaleRv.post(new Runnable() {
                        @Override
                        public void run() {
                            int measuredWidth = mPictureScaleRv.getMeasuredWidth();
                            int childHeight = 0;
                            if (mPictureScaleRv.getChildCount() > 0) {
                                childHeight = mPictureScaleRv.getChildAt(0).getWidth();
                            }
                            // Same centring as for the prefilled resolution, taken from the
                            // first child's width. With a 1080 px list and a 200 px width, the
                            // offset is (540 - 200) / 2 = 170 px.
                            int offset = (measuredWidth / 2 - childHeight) / 2;
                            pictureScaleLayoutManager.scrollToPositionWithOffset(selectedPosition, offset);
                        }
                    });
                }
            }
        });
        textSamplesAdapter.setNewInstance(textSamples);
        mExampleRv.setAdapter(textSamplesAdapter);
    }

    /**
     * Stores the prefill under "key", the same key initView reads; a null aiDrawInfo is allowed
     * and simply leaves the form empty.
     */
    public static AiDrawTextToImageFragment newInstance(AiDrawInfo2 aiDrawInfo) {
        Bundle args = new Bundle();
        args.putParcelable("key", aiDrawInfo);
        AiDrawTextToImageFragment fragment = new AiDrawTextToImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //配置分辨率
    private void setupResolutions(List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutions) {
        // Also creates pictureScaleLayoutManager, which both this method's scroll and the sample
        // click's scroll use, so this must run before any sample is clicked.
        ratioAdapter = new AIDrawRatioRVAdapter();
        ratioAdapter.setNewInstance(resolutions);
        ratioAdapter.setOnItemClickListener((adapter, view, position) -> onRatioItemClick(adapter, view, position));
        mPictureScaleRv.setAdapter(ratioAdapter);
        pictureScaleLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mPictureScaleRv.setLayoutManager(pictureScaleLayoutManager);

        //设置回填的数据
        if (aiDrawInfo!=null && StringUtil.isNotEmpty(aiDrawInfo.getResolution())){
            int selectedPosition = ratioAdapter.selectPositionByResolution(aiDrawInfo.getResolution());
            Logger.debug("selectedPosition = " + selectedPosition);
            // Posted so the scroll runs after the list has been laid out and has widths. If no
            // child exists yet, the child width counts as 0, so a 1080 px list gives an offset of
            // (540 - 0) / 2 = 270 px.
            mPictureScaleRv.post(new Runnable() {
                @Override
                public void run() {
                    int measuredWidth = mPictureScaleRv.getMeasuredWidth();
                    int childWidth = 0;
                    if (mPictureScaleRv.getChildCount() > 0) {
                        childWidth = mPictureScaleRv.getChildAt(0).getWidth();
                    }
                    int offset = (measuredWidth / 2 - childWidth) / 2;
                    Logger.debug("selectedPosition offset = " + offset);
                    pictureScaleLayoutManager.scrollToPositionWithOffset(selectedPosition, offset);
                }
            });
        }
    }

    //点击风格后，更新风格标题，选中风格
    private void onStyleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int index) {
        // Grid positions 0 to 6 hold the same styles, in the same order, as the first entries of
        // allStyles, so the same index is valid in the dialog adapter.
        final PaintingStyleBean item = styleAdapter.getItem(index);
        if(item.getId()!=-999 ){
            mStyleTv2.setText(item.getStyleName());
            styleAdapter.setSelectedPosition(index);
            if (dialogStyleAdapter!=null) {
                dialogStyleAdapter.setSelectedPosition(index);
            }
        }else {
            showStyleDialog(requireActivity(), true);
        }
    }

    // 显示当前字数
    private void updateNumberCount() {
        // Guards against a call made before ButterKnife has bound the view.
        if (mInputEt==null)return;
        String text = mInputEt.getText().toString();
        // Runs inside onTextChanged. Pasting 230 characters cuts the text to 200, and that setText
        // re-enters this method through the watcher, which then sees 200 characters and only sets
        // the label to "200/200".
        if (text.length() > maxTextLength) {
            text = text.substring(0, maxTextLength);
            mInputEt.setText(text);
            DialogUtils.showNoticeDialogWithCallback(requireActivity(), null, "您输入的字数超过最大支持字数200字，已经为您截短！");
        }

        mNumberTv.setText(text.length() + "/" + 200);
    }

    // 生成
    private void submitGenerate() {
        // An empty prompt stops here with a toast, before any parameters or request are built.
        String prompt = mInputEt.getText().toString();
        if (StringUtil.isEmpty(prompt)) {
            showToast("请输入具体描述");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("prompt", prompt);

        PaintingStyleBean style;
        // The dialog adapter covers every style, including those past the grid's slice, so it is
        // used whenever it exists; otherwise the grid selection is used.
        if (dialogStyleAdapter!=null){
            style = dialogStyleAdapter.getSelectedStyle();
        }else{
            style = styleAdapter.getSelectedStyle();
        }
        params.put("styles", style.getStyleId());
        params.put("styleName", style.getStyleName());
        // The resolution check comes after the style parameters are filled, but it still returns
        // before any loading indicator or request.
        if (ratioAdapter.getSelectedResolution()==null){
            showToast("请选择画图尺寸");
            return;
        }
        String pixel = ratioAdapter.getSelectedResolution().getPixel();
        params.put("resolution", pixel);
        showLoading("生成中");
        NetworkRequest.startChatBean(requireContext(), "1083", params, new RequestCallback2() {
            @Override
            public void onFailed(String error) {
                dismissLoading();
                showToast(error);
            }

            @Override
            public void onSuccess(String response) {
                dismissLoading();
                // Code 200 charges 4 through ConsumeManager and opens the detail screen with the
                // result URL, the prompt and the id "-999". Code 406 shows the ban dialog for the
                // current user, and any other code shows the server message.
                AIDrawBean txt2ImgBean = GsonUtils.jsonToBean(response, AIDrawBean.class);

                if (txt2ImgBean.getCode() == 200) {

                    new ConsumeManager(requireActivity()).consume(4);

                    AiDrawInfo2 aiDrawInfo = new AiDrawInfo2();
                    aiDrawInfo.setPic_url(txt2ImgBean.getData().getResults());
                    aiDrawInfo.setPrompt(prompt);
                    aiDrawInfo.setId("-999");
                    //打开详情页面
                    Intent intent = new Intent(requireActivity(), AIDrawInfoActivity.class);
                    intent.putExtra("key", aiDrawInfo);
                    startActivity(intent);
                }else if(txt2ImgBean.getCode()==406){
                    BanManager.getInstance().showBanDialog(requireActivity(), UserProfile.getInstance().userId);
                } else {
                    showToast(txt2ImgBean.getMessage());
                }
            }

            @Override
            public void onFailed(String errorInfo, List<String> dataList) {
                dismissLoading();
                if (dataList != null && !dataList.isEmpty()) {
                    showToast("敏感词：" + dataList.get(0));
                    Utils.illegalMessageCode(dataList, mInputEt, prompt);
                }
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    //展示风格选择弹框
    private void showStyleDialog(Activity activity, boolean isTipDialog) {
        if (styleDialog == null) {
            styleDialog = new BottomDialog.Builder<>(activity);
            styleDialog.setContentView(R.layout.dialog_select_ai_style)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimStyle(R.style.BottomAnimStyle)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
            ;
            RecyclerView recyclerView = (RecyclerView) styleDialog.findViewById(R.id.recycler_view);
            dialogStyleAdapter = new CartoonTweetStyleAdapter();
            dialogStyleAdapter.setNewInstance(allStyles);
            dialogStyleAdapter.setOnItemClickListener((adapter, view, position) -> onDialogStyleClick(adapter, view, position));
            recyclerView.setAdapter(dialogStyleAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setItemAnimator(null);
            // The close icon only dismisses the dialog; the style selection stays as it was.
            styleDialog.setOnClickListener(R.id.iv_close, (dialog, view) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }else if (dialogStyleAdapter != null) {
            dialogStyleAdapter.notifyDataSetChanged();
        }
        if (isTipDialog){
            styleDialog.show();
        }
    }

    //加载风格数据
    private void loadStyleData() {
        // On success, the three setup calls must keep this order, because a sample click uses
        // styleAdapter, dialogStyleAdapter (built from allStyles) and ratioAdapter. On error, the
        // failure is only logged, so the adapters stay null and onViewClicked ignores submit.
        DataManager.getInstance().loadCopyWritingStyleScale(
                new ResultCallback<AICopyWritingStyleScaleExample>() {
                    @Override
                    public void onSuccess(AICopyWritingStyleScaleExample response) {
                        List<PaintingStyleBean> styles = response.getStyles();
                        List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutions = response.getResolutions();
                        List<AICopyWritingStyleScaleExample.TextSamplesBean> textSamples = response.getTextSamples();
                        Logger.debug(GsonUtils.beanToJson(resolutions));
                        Logger.debug(GsonUtils.beanToJson(textSamples));
                        setupStyleList(styles);
                        setupResolutions(resolutions);
                        setupTextSamples(textSamples);
                    }

                    @Override
                    public void onError(String e) {
                        Logger.error("获取绘画风格失败：" + e);
                    }
                });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The prefilled text is set before the TextWatcher is added, so updateNumberCount is
        // called once by hand to fill in the counter.
        Bundle arguments = getArguments();
        if (arguments!=null){
            aiDrawInfo = arguments.getParcelable("key");
            //设置回填的数据
            if (aiDrawInfo!=null){
                mInputEt.setText(aiDrawInfo.getPrompt());
                updateNumberCount();
            }
        }

        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNumberCount();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 设置EditText的触摸监听器来处理嵌套滚动
        mInputEt.setOnTouchListener((v, event) -> handleInputTouch(v, event));
        // The style data is loaded last, once the input and its listeners are ready.
        loadStyleData();
    }
    //点击风格弹框item后的回调
    private void onDialogStyleClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Dialog positions 0 to 7 map directly onto the grid, and any later position selects grid
        // slot 7, the "more" tile. For example, choosing position 11 highlights "more" while the
        // title shows the chosen style's name.
        final PaintingStyleBean item = dialogStyleAdapter.getItem(position);
        Logger.debug("position = " + position);

        if (position<8){
            styleAdapter.setSelectedPosition(position);
        }else{
            styleAdapter.setSelectedPosition(7);
        }

        dialogStyleAdapter.setSelectedPosition(position);
        mStyleTv2.setText(item.getStyleName());
        styleDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("requestCode = " + requestCode+";resultCode = " + resultCode);
        // Request code 1 matches the launch in onRefresh; result code 1 with a "TEXT" extra
        // replaces the prompt, which then goes through the watcher's length limit.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            mInputEt.setText(data.getStringExtra("TEXT"));
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ai_draw_text_to_image, null);
        // Binding must happen before initView, because initView and the setup methods use the
        // bound views.
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive while the view
        // exists.
        RxBus.get().register(this);
        // 初始化视图
        initView();
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAll();
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder holder) {
        // Only the "draw_desc_generator" event opens the description helper; it is started with
        // request code 1 so that onActivityResult picks up its text.
        if (holder.name.equals("draw_desc_generator")) {
            Intent intent = new Intent(requireActivity(), AIDrawCursesActivity.class);
            startActivityForResult(intent, 1);

        }
    }

    @OnClick({R.id.submit_gv, R.id.clear_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Clearing asks for confirmation first; the list position 1 is the second button ("清空")
        // and empties the input, while position 0 does nothing.
        if (id == R.id.clear_tv) {
            //清空文本
            Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    if (position==1){
                        mInputEt.setText("");
                    }
                }
            });
        } else if (id == R.id.submit_gv) {
            if (UserProfile.getInstance().isLogin()) {
                // Any null adapter means the style data has not loaded yet, so the tap is ignored
                // without feedback.
                if (styleAdapter == null || ratioAdapter == null || textSamplesAdapter == null) {
                    return;
                }
                // Users who are not VIP and have no coins left are sent to the VIP centre instead
                // of generating.
                if (!ChargeManager.getInstance().isVip() && CoinManager.getInstance().getCoins()<=0) {
                    Utils.goVipCenter(requireActivity(),0);
                    return;
                }

                //埋点
                UmengUtil.useEvent("", "AI绘画,文生图-生成作品"+
                        (textSamplesAdapter.getSelectedPosition() == -1 ? "" : ",示例"+textSamplesAdapter.getSelectedPosition())
                );
                submitGenerate();
            } else {
                // Users who are not logged in are sent to login, and nothing is generated.
                Utils.goLogin(getActivity());
            }
        }
    }
}
