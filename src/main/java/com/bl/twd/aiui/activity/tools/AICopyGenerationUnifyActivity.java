/*
 * Collects a theme text, a tone style and a word-count option, then passes them as conditions to
 * GalleryFilmConfirmationActivity. The TextBean received under "key" supplies the screen title and
 * the prompt id sent with the request. Tapping an example text copies it into the input. Choosing
 * the style entry with id -999 adds a footer input to the style grid for a custom style, and
 * picking any other style removes it. Generation requires login, and the request is built inside
 * the userTools onEmpty callback. A RESULT_OK from the confirmation screen is passed back to this
 * screen's caller, and then this screen closes.
 */
package com.bl.twd.aiui.activity.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.twd.aiui.adapter.recyclerview.CartoonCopySampleAdapter;
import com.bl.twd.aiui.adapter.recyclerview.TextSelectRVAdapter;
import com.bl.twd.aiui.adapter.recyclerview.DurationSelectAdapter;
import com.bl.twd.binding.ActivityAiCopyGenerationBinding;
import com.bl.twd.callback.ListCallback;
import com.bl.twd.data.DataManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.MaterialCache;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.network.bean.TextBean;
import com.bl.twd.network.bean.VideoTextExampleBean;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bl.twd.widget.ChineseNumberEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;


import java.util.HashMap;
import java.util.List;
import logging.core.util.Logger;

public class AICopyGenerationUnifyActivity extends BaseVBActivity<ActivityAiCopyGenerationBinding> {
    /**
     * The footer view, its input and its counter are non-null only while the custom style entry is
     * selected; onStyleItemClick creates all three together and clears all three together.
     */
    private View footerView;
    private ChineseNumberEditText footerInput;
    private TextView sizeText;

    TextSelectRVAdapter styleAdapter;
    CartoonCopySampleAdapter sampleAdapter;
    private DurationSelectAdapter wordCountAdapter;
    private List<TextBean> wordCountList;
    private List<VideoTextExampleBean> exampleList;
    private ActivityResultLauncher<Intent> resultLauncher;
    private TextBean promptBean;
    /**
     * Read once when the activity is constructed; the same value caps the main input and forms the
     * "n/max" counter label.
     */
    private int maxLength = GrayControl.getInstance().getMaxTextSize();

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(getBinding().includeTitle.titleBar)
                .fitsSystemWindows(true).keyboardEnable(true).statusBarDarkFont(true).keyboardMode(16).init();

