/*
 * Shows extracted text in an editable field and lets the user copy it or hand it back. initView
 * reads the "content" extra, fills the field and installs a touch handler that lets the field
 * scroll inside its parent. The copy button copies the current, possibly edited, text; the extract
 * button copies it too and, only when copying succeeds, posts a "textChange" holder carrying the
 * text under the RxBus "refresh" tag and closes the screen.
 */
package com.bl.twd.aiui.extract;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.UmengUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import logging.core.util.Logger;

public class ExtractResultActivity extends BaseActivity {
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_result_et)
    EditText mResultEt;
    /**
     * Last text read from the field by a button press.
     */
    String text;
    String content;

    // let the edit text scroll itself while it can, otherwise give the touch back to the parent
    private boolean handleEditTouch(View v, MotionEvent me) {
        // When the field can scroll, the parent may not intercept until the finger lifts;
        // otherwise the parent handles the gesture.
        boolean canScroll = Utils.canVerticalScroll(mResultEt);
        Logger.d(canScroll);
        if (canScroll) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (me.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false lets the EditText still handle the touch itself, for cursor placement
        // and its own scrolling.
        return false;
    }

    @Override
    protected void initView() {
        applyImmersionBarWithView(mRootLl);
        // Registered here and unregistered in onDestroy.
        RxBus.get().register(this);
        mTitleTv.setText("提取结果");
        content = getIntent().getStringExtra("content");
        mResultEt.setText(content);
        mResultEt.setOnTouchListener((v, me) -> handleEditTouch(v, me));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_result;
    }

    @OnClick({R.id.m_back_iv, R.id.m_copy_tv, R.id.m_extract_tv})
    public void onClick(View v) {
        if (v.getId() == R.id.m_back_iv) {
            finish();
        } else if (v.getId() == R.id.m_copy_tv) {
            text = mResultEt.getText().toString();
            // Empty text only shows a toast; nothing is copied, logged or posted.
            if (StringUtil.isEmpty(text)) {
                ToastUtils.show(this, "无效文案");
                return;
            }
            UmengUtil.useEvent("","文案提取,本地音视频-复制文案");
            ClipboardHelper.getInstance().copyWithPermission(this, text);
        } else if (v.getId() == R.id.m_extract_tv) {
            text = mResultEt.getText().toString();
            if (StringUtil.isEmpty(text)) {
                ToastUtils.show(this, "无效文案");
                return;
            }
            UmengUtil.useEvent("","文案提取,本地音视频-复制文案");
            boolean copied = ClipboardHelper.getInstance().copyWithPermission(this, text);
            Logger.d("b = " + copied);
            // If copying fails the screen stays open and no event is sent.
            if (copied) {
                CouponMp3Holder updHolder = new CouponMp3Holder("textChange");
                updHolder.setTag(text);
                RxBus.get().post("refresh", updHolder);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
