/*
 * Shows a page with a fixed title, a name label and a link read from GrayControl. Tapping the copy
 * text copies that link through ClipboardHelper, and the back icon just finishes the activity.
 */
package com.bl.twd.aiui.activity;

import android.view.View;
import android.widget.TextView;

import com.bl.twd.R;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.data.GrayControl;

public class PCActivity extends BaseActivity {

    TextView linkTv;
    TextView pcNameTv;
    TextView copyLinkTv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc;
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(findViewById(R.id.m_root_ll));
        findViewById(R.id.m_back_iv).setOnClickListener(this::onBackClicked2);
        ((TextView) findViewById(R.id.m_title_tv)).setText("电脑版");
        pcNameTv = findViewById(R.id.pc_name_tv);
        linkTv = findViewById(R.id.link_tv);
        linkTv.setText(GrayControl.getInstance().getPcLink());
        pcNameTv.setText("PC电脑端");
        copyLinkTv = findViewById(R.id.copy_link_tv);
        copyLinkTv.setOnClickListener(this::onCopyClicked);
    }

    private void onCopyClicked(View view) {
        // Copies what linkTv currently shows rather than reading GrayControl again, so the copied
        // text matches the screen.
        ClipboardHelper.getInstance().copyWithPermission(this, linkTv.getText().toString());
    }

    private void onBackClicked2(View view) {
        finish();
    }

}
