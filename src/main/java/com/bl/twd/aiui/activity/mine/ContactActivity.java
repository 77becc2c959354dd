/*
 * Shows a contact screen with a phone number and an email address, and a back button that closes
 * it. initView adjusts the root for the status bar and sets the title. It then fills the phone and
 * mail texts from the GrayControl singleton. The @BindView fields must already be filled when
 * initView reads them.
 */
package com.bl.twd.aiui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.data.GrayControl;
import com.bl.twd.utils.Utils;

public class ContactActivity extends BaseActivity {


    @BindView(R.id.mail_tv)
    TextView mMailTv;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @Override
    protected void initView() {

        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("联系我们");
        // The values are read once, when the screen opens, and are not refreshed later.
        mPhoneTv.setText( GrayControl.getInstance().getContactNumber());
        mMailTv.setText( GrayControl.getInstance().getContactMail());
    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked(View view) {
        // Only the back button is bound here, so any other id falls through and nothing happens.
        int viewId = view.getId();
        if (viewId == R.id.m_back_iv) {
            finish();
            return;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }
}
