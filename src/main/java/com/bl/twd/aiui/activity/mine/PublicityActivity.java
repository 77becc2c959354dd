/*
 * Fills the title bar and a single text view with a fixed three-point notice about generated
 * content, and the back button just finishes the screen.
 */
package com.bl.twd.aiui.activity.mine;

import android.widget.TextView;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.binding.PublicityBinding;

/**
 * Notice about AI-generated content, from the About screen.
 */
public class PublicityActivity extends BaseVBActivity<PublicityBinding> {

    /**
     * Newlines separate the points, so the text view shows one numbered point per line.
     */
    private static final String NOTICE = "1. 本应用中AI写作、AI绘画和视频生成的内容由人工智能生成，仅供参考，请自行甄别。\n"
            + "2. 生成的内容不代表本应用的立场。请遵守法律法规，不要用本应用生成违法违规的信息。\n"
            + "3. 发现违法违规的内容，可以在“我的”-“我要投诉”中举报。";

    @Override
    protected void initView() {
        TextView titleTv = findViewById(R.id.m_title_tv);
        titleTv.setText("信息公示");
        findViewById(R.id.m_back_iv).setOnClickListener(view -> finish());
        TextView contentTv = findViewById(R.id.publicity_tv);
        contentTv.setText(NOTICE);
    }
}