        Intent intent = getIntent();
        if (null != intent) {
            // promptBean is used later for the title and for ParamsInfos.promptId, so this extra
            // is expected on every launch.
            promptBean = intent.getParcelableExtra("key");
        }
        getBinding().includeTitle.titleText.setText(promptBean.title);
        getBinding().textNumText.setText("0/" + maxLength);
        getBinding().inputEdit.setMaxLength(maxLength);
        // Registered once here; startGeneration later launches through it, so the confirmation
        // result comes back to this callback.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any other result code leaves the user on this screen with their input
                        // intact.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            setResult(Activity.RESULT_OK, result.getData());
                            finish();
                        }
                    }
                });
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text rather than using the change arguments; with
                // maxLength 500, typing 12 characters shows "12/500".
                int length = getBinding().inputEdit.getText().toString().length();
                getBinding().textNumText.setText(length + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Let the input scroll itself while it can, instead of the parent
        getBinding().inputEdit.setOnTouchListener((view, event) -> {
            // The parent is stopped from intercepting only while the field can still scroll, and
            // ACTION_UP releases it so later gestures reach the parent again.
            if (Utils.canVerticalScroll(getBinding().inputEdit)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement and scrolling.
            return false;
        });
        // Kept in a field because onSampleItemClick indexes this same list by adapter position.
        exampleList = MaterialCache.getInstance().getExampleTexts();
        sampleAdapter = new CartoonCopySampleAdapter();
        sampleAdapter.setNewInstance(exampleList);
        sampleAdapter.setOnItemClickListener((adapter, view, position) -> {
            onSampleItemClick(adapter, view, position);
        });
        getBinding().exampleList.setAdapter(sampleAdapter);
        getBinding().exampleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        List<TextBean> textBeans = DataManager.getInstance().getToneTypes();
        styleAdapter = new TextSelectRVAdapter(R.layout.item_text_select_style);
        styleAdapter.setNewInstance(textBeans);
        styleAdapter.setOnItemClickListener((adapter, view, position) -> onStyleItemClick(adapter, view, position));
        getBinding().styleList.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().styleList.setAdapter(styleAdapter);

        // The adapter tracks the selection, and startGeneration reads its text as the wordCount
        // condition.
        wordCountList = DataManager.getInstance().getDurationOptions();
        wordCountAdapter = new DurationSelectAdapter();
        wordCountAdapter.setNewInstance(wordCountList);
        wordCountAdapter.setOnItemClickListener((adapter, view, position) -> onWordCountItemClick(adapter, view, position));
        getBinding().videoDurationList.setAdapter(wordCountAdapter);
        getBinding().videoDurationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        bindClickListeners();
    }

    private void onWordCountItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only records the choice; nothing is sent until generation.
        wordCountAdapter.setSelectedPosition(position);
    }

    private void onStyleItemClick(BaseQuickAdapter adapter, View view, int position) {
        TextBean item = styleAdapter.getItem(position);
        // The selection is updated before the footer logic, so getSelectedItem in startGeneration
        // reflects this tap either way.
        styleAdapter.setSelectedPosition(position);
        Logger.debug("position = " + position + ";" + styleAdapter.getItemCount());
        // id -999 is the custom style entry, which shows a footer input
        if (item.id == -999) {
            // The footer is built only once, so tapping the custom entry again keeps the existing
            // footer and its typed text.
            if (footerView == null) {
                footerView = LayoutInflater.from(this).inflate(R.layout.item_footer_layout,
                        getBinding().styleList, false);
                footerInput = footerView.findViewById(R.id.footer_input_et);
                sizeText = footerView.findViewById(R.id.footer_size_tv);
                editListener = num -> updateCount(num);
                footerInput.setOnEditListener(editListener);
                // Matches the fixed "/20" in updateCount.
                footerInput.setMaxLength(20);
                adapter.addFooterView(footerView);
            }
        } else {
            if (footerView != null) {
                // The listener is detached and all three references are dropped, so the next
                // custom selection builds a fresh, empty input.
                adapter.removeFooterView(footerView);
                footerInput.setOnEditListener(null);
                footerView = null;
                footerInput = null;
                sizeText = null;
            }
        }
    }

    /**
     * Forwards the footer input's count to updateCount while the footer exists.
     */
    private ChineseNumberEditText.OnEditListener editListener;

    private void updateCount(int num) {
        // For example, a count of 7 shows "7/20". This is only reached through the footer's
        // listener, which is removed before sizeText is nulled.
        sizeText.setText(num + "/20");
    }

    private void bindClickListeners() {
        getBinding().deleteText.setOnClickListener(v -> {
            clearInput(v);
        });
        getBinding().applyText.setOnClickListener(v -> {
            onGenerateClick(v);
        });
    }

    private void onGenerateClick(View v) {
        startGeneration();
    }

    private void startGeneration() {
        // When the user is not logged in, only the login flow starts and no request is built.
        if (!UserProfile.getInstance().isLogin()) {
            Utils.goLogin(this);
        } else {
            // Only onEmpty is overridden, so the request is assembled and launched from that
            // callback alone.
            Utils.userTools(this, new ListCallback() {
                @Override
                public void onEmpty() {
                    ParamsInfos paramsInfos = new ParamsInfos();
                    // The user's text is not sent as content; it goes into conditionsMap under
                    // "theme".
                    paramsInfos.content = "";
                    paramsInfos.promptId = promptBean.id + "";
                    String inputStr = getBinding().inputEdit.getText().toString();
                    // Validation runs before anything is launched; an empty theme shows a toast
                    // and stops.
                    if (StringUtil.isEmpty(inputStr)) {
                        showToast("请输入内容");
                        return;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    TextBean styleIt = styleAdapter.getSelectedItem();
                    // The custom text is used only when the custom entry is selected and its
                    // footer exists; an empty custom style also stops with a toast. Otherwise the
                    // selected style's title is sent.
                    if (styleIt.id == -999 && footerView!=null) {
                        String customStyle = footerInput.getText().toString();
                        if (StringUtil.isEmpty(customStyle)) {
                            showToast("自定义风格不能为空");
                            return;
                        }
                        map.put("style", customStyle);
                    } else {
                        map.put("style", styleIt.title);
                    }
                    map.put("theme", inputStr);
                    map.put("wordCount", wordCountAdapter.getSelectedItem().text );
                    // The conditions carry three keys: style, theme and wordCount.
                    paramsInfos.conditionsMap = map;
                    Intent intent = new Intent(AICopyGenerationUnifyActivity.this, GalleryFilmConfirmationActivity.class);
                    intent.putExtra("key", "1038");
                    intent.putExtra("key_index", paramsInfos);
                    intent.putExtra("key_type", "AI写文案-AI写文案");
                    // Launched through resultLauncher so that a RESULT_OK is relayed back by the
                    // callback registered in initView.
                    resultLauncher.launch(intent);
                }
            });
        }
    }


    private void clearInput(View v) {
        // Setting the text fires the TextWatcher, so the counter resets to "0/max".
        getBinding().inputEdit.setText("");
    }

    private void onSampleItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoTextExampleBean item = exampleList.get(position);
        // This replaces the whole input instead of appending, and the watcher updates the counter.
        getBinding().inputEdit.setText(item.getExample_text());
    }
}
