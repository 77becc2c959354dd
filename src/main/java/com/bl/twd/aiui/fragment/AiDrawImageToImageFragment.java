/*
 * Screen for turning one reference image plus an optional text prompt into a generated picture.
 * The view is bound in onCreateView, which also starts an asynchronous style load that builds a
 * grid of up to eight styles. The picker result fills selectedMedia and the preview. On submit, a
 * logged-in user with VIP or coins left passes a two-step chain: the first picked image is
 * uploaded, and then a drawing request is sent with the prompt, uploaded URL and selected style
 * id. The grid adapter and the full-list dialog adapter share the selected position, and the
 * request reads it from whichever exists.
 */
package com.bl.twd.aiui.fragment;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.baseutils.image.ImageLoader;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.api.ConsumeManager;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.AIDrawInfoActivity;
import com.bl.twd.aiui.adapter.recyclerview.AIDrawRatioRVAdapter;
import com.bl.twd.aiui.adapter.recyclerview.CartoonTweetStyleAdapter;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.AICopyWritingStyleScaleExample;
import com.bl.twd.network.bean.AIDrawBean;
import com.bl.twd.network.bean.AiDrawInfo2;
import com.bl.twd.network.bean.FreeNumBean;
import com.bl.twd.network.bean.PaintingStyleBean;
import com.bl.twd.data.BanManager;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.ShareHelper2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.PermissionUtils;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.PickerConfig;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import logging.core.util.Logger;


public class AiDrawImageToImageFragment extends BaseLazyFragment {

    @BindView(R.id.number_tv)
    TextView mNumberTv;
    @BindView(R.id.input_et)
    EditText mInputEt;
    FreeNumBean freeNum;
    /**
     * Enforced by the text watcher, which also shows it as the denominator of the counter.
     */
    private final int maxPromptLength = 200;
    @BindView(R.id.add_image_tv)
    TextView mAddImageTv;
    @BindView(R.id.up_image_iv)
    ImageView mUpImageIv;
    @BindView(R.id.add_image_tip_tv)
    TextView mAddImageTipTv;
    /**
     * Null until the picker returns a non-empty selection; generateImage uploads only element 0.
     */
    ArrayList<Media> selectedMedia;
    @BindView(R.id.picture_scale_rv)
    RecyclerView mPictureScaleRv;
    @BindView(R.id.aisle_tv)
    TextView mAisleTv;
    @BindView(R.id.style_rv)
    RecyclerView mStyleRv;
    @BindView(R.id.aisle_tv2)
    TextView mAisleTv2;


    private AIDrawRatioRVAdapter ratioAdapter;
    @BindView(R.id.style_tv2)
    TextView mStyleTv2;
    private CartoonTweetStyleAdapter styleAdapter;
    /**
     * Built on the first showStyleDialog call and reused afterwards, so later calls only refresh
     * its adapter.
     */
    BottomDialog.Builder<BottomDialog.Builder<?>> styleDialog;

