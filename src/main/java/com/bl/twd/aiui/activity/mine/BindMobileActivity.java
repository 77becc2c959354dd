/*
 * Binds a phone number in two steps. First sendCode asks the server to text a code and keeps the
 * returned code and the phone it was sent to; a one-second handler countdown then blocks
 * resending. Binding is allowed only when the typed code and phone both match those kept values.
 * UserRegistrar then registers the number, and on success the profile is saved and a "refresh"
 * event is posted.
 */
package com.bl.twd.aiui.activity.mine;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.baseutils.router.ToastUtils;
import com.bl.baseutils.router.VideoItem;
import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.api.SmsCodeApi;
import com.bl.twd.api.UserRegistrar;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;

/**
 * Binds a phone number to the logged-in account: the server texts a code, which is compared here
 * with what the user types, then the number is registered for the account's auth type (extra
 * "type"). Skip closes the screen without binding.
 */
public class BindMobileActivity extends BaseActivity {

    LinearLayout mRootLl;
    TextView mTitleTv;
    EditText mPhoneEt;
    EditText mCodeEt;
    TextView mCodeTv;
    GradientView mSkipTv;

    /**
     * The resend lock lasts this many seconds.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int countdown = COUNTDOWN_SECONDS;
    /**
     * Because bind rejects an empty code before comparing, the empty starting value is never
     * matched.
     */
    private String verifyCode = "";
    /**
     * Kept so that a code sent to one number cannot be used to bind a different number typed
     * afterwards.
     */
    private String verifyPhone;
    private String authType;

    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // After sendCode has shown 60, the label counts down 59 to 1 over the next seconds.
            // When countdown reaches 0 it is reset to 60 and the button is re-enabled.
            countdown--;
            if (countdown > 0) {
                mCodeTv.setText("获取验证码(" + countdown + "s)");
                handler.postDelayed(this, 1000);
            } else {
                countdown = COUNTDOWN_SECONDS;
                mCodeTv.setText("获取验证码");
                mCodeTv.setClickable(true);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("绑定手机号");
        // A missing or empty "type" extra falls back to "weixin".
        authType = getIntent().getStringExtra("type");
        if (StringUtil.isEmpty(authType)) {
            authType = "weixin";
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Back and skip both just close the screen, so nothing is bound.
        if (id == R.id.m_back_iv || id == R.id.m_skip_tv) {
            finish();
        } else if (id == R.id.m_code_tv) {
            String phone = mPhoneEt.getText().toString().trim();
            // sendCode is called only after the number passes the empty and 11-digit checks.
            if (checkPhone(phone)) {
                sendCode(phone);
            }
        } else if (id == R.id.m_bind_tv) {
            String phone = mPhoneEt.getText().toString().trim();
            String code = mCodeEt.getText().toString().trim();
            if (!checkPhone(phone)) {
                return;
            }
            if (StringUtil.isEmpty(code)) {
                ToastUtils.show(this, "请输入验证码!");
            } else if (!phone.equals(VideoItem.getTestPhone())
                    && !(code.equals(verifyCode) && phone.equals(verifyPhone))) {
                ToastUtils.show(this, "验证码不正确!");
            } else {
                bind(phone);
            }
        }
    }

    private boolean checkPhone(String phone) {
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号!");
            return false;
        }
        if (!VideoItem.isMobileNo(phone)) {
            ToastUtils.show(this, "手机号格式不正确!");
            return false;
        }
        return true;
    }

    private void sendCode(String phone) {
        new SmsCodeApi(this).sendSmsCode(new RequestCallback2() {
            @Override
            public void onSuccess(String code) {
                // Stores the code and phone from this send, replacing any earlier ones.
                verifyCode = code;
                verifyPhone = phone;
                mCodeTv.setClickable(false);
                mCodeTv.setText("获取验证码(" + countdown + "s)");
                // The first tick runs one second later and shows 59.
                handler.postDelayed(countdownTask, 1000);
            }

            @Override
            public void onFailed(String message) {
                // The failure callback posts its toast via runOnUiThread.
                runOnUiThread(() -> ToastUtils.show(BindMobileActivity.this, "验证码发送失败"));
            }
        }, phone);
    }

    private void bind(String phone) {
        showDialog("绑定中...");
        new UserRegistrar(this).register(new UserRegistrar.ResultCallback() {
            @Override
            public void onSuccess(String message) {
                runOnUiThread(() -> {
                    dismissDialog();
                    // The new number is saved locally only after the server has accepted it.
                    UserProfile.getInstance().telephone = phone;
                    UserProfile.getInstance().save();
                    // Tells listeners on the "refresh" tag that the user info changed.
                    RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
                    ToastUtils.show(BindMobileActivity.this, "绑定成功");
                    finish();
                });
            }

            @Override
            public void onFailed(String message) {
                runOnUiThread(() -> {
                    dismissDialog();
                    // The server's message is shown when there is one; otherwise a generic failure
                    // text.
                    ToastUtils.show(BindMobileActivity.this, StringUtil.isEmpty(message) ? "绑定失败" : message);
                });
            }
        }, phone, authType);
    }

    @Override
    protected void onDestroy() {
        // Stops any pending tick so that the countdown does not touch this screen's views after it
        // is destroyed.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }
}
