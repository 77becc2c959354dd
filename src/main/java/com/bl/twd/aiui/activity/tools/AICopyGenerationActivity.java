/*
 * Collects a topic, a length-capped body text and a duration choice, then sends them on to a
 * confirmation screen. Tapping an example fills the topic and body fields, and tapping a duration
 * marks it selected in its adapter. The apply button goes through Utils.userTools, and only its
 * onEmpty callback builds the request and launches the confirmation activity through
 * resultLauncher. When that activity returns RESULT_OK, this screen hands the same result data
 * back to its own caller and finishes.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.twd.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.twd.binding.AiCopyGenerationBinding;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.MaterialCache;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.VideoTextExampleBean;
import com.bl.twd.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AICopyGenerationActivity extends BaseVBActivity<AiCopyGenerationBinding> {

    private List<VideoTextExampleBean> exampleList;
    CartoonCopySampleAdapter copySampleAdapter;
    private List<TextBean> textList;
    private DurationSelectAdapter textAdapter;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Read once when the activity is constructed and used for both the character counter and the
     * input limit, so the two always agree.
     */
    private int maxLength = GrayControl.getInstance().getCopyTextMaxLength();

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    protected void initView() {
        applyImmersionBarView(getBinding().includeTitle.titleBarLayout);
        getBinding().includeTitle.titleTv.setText("AI文案生成");
        getBinding().textNumTv.setText("0/" + maxLength);
        getBinding().inputEt.setMaxLength(maxLength);
        // Other result codes, such as a cancel, leave this screen open so the user can edit and
        // try again.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    setResult(RESULT_OK, result.getData());
                    finish();
                }
            }
        });
        getBinding().inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes from the whole field on every change; with a maxLength of 200, five
                // characters show "5/200".
                String inputText = getBinding().inputEt.getText().toString();
                int length = inputText.length();
                getBinding().textNumTv.setText(length + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The touch handler returns false, so the EditText still receives the touch and handles
        // cursor placement and scrolling itself.
        getBinding().inputEt.setOnTouchListener((v, event) -> onEditTouch(v, event));
        exampleList = MaterialCache.getInstance().getExampleTexts();
        copySampleAdapter = new CartoonCopySampleAdapter();
        copySampleAdapter.setNewInstance(exampleList);
        copySampleAdapter.setOnItemClickListener((adapter, view, position) -> onExampleItemClick(adapter, view, position));
        getBinding().exampleRv.setAdapter(copySampleAdapter);
        getBinding().exampleRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        textList = DataManager.getInstance().getDurationOptions();
        textAdapter = new DurationSelectAdapter();
        textAdapter.setNewInstance(textList);
        textAdapter.setOnItemClickListener((adapter, view, position) -> onTextItemClick(adapter, view, position));
        getBinding().videoDurationRv.setAdapter(textAdapter);
        getBinding().videoDurationRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bindClicks();
    }

    private boolean onEditTouch(View v, MotionEvent event) {
        // Only when the field can scroll vertically does it ask the parent not to intercept
        // touches, so a drag scrolls the text. On ACTION_UP the parent may intercept again, so the
        // outer scrolling works once the finger lifts.
        if (Utils.canVerticalScroll(getBinding().inputEt)) {
            /*解决scrollView嵌套EditText后，在EditText内的滚动无效的问题*/
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    private void bindClicks() {
        getBinding().delTv.setOnClickListener(v -> {
            clearInput(v);
        });
        getBinding().tvApply.setOnClickListener(v -> {
            onToolsClick(v);
        });
    }

    private void onToolsClick(View view) {
        // The confirmation screen is launched only from onEmpty; other callback outcomes do not
        // start it.
        Utils.userTools(this, new ListCallback() {
            @Override
            public void onEmpty() {
                startConfirmation();
            }
        });
    }

    private void startConfirmation() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = "376";
        // The conditions are added in a fixed order: topic, body text, then the label of the
        // selected duration.
        ArrayList<String> conditions = new ArrayList<>();
        conditions.add(getBinding().topicsEt.getText().toString());
        conditions.add(getBinding().inputEt.getText().toString());
        conditions.add(textAdapter.getSelectedItem().text);
        paramsInfos.conditions = conditions;
        Intent intent = new Intent(this, GalleryFilmConfirmationActivity.class);
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        intent.putExtra("key_type", "小说漫画-AI写文案");
        resultLauncher.launch(intent);
        // Recorded as used as soon as the confirmation screen is launched, before its result is
        // known.
        Utils.toolUsedSuccessfully();
    }

    private void onTextItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Selection is held by the adapter and read back from it in startConfirmation.
        textAdapter.setSelectedPosition(position);
    }

    private void clearInput(View view) {
        getBinding().inputEt.setText("");
    }

    private void onExampleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes exampleList directly; this is valid because the same list was given
        // to the adapter.
        VideoTextExampleBean videoTextExampleBean = exampleList.get(position);
        getBinding().topicsEt.setText(videoTextExampleBean.getTitle());
        // Setting the body text fires the TextWatcher, so the counter updates to the example's
        // length.
        getBinding().inputEt.setText(videoTextExampleBean.getExample_text());
    }
}