    /**
     * Holds the first eight styles, or all of them if there are fewer. Its last cell is swapped
     * for the "more styles" entry, so that style is reachable only through the dialog.
     */
    ArrayList<PaintingStyleBean> displayStyles = new ArrayList<>();
    /**
     * The full server list, passed as the data of the dialog adapter.
     */
    ArrayList<PaintingStyleBean> allStyles = new ArrayList<>();
    private CartoonTweetStyleAdapter dialogStyleAdapter;
    @BindView(R.id.nested_scrollview)
    NestedScrollView mNestedScrollView;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ai_draw_image_to_image, null);
        ButterKnife.bind(this, root);
        // Paired with the unregister call in onDestroyView.
        RxBus.get().register(this);
        setupInputListeners();
        return root;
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

    @Subscribe(
            tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder myState) {
        (myState.name).equals("userinfo");
    }

    @OnClick({
            R.id.submit_gv,
            R.id.clear_tv,
            R.id.up_image_iv})
    public void onViewClicked(View view) {
        // One handler covers three views, told apart by id.
        int i = view.getId();
        if (i == R.id.up_image_iv) {
            // Without the storage permission, the user is sent to the permission screen and the
            // picker does not open on this tap.
            if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                final ArrayList<String> per_statement = new ArrayList<>();
                per_statement.add("存储权限用于获取图片及存储临时照片等，请同意授予权限!");
                final ArrayList<String> per_content = new ArrayList<>();
                per_content.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(getActivity(), per_statement, per_content);
                return;
            }

            openImagePicker();
        } else if (i == R.id.clear_tv) {
            Utils.showTip(requireActivity(), "是否要清空文本？",
                    "取消", "清空",
                    new ItemClickListener() {
                        @Override
                        public void onItemsClick(int position) {
                            // Index 1 is the second label passed above, the clear action; any
                            // other index leaves the text untouched.
                            if (position == 1)
                                mInputEt.setText("");
                        }
                    });
        } else if (i == R.id.submit_gv) {
            // Logged-out users go to login before any VIP or coin check.
            if (UserProfile.getInstance().isLogin()) {
                // 如果不是vip且不够次数，则跳转购买
                if (!ChargeManager.getInstance().isVip() &&
                        CoinManager.getInstance().getCoins() <= 0) {
                    Utils.goVipCenter(requireActivity(), 0);
                    return;
                }


                // 生成
                UmengUtil.useEvent("", "AI绘画,图生图-生成作品");
                generateImage();
            } else {
                Utils.goLogin(getActivity());
            }
        }
    }

    /**
     * While the EditText has text to scroll, the parent scroll view is told not to steal the
     * gesture, so the text scrolls instead of the page. The claim is released on ACTION_UP.
     * Returning false lets the EditText still handle the event itself.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        if (Utils.canVerticalScroll(mInputEt)) {
            //在这里处理EditText的触摸事件
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // 当手指松开的时候，让父控件重新获取onTouch权限
        return false;
    }

    /**
     * The first call builds the bottom dialog with a four-column grid over allStyles. Later calls
     * just refresh that adapter so it shows selection changes made from the main grid.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void showStyleDialog(Activity requireActivity, boolean showDialog) {
        if (styleDialog == null) {
            styleDialog = new BottomDialog.Builder<>(requireActivity);
            styleDialog.setContentView(R.layout.dialog_select_ai_style).setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimStyle).setCancelable(true).setCanceledOnTouchOutside(true);

            RecyclerView recyclerView = styleDialog.findViewById(R.id.recycler_view);
            dialogStyleAdapter = new CartoonTweetStyleAdapter();
            dialogStyleAdapter.setNewInstance(allStyles);
            dialogStyleAdapter.setOnItemClickListener((adapter, view, position) -> {
                onStyleDialogItemClick(adapter, view, position);
            });
            recyclerView.setAdapter(dialogStyleAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            recyclerView.setItemAnimator(null);

            // The close icon is the only in-dialog dismiss path besides choosing a style; tapping
            // outside also cancels.
            styleDialog.setOnClickListener(R.id.iv_close, (dialog, view) -> {
                if (dialog != null)
                    dialog.dismiss();
            });
        } else {
            if (dialogStyleAdapter != null)
                dialogStyleAdapter.notifyDataSetChanged();
        }
        if (showDialog)
            styleDialog.show();
    }

    /**
     * Dialog positions 0 to 7 light the same cell in the grid. Any later position lights grid cell
     * 7, the "more" cell, because the grid has no cell for it. Example: picking dialog item 12
     * selects grid 7 and dialog 12, and the label shows item 12's name.
     */
    private void onStyleDialogItemClick(BaseQuickAdapter adapter, View view, int position) {

        PaintingStyleBean model = dialogStyleAdapter.getItem(position);
        Logger.log("position = " + position);
        if (position < 8) {
            styleAdapter.setSelectedPosition(position);
        } else {
            styleAdapter.setSelectedPosition(7);
        }
        dialogStyleAdapter.setSelectedPosition(position);

        mStyleTv2.setText(model.getStyleName());

        styleDialog.dismiss();
    }

    /**
     * Grid positions equal dialog positions for every real style, so a normal pick sets both
     * adapters to the same index. The sentinel cell opens the dialog instead of selecting. The
     * dialog adapter is updated only if the dialog was already built.
     */
    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {

        PaintingStyleBean model = styleAdapter.getItem(position);
        if (model.getId() != -999) {
            mStyleTv2.setText(model.getStyleName());
            styleAdapter.setSelectedPosition(position);
            if (dialogStyleAdapter != null) {
                dialogStyleAdapter.setSelectedPosition(position);
            }
        } else {
            showStyleDialog(requireActivity(), true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupInputListeners() {
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: pasting text that brings the field to 230 characters cuts it to the
                // first 200, shows the notice and sets the counter to "200/200".
                String prompt = mInputEt.getText().toString();
                int wordLength = prompt.length();
                if (wordLength > maxPromptLength) {
                    prompt = prompt.substring(0, maxPromptLength);
                    // This setText fires onTextChanged again. That pass sees exactly 200
                    // characters, so it only refreshes the counter and does not truncate a second
                    // time.
                    mInputEt.setText(prompt);
                    DialogUtils.showNoticeDialogWithCallback(requireActivity(), null, "您输入的字数超过最大支持字数200字，已经为您截短！");
                }
                mNumberTv.setText(prompt.length() + "/" + maxPromptLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mInputEt.setOnTouchListener((v, event) -> onInputTouch(v, event));
        loadStyleConfig();
    }

    /**
     * Example: 12 styles give a grid of the first eight, and cell 7 becomes "more styles" using
     * style 7's icon. With 5 styles the grid keeps all five, and cell 4 becomes the "more" cell.
     * Both lists are cleared first, so a repeated load replaces rather than appends.
     */
    private void setupStyleList(List<PaintingStyleBean> styles) {

        // A fresh adapter is created on every load and replaces the one used by onStyleItemClick
        // and generateImage.
        styleAdapter = new CartoonTweetStyleAdapter();

        allStyles.clear();
        displayStyles.clear();
        allStyles.addAll(styles);
        if (allStyles.size() >= 8) {
            for (int i = 0; i < 8; i++) {
                displayStyles.add(allStyles.get(i));
            }
        } else {
            displayStyles.addAll(allStyles);
        }

        // 最后一格替换为"更多风格"入口
        int i = displayStyles.size() - 1;
        // Id -999 is the marker that onStyleItemClick checks to open the full list.
        PaintingStyleBean bean = new PaintingStyleBean(-999, "更多风格");
        bean.setIcon(displayStyles.get(i).getIcon());
        displayStyles.set(i, bean);
        styleAdapter.setNewInstance(displayStyles);

        styleAdapter.setOnItemClickListener((adapter, view, position) -> {
            onStyleItemClick(adapter, view, position);
        });

        mStyleRv.setAdapter(styleAdapter);
        GridLayoutManager layoutManager4 = new GridLayoutManager(requireContext(), 4);
        mStyleRv.setLayoutManager(layoutManager4);
    }

    private void handleResolutions(List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutions) {
    }


    private String uploadedUrl;

    private void generateImage() {
        // This is checked before the loading indicator appears, so a missing image costs nothing.
        if (selectedMedia == null || selectedMedia.size() <= 0) {
            showToast("请上传参考图！");
            return;
        }
        // Every branch of both callbacks below dismisses this loading indicator.
        showLoading("生成中...");
        UUID uuid = UUID.randomUUID();
        // The random UUID string is passed to the upload alongside the file path. Only if the
        // upload succeeds does the drawing request start, using the returned URL.
        ShareHelper2.getInstance(requireActivity()).uploadAiDraw(requireActivity(), selectedMedia.get(0).path, uuid.toString(),
                new RequestCallback2() {
                    @Override
                    public void onFailed(String error) {
                        Logger.log(error);
                        // An upload failure hides the loading state and shows the error. No
                        // request is sent.
                        dismissLoading();
                        showToast(error);

                    }

                    @Override
                    public void onSuccess(String result) {
                        Logger.log(result);
                        uploadedUrl = result;
                        Logger.log(uploadedUrl);
                        // The prompt is read only after the upload succeeds, so edits made during
                        // the upload are sent. An empty prompt is not rejected here.
                        String prompt = mInputEt.getText().toString();

                        Map<String, Object> map = new HashMap<>();
                        map.put("prompt", prompt);
                        map.put("inputUrl", uploadedUrl);

                        // The dialog adapter wins once it exists, because grid taps keep it in
                        // sync. It can also hold picks past position 7, which the grid cannot
                        // represent.
                        if (dialogStyleAdapter != null) {
                            map.put("styles", dialogStyleAdapter.getSelectedStyle().getStyleId());
                        } else {
                            map.put("styles", styleAdapter.getSelectedStyle().getStyleId());
                        }
                        map.put("aiType", "2");

                        NetworkRequest.startChat(requireActivity(), "1082", GsonUtils.beanToJson(map),
                                new RequestCallback2() {
                                    @Override
                                    public void onFailed(String error) {
                                        dismissLoading();
                                        showToast(error);
                                        Logger.log(error);
                                    }

                                    @Override
                                    public void onSuccess(String result) {
                                        Logger.log(result);
                                        dismissLoading();
                                        AIDrawBean bean = GsonUtils.jsonToBean(result, AIDrawBean.class);
                                        // A code of 200 opens the result screen with the returned
                                        // picture and the sent prompt. 406 shows the ban dialog
                                        // for the current user. Any other code shows the server
                                        // message.
                                        if (bean.getCode() == 200) {
                                            // 只有成功了才会扣减次数
                                            new ConsumeManager(requireActivity()).consume(4);
                                            AiDrawInfo2 info = new AiDrawInfo2();
                                            info.setPic_url(bean.getData().getResults());
                                            info.setPrompt(prompt);
                                            info.setId("-999");
                                            Intent intent = new Intent(requireActivity(), AIDrawInfoActivity.class);
                                            intent.putExtra("key", info);
                                            startActivity(intent);
                                        } else if (bean.getCode() == 406) {
                                            BanManager.getInstance().showBanDialog(requireActivity(), UserProfile.getInstance().userId);
                                        } else {
                                            showToast(bean.getMessage());
                                        }
                                    }

                                });
                    }
                });
    }

    /**
     * This asks for image-only, single selection with 4096 as the width and height limits. Request
     * code 900 is the one onActivityResult handles for the selection.
     */
    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setClass(requireActivity(), PickerActivity.class);
        intent.putExtra("select_mode", PickerConfig.PICKER_IMAGE);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("max_width", 4096);
        intent.putExtra("max_height", 4096);
        startActivityForResult(intent, 900);
    }


    private void loadStyleConfig() {
        // This runs asynchronously. The grid is built only on success, and a failure is only
        // logged.
        DataManager.getInstance().loadCopyWritingStyleScale(new ResultCallback<AICopyWritingStyleScaleExample>() {
            @Override
            public void onSuccess(AICopyWritingStyleScaleExample result) {
                List<PaintingStyleBean> styles = result.getStyles();
                List<AICopyWritingStyleScaleExample.ResolutionsBean> resolutions = result.getResolutions();
                setupStyleList(styles);
                handleResolutions(resolutions);
            }

            @Override
            public void onError(String error) {
                Logger.logError("获取绘画风格失败：" + error);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("requestCode = " + requestCode + ";resultCode = " + resultCode);
        // 900 is the picker's return code; 1000 rechecks the storage permission and opens the
        // picker once it has been granted.
        if (requestCode == 900) {
            if (data != null) {
                ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
                // A cancelled or empty pick keeps any earlier selection and preview.
                if (select != null && !select.isEmpty()) {
                    try {
                        // A new pick replaces the old one entirely, and the add-image prompt texts
                        // are hidden for good.
                        selectedMedia = select;
                        dismissLoading();
                        mAddImageTv.setVisibility(View.GONE);
                        mAddImageTipTv.setVisibility(View.GONE);
                        ImageLoader.with(requireContext()).
                                asBitmap().
                                load(selectedMedia.get(0).path).
                                into(mUpImageIv);

                    } catch (Exception e) {
                        Logger.logError(e.getMessage());
                    }
                }

            }
        } else if (requestCode == 1000) {
            if (PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                openImagePicker();
            } else {
                showToast("本功能需要SD卡写入读取权限");
            }
        }
    }
}
