/*
 * Collects a video-script request and hands it to GalleryFilmConfirmationActivity. The request has
 * three parts: a topic typed into a counted text box, a duration picked from a four-column grid,
 * and a tone picked from a horizontal list. Both lists use DurationSelectAdapter, which tracks the
 * selected row. Picking the duration with id -999 adds a footer with its own 20-character input,
 * and picking any other duration removes it. On submit, the three values are packed into a
 * ParamsInfos as parameter1 to parameter3 and launched through a result launcher registered in
 * initView. The activity registers with RxBus in initView and unregisters in onDestroy.
 */
package com.bl.twd.aiui.activity.year;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.twd.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.twd.binding.VideoScriptActivityBinding;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.ChineseNumberEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.HashMap;
import java.util.List;
import logging.core.util.Logger;

public class YearEndVideoScriptActivity extends BaseVBActivity<VideoScriptActivityBinding> {

    /**
     * Created in initView rather than at submit time, because activity-result registration is only
     * allowed before the activity is started.
     */
    private ActivityResultLauncher<Intent> launcher;
    private List<TextBean> durationList;
    private DurationSelectAdapter durationAdapter;
    private DurationSelectAdapter styleAdapter;
    private List<TextBean> styleList;
    /**
     * footerView, footerInput, counterView and inputListener exist only while the custom duration
     * is selected. updateFooter creates them together and clears them together, so a null
     * footerView means no footer is shown.
     */
    private View footerView;
    private ChineseNumberEditText.OnEditListener inputListener;
    private TextView counterView;
    /**
     * Limits the main topic box and serves as the denominator of its counter.
     */
    private int maxLength = 500;
    private ChineseNumberEditText footerInput;

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        applyImmersionBarView(getBinding().includeTitle.titleBar);

