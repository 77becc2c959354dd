/*
 * Collects a feedback report and submits it in one or two network steps. initView builds the type
 * radio buttons and wires the counter, the picker and the submit button. A picker result fills
 * imagePath. submit validates the text, then either calls send at once with an empty image URL or
 * first hands the image to ShareHelper2 and calls send from its callback with CommonSetting's
 * feedback URL. send shows a progress dialog that both server callbacks dismiss on the UI thread,
 * and only success closes the screen.
 */
package com.bl.twd.aiui.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.api.FeedbackService;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.ShareHelper2;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.bumptech.glide.Glide;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;

/**
 * Feedback and complaints (extra "key" = page title): a type, the text, an optional screenshot
 * and a contact. The screenshot is uploaded first (OSS category "opinion"), then everything goes
 * to the server with FeedbackService (1088).
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * Ties the picker's result back to this screen in onActivityResult, so no other request from
     * this activity may reuse the value.
     */
    private static final int REQUEST_PICK_IMAGE = 901;
    /**
     * Order here is the order of the radio buttons, and the first one is checked by default. The
     * label text itself is what send submits as the type.
     */
    private static final String[] TYPES = {"功能建议", "内容投诉", "其他问题"};

    private EditText contentEdit;
    private EditText contactEdit;
    private TextView countText;
    private ImageView imageView;
    private RadioGroup typeGroup;
    /**
     * Stays null until a picker result arrives, and each later pick replaces it, so at most one
     * image is ever sent.
     */
    private String imagePath;
    private String pageTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, findViewById(R.id.m_root_ll));
        // A missing or empty extra falls back to the complaint title. The same value is later
        // passed as the first submitFeedback argument, so it labels the report as well as the
        // page.
        pageTitle = getIntent().getStringExtra("key");
        if (StringUtil.isEmpty(pageTitle)) {
            pageTitle = "我要投诉";
        }
        TextView titleTv = findViewById(R.id.m_title_tv);
        titleTv.setText(pageTitle);
        findViewById(R.id.m_back_iv).setOnClickListener(view -> finish());
        contentEdit = findViewById(R.id.feedback_content_et);
        contactEdit = findViewById(R.id.feedback_contact_et);
        countText = findViewById(R.id.feedback_count_tv);
        imageView = findViewById(R.id.feedback_image_iv);
        typeGroup = findViewById(R.id.feedback_type_rg);
        for (String type : TYPES) {
            RadioButton button = new RadioButton(this);
            // Each button is created at runtime, so it needs a generated unique id. RadioGroup
            // uses that id to track the checked button, and send uses it to find the button again.
            button.setId(View.generateViewId());
            button.setText(type);
            typeGroup.addView(button);
        }
        // Checking the first type up front means getCheckedRadioButtonId returns a real button
        // from the start.
        typeGroup.check(typeGroup.getChildAt(0).getId());
        contentEdit.setHint("请描述您遇到的问题或建议（必填）");
        contactEdit.setHint("手机号或邮箱（选填）");
        TextView submitTv = findViewById(R.id.feedback_submit_tv);
        submitTv.setText("提交");
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 500, e.g. 12 typed characters show "12/500".
                countText.setText(s.length() + "/500");
            }
        });
        imageView.setOnClickListener(view -> pickImage());
        submitTv.setOnClickListener(view -> submit());
    }

    private void pickImage() {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra(PickerConfig.SELECT_MODE, PickerConfig.PICKER_IMAGE);
        intent.putExtra(PickerConfig.MAX_SELECT_COUNT, 1);
        // Image-only mode with a maximum of one, so the returned list holds at most one Media.
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own RESULT_CODE is accepted. A cancelled pick or any other request
        // leaves imagePath and the preview unchanged.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == PickerConfig.RESULT_CODE && data != null) {
            ArrayList<Media> result = data.getParcelableArrayListExtra(PickerConfig.EXTRA_RESULT);
            if (result != null && !result.isEmpty()) {
                // Only the first entry is used. Glide draws it into the same view that opens the
                // picker, so the preview also serves as the button for picking again.
                imagePath = result.get(0).path;
                Glide.with(this).load(imagePath).into(imageView);
            }
        }
    }

    private void submit() {
        // The text is trimmed before the check, so input made only of whitespace counts as empty
        // and is never sent.
        String advice = contentEdit.getText().toString().trim();
        if (StringUtil.isEmpty(advice)) {
            ToastUtils.show(this, "请填写反馈内容");
            return;
        }
        // With no screenshot the report goes out at once with an empty URL. With one, send runs
        // only from the shareOpinion callback.
        if (StringUtil.isEmpty(imagePath)) {
            send(advice, "");
        } else {
            ShareHelper2.getInstance(this).shareOpinion(this, imagePath, "png",
                    () -> send(advice, CommonSetting.instance().getFeedBackUrl()));
        }
    }

    private void send(String advice, String url) {
        // The checked id is resolved back to its button. If no button is found, the type is sent
        // as an empty string.
        RadioButton type = findViewById(typeGroup.getCheckedRadioButtonId());
        String typeName = type == null ? "" : type.getText().toString();
        showDialog("提交中...");
        // The contact is trimmed and may be empty, because that field is optional.
        new FeedbackService(this).submitFeedback(pageTitle, typeName, advice,
                contactEdit.getText().toString().trim(), url, new RequestCallback2() {
                    @Override
                    public void onSuccess(String message) {
                        // UI work is posted through runOnUiThread, so the callback is handled
                        // correctly whatever thread it arrives on.
                        runOnUiThread(() -> {
                            dismissDialog();
                            ToastUtils.show(FeedBackActivity.this, "提交成功，感谢您的反馈");
                            finish();
                        });
                    }

                    @Override
                    public void onFailed(String message) {
                        runOnUiThread(() -> {
                            dismissDialog();
                            // An empty server message is replaced by a generic failure text. The
                            // screen stays open with its input kept, so the user can submit again.
                            ToastUtils.show(FeedBackActivity.this, StringUtil.isEmpty(message) ? "提交失败" : message);
                        });
                    }
                });
    }
}