        // Pairs with the unregister in onDestroy. Without that call, RxBus would keep a reference
        // to this activity.
        RxBus.get().register(this);
        setTitleText("视频脚本");
        Intent intent = getIntent();
        // An optional "key" string extra replaces the title set just above. An absent or empty
        // value keeps the default title.
        if (intent != null) {
            String key = intent.getStringExtra("key");
            if (StringUtil.isNotEmpty(key)) {
                getBinding().includeTitle.titleTv.setText(key);
            }
        }
        // The counter starts at 0/500 and is rewritten on every text change.
        getBinding().inputCountTv.setText("0/" + maxLength);
        getBinding().inputEt.setMaxLength(maxLength);
        // 初始化启动器
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                result.getData();
            }
        });

        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters in the whole field, so 37 typed characters show as 37/500.
                int length = getBinding().inputEt.getText().toString().length();
                getBinding().inputCountTv.setText(length + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // handleScrollTouch lets the text box scroll even when it sits inside a scrolling parent.
        getBinding().inputEt.setOnTouchListener((v, event) -> handleScrollTouch(v,event));

        // Duration options come from DataManager. An option with id -999 is the one that brings up
        // the custom footer.
        durationList = DataManager.getInstance().getDurationOptions();
        durationAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select5);
        durationAdapter.setNewInstance(durationList);
        durationAdapter.setOnItemClickListener((holder, view, position) -> updateFooter(holder, view, position));
        // Four columns. When the footer is added, it sits below the grid.
        getBinding().durationRv.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().durationRv.setAdapter(durationAdapter);
        styleList = DataManager.getInstance().getToneTypes();
        styleAdapter = new DurationSelectAdapter(R.layout.item_video_duration_select4);
        styleAdapter.setNewInstance(styleList);
        styleAdapter.setOnItemClickListener((holder, view, position) -> onStyleItemClick(holder, view, position));
        getBinding().styleRv.setAdapter(styleAdapter);
        getBinding().styleRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        bindClickListeners();
    }

    /**
     * The selection is recorded before the footer check, so submitScript later reads this same row
     * through getSelectedItem. Clicking the custom row again while the footer exists does nothing,
     * so any typed text is kept. Clicking any other row tears the footer down, and its text is
     * lost.
     */
    private void updateFooter(BaseQuickAdapter holder, View view, int position) {
        TextBean item = durationAdapter.getItem(position);
        durationAdapter.setSelectedPosition(position);
        Logger.d("position = " + position + ";" + durationAdapter.getItemCount());
        // id 为 -999 的选项需要自定义输入，显示底部输入框
        if (item.id == -999) {
            if (footerView == null) {
                // attachToRoot is false because addFooterView attaches the view to the adapter's
                // footer area.
                footerView = LayoutInflater.from(this).inflate(R.layout.item_footer_layout, getBinding().durationRv, false);
                footerInput = footerView.findViewById(R.id.footer_input_et);
                counterView = footerView.findViewById(R.id.footer_size_tv);
                inputListener = count -> updateCounter(count);
                footerInput.setOnEditListener(inputListener);
                // This limit of 20 matches the hard-coded /20 in updateCounter.
                footerInput.setMaxLength(20);
                holder.addFooterView(footerView);
            }
        } else {
            if (footerView != null) {
                holder.removeFooterView(footerView);
                // Detaching the listener stops this input from calling updateCounter after
                // removal. Nulling the references makes the next custom selection inflate a fresh
                // footer.
                footerInput.setOnEditListener( null);
                footerView = null;
                footerInput = null;
                counterView = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = @Tag("refresh"))
    public void onRefresh(CouponMp3Holder holder) {
        String key = holder.name;
    }

    /**
     * Setting empty text fires the TextWatcher, which resets the counter to 0/500.
     */
    private void onClearClick(View view) {
        getBinding().inputEt.setText("");
    }

    private void onSubmitClick(View view) {
       submitScript("11392");
    }

    private void bindClickListeners() {
        getBinding().clearBtn.setOnClickListener(this::onClearClick);
        getBinding().submitBtn.setOnClickListener(this::onSubmitClick);
    }

    private void onStyleItemClick(BaseQuickAdapter holder, View view, int position) {
        styleAdapter.setSelectedPosition(position);
    }

    /**
     * Runs only through the footer's edit listener, which exists only while counterView is set.
     * For example, 5 characters show as 5/20.
     */
    private void updateCounter(int count) {
        counterView.setText(count + "/20");
    }

    /**
     * Validation and launch run inside onEmpty, so they happen only when Utils.userTools calls
     * that method. An empty topic shows a toast and stops there. For the custom row, the footer's
     * typed text replaces the row title as parameter3. For example, typing 90秒 sends 90秒 instead
     * of the row label.
     */
    private void submitScript(String promptId) {
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {

                String title = getBinding().inputEt.getText().toString();
                if(StringUtil.isEmpty(title)){
                    showToast("请输入主题");
                    return;
                }
                TextBean selectedItem = styleAdapter.getSelectedItem();
                TextBean textBean = durationAdapter.getSelectedItem();
                String duration = textBean.title;
                if(textBean.id==-999){
                    duration = footerInput.getText().toString();
                }
                ParamsInfos paramsInfos = new ParamsInfos();
                // content is left empty because the request is carried by promptId and the
                // three-entry conditionsMap.
                paramsInfos.content = "";
                paramsInfos.promptId = promptId;
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("parameter1",title);
                hashMap.put("parameter2",selectedItem.title);
                hashMap.put("parameter3", duration);
                paramsInfos.conditionsMap = hashMap;

                Intent intent = new Intent(YearEndVideoScriptActivity.this, GalleryFilmConfirmationActivity.class);
                // The confirmation screen reads these fixed extras. The ParamsInfos goes under
                // "key_index".
                intent.putExtra("key", "1038");
                intent.putExtra("key_index", paramsInfos);
                intent.putExtra("key_type", "视频脚本");
                launcher.launch(intent);
            }
        });
    }

    // 输入框可滚动时阻止父布局拦截触摸事件
    private boolean handleScrollTouch(View view, MotionEvent event) {
        // The parent is blocked from intercepting touches only when the box has content to scroll.
        // The block is lifted on ACTION_UP so the parent can scroll again once the finger lifts.
        // Returning false leaves the event to the EditText's own handling.
        if (Utils.canVerticalScroll(getBinding().inputEt)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
