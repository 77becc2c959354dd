/*
 * Runs the login screen, which offers a phone number plus SMS code form and third-party sign-in
 * through UMShareAPI (WeChat, QQ) and the MiCommplatform SDK. The Xiaomi button is shown only when
 * AppConstants.appChannel is "xiaomi2". Each login path ends in LoginManager: loginBySms for the
 * phone, or login with a filled ParamsInfos for third-party accounts. This activity is the
 * LoginListener for both calls. LoginListener and SMS results are posted to one Handler, so
 * toasts, the progress dialog and finish() run on the main thread. Third-party logins and the
 * final phone login are gated by the agreed flag.
 */
package com.bl.twd.aiui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.baseutils.router.VideoItem;
import com.bl.twd.AppConstants;
import com.bl.twd.R;
import com.bl.twd.api.SmsCodeApi;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.LoginManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.Map;

public class MobileLoginActivity extends BaseActivity implements LoginManager.LoginListener, OnLoginProcessListener {

    /**
     * Agreement state. m_choice_iv toggles it, and confirming any agreement dialog sets it to
     * true. It starts false on each new activity instance.
     */
    boolean agreed = false;
    @BindView(R.id.m_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.m_code_et)
    EditText mCodeEt;
    @BindView(R.id.m_code_tv)
    TextView mCodeTv;
    @BindView(R.id.m_choice_iv)
    ImageView mChoiceIv;
    String draftValue;
    String draftKey;
    String draftText;
    /**
     * Length of the resend countdown in seconds. countdownSeconds is reset to this value in
     * initView and when a countdown ends.
     */
    private final int countdownLimit = 60;
    /**
     * Message what codes understood by handler. msgLoginSuccess and msgLoginFailed come from the
     * LoginListener callbacks, and msgCodeSent and msgToast come from the SMS request.
     */
    public final int msgCountdownTick = 2000;
    public final int msgLoginSuccess = 0;
    public final int msgLoginFailed = 1;
    public final int msgCodeSent = 2;
    public final int msgToast = 3;
    /**
     * Seconds left on the resend countdown. Only startCountdown, countdownTask and initView read
     * or change it, all on the main thread.
     */
    private int countdownSeconds;
    /**
     * Built in a field initializer, so it is bound to the Looper of the thread that creates the
     * activity, the main thread. Results are posted here so UI work happens on that thread.
     * handleMessage returns false in every case.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case msgLoginSuccess:
                    dismissDialog();
                    finish();
                    break;

                // The error text from LoginManager is shown, and the screen closes on failure as
                // well as on success.
                case msgLoginFailed:
                    String draft = (String) message.obj;
                    dismissDialog();
                    Toast.makeText(MobileLoginActivity.this, draft, Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                case msgCodeSent:
                    ToastUtils.show(MobileLoginActivity.this, "验证码已发送!");
                    startCountdown();
                    break;

                // Logs in with whatever is currently in phone, without checking a code.
                case msgCountdownTick:
                    loginByPhone();
                    break;
                case msgToast:
                    String msg = (String) message.obj;
                    Toast.makeText(MobileLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });
    /**
     * verifyCode and verifyPhone hold the code returned by the last SMS request and the number it
     * was sent to. The login button accepts the typed code only when both match.
     */
    String inputCode;
    String verifyCode;
    String verifyPhone;
    /**
     * Ticks once a second after startCountdown. Starting from 60, it shows 59, 58, ... 0. On the
     * 61st run countdownSeconds reaches -1, so the label and red colour are restored, the counter
     * is reset to 60 and the button becomes clickable again. Only then does the task stop
     * reposting itself.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds >= 0) {
                mCodeTv.setText("获取验证码(" + String.valueOf(countdownSeconds) + "s)");
                mCodeTv.setTextColor(getResources().getColor(R.color.third_color));
                handler.postDelayed(this, 1000);
            } else {
                mCodeTv.setText("获取验证码");
                countdownSeconds = countdownLimit;
                mCodeTv.setClickable(true);
                mCodeTv.setTextColor(getResources().getColor(R.color.red));
            }
        }
    };
    MiAccountInfo xiaomiAccount;
    UMShareAPI shareApi;
    String phone;

    /**
     * Third-party path: passes the filled ParamsInfos to LoginManager with this activity as
     * listener, so the result arrives in onSuccess or onFailed.
     */
    private void loginWithParams(ParamsInfos paramsInfos) {
        LoginManager.getInstance(this).login(paramsInfos, this);
    }

    private void loginByPhone() {
        LoginManager.getInstance(this).loginBySms(phone, this);
    }

    private void requestSmsCode() {
        // Captured now so that verifyPhone records the number the code was actually sent to, even
        // if phone is overwritten before the callback runs.
        final String requestedPhone = phone;
        new SmsCodeApi(this).sendSmsCode(new RequestCallback2() {
            @Override
            public void onSuccess(String data) {
                // The response body is kept as the expected code and is compared locally when the
                // user taps login.
                verifyCode = data;
                verifyPhone = requestedPhone;
                handler.sendEmptyMessage(msgCodeSent);
            }

            @Override
            public void onFailed(String error) {
                //发送验证码失败
                Message msg = new Message();
                // Every failure shows this one fixed message, whatever error string was passed in.
                msg.obj = "短信条数超出每日最大值";
                msg.what = msgToast;
                handler.sendMessage(msg);
            }
        }, phone);
    }

    /**
     * Disables the button so no second request starts while counting. It then shows the full
     * countdownSeconds and schedules the first tick one second later. Called by handler once the
     * code has been sent.
     */
    private void startCountdown() {
        mCodeTv.setClickable(false);
        // 获取验证码时开始倒计时
        mCodeTv.setText("获取验证码(" + String.valueOf(countdownSeconds) + "s)");
        mCodeTv.setTextColor(getResources().getColor(R.color.third_color));
        handler.postDelayed(countdownTask, 1000);
    }

    @Override
    public void finishLoginProcess(int resultCode, @Nullable MiAccountInfo userInfo) {
        // Result callback of miLogin. Only the -3007 branch logs in: it sends the nickname as both
        // authname and name, the session id as authpassword and the uid as authunionid. The other
        // codes only show a toast, and the last branch shows the raw code.
        if (resultCode == -4002) {
            Toast.makeText(MobileLoginActivity.this, "参数错误", Toast.LENGTH_SHORT).show();
        } else if (resultCode == -3007) {//登陆成功
            xiaomiAccount = userInfo;
            ParamsInfos paramsInfos = new ParamsInfos();
            paramsInfos.authtype = "xiaomi";
            paramsInfos.authname = xiaomiAccount.getNickName();
            paramsInfos.authpassword = xiaomiAccount.getSessionId();
            paramsInfos.authunionid = xiaomiAccount.getUid();
            paramsInfos.name = xiaomiAccount.getNickName();
            // sex is fixed to "m", and the contact fields are sent as empty strings.
            paramsInfos.sex = "m";
            paramsInfos.qq = "";
            paramsInfos.telephone = "";
            paramsInfos.weixin = "";
            paramsInfos.email = "";
            paramsInfos.photo = xiaomiAccount.getHeadImg();
            loginWithParams(paramsInfos);
            // Written right after the login request starts, so the uid is stored even if
            // LoginManager later reports failure.
            SPUtils.put("xiaomi_uid", xiaomiAccount.getUid());
        } else if (resultCode == -1001) {
            Toast.makeText(MobileLoginActivity.this, "点太快了,请休息一下", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MobileLoginActivity.this, "返回码:" + resultCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    protected void initView() {
        // Must be set before any countdown starts, because startCountdown shows this value first.
        countdownSeconds = countdownLimit;
        shareApi = UMShareAPI.get(this);
        Utils.UMInit(this);
        // The Xiaomi button is visible only for the "xiaomi2" channel. Other channels use GONE, so
        // the button takes no layout space.
        if ("xiaomi2".equals(AppConstants.appChannel)) {
            findViewById(R.id.xiaomi).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.xiaomi).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of the external authorization screen to UMShareAPI so it can finish
        // the getPlatformInfo call and notify authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks and result messages so nothing touches views or calls
        // finish() after destruction. A null token matches every message and callback.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives getPlatformInfo results for WEIXIN and QQ. Only a platform whose name contains "wx"
     * is turned into a login in onComplete.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform.getName().contains("wx")) {
                final ParamsInfos paramsInfos = new ParamsInfos();
                paramsInfos.authtype = "weixin";
                paramsInfos.authname = data.get("name");
                // authpassword is the unionid with "bl" appended, and the plain unionid is also
                // sent as authunionid.
                paramsInfos.authpassword = data.get("unionid") + "bl";
                paramsInfos.authunionid = data.get("unionid");
                paramsInfos.name = data.get("name");
                // Any gender value other than exactly "男" becomes "f".
                paramsInfos.sex = data.get("gender").equals("男") ? "m" : "f";
                paramsInfos.qq = "";
                paramsInfos.telephone = "";
                paramsInfos.weixin = "";
                paramsInfos.email = "";
                paramsInfos.photo = data.get("iconurl");
                loginWithParams(paramsInfos);
            }
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Only the not-installed error is reported, with the message chosen by platform name.
            // Other errors and cancels show nothing.
            if (t.getMessage().contains("没有安装应用")) {
                if (platform.getName().contains("wx")) {
                    ToastUtils.show(MobileLoginActivity.this, "请先安装微信！");
                } else if (platform.getName().equals("qq")) {
                    ToastUtils.show(MobileLoginActivity.this, "请先安装QQ！");
                }
            }
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    public void onSuccess() {
        // LoginListener success: posts to handler, which closes the dialog and the screen on the
        // main thread.
        Message msg = new Message();
        msg.what = msgLoginSuccess;
        handler.sendMessage(msg);
    }

    @Override
    public void onFailed(String error) {
        // LoginListener failure: the error string travels in msg.obj to the msgLoginFailed case.
        Message msg = new Message();
        msg.what = msgLoginFailed;
        msg.obj = error;
        handler.sendMessage(msg);
    }

    /**
     * One click handler for all bound views, dispatched by view id. The wx, qq and xiaomi cases
     * share a pattern: if not agreed, confirming the agreement dialog sets agreed, ticks the box
     * and then starts that login; otherwise the login starts at once. wx and qq also post a
     * "logining" CouponMp3Holder on the "refresh" RxBus tag.
     */
    @OnClick({R.id.wx, R.id.qq, R.id.m_code_tv, R.id.m_choice_iv, R.id.m_login_tv, R.id.m_mobile_ll, R.id.xiaomi, R.id.privacy, R.id.user_statement})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_mobile_ll:
                // Switches to LoginActivity and closes this screen.
                Intent mobile_intent = new Intent(MobileLoginActivity.this, LoginActivity.class);
                startActivity(mobile_intent);
                finish();
                break;
            case R.id.wx:
                if (!agreed) {
                    DialogUtils.showAgreementDialog(this, new BottomDialog.OnClickListener() {
                        @Override
                        public void onClick(BottomDialog dialog, View v) {
                            agreed = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            shareApi.getPlatformInfo(MobileLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                            RxBus.get().post("refresh", new CouponMp3Holder("logining"));
                        }
                    });
                } else {
                    shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    RxBus.get().post("refresh", new CouponMp3Holder("logining"));
                }
                break;
            case R.id.qq:
                if (!agreed) {
                    DialogUtils.showAgreementDialog(this, new BottomDialog.OnClickListener() {
                        @Override
                        public void onClick(BottomDialog dialog, View v) {
                            agreed = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            shareApi.getPlatformInfo(MobileLoginActivity.this, SHARE_MEDIA.QQ, authListener);
                            RxBus.get().post("refresh", new CouponMp3Holder("logining"));
                        }
                    });
                } else {
                    shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                    RxBus.get().post("refresh", new CouponMp3Holder("logining"));
                }
                break;
            case R.id.m_code_tv:
                // Checks run in order: empty number, then format. The test number then skips the
                // SMS request, so no countdown starts for it.
                phone = mPhoneEt.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    ToastUtils.show(this, "请输入手机号!");
                } else if (!VideoItem.isMobileNo(phone)) {
                    ToastUtils.show(this, "手机号格式不正确!");
                } else {
                    // the test number needs no SMS code
                    if (!phone.equals(VideoItem.getTestPhone())) {
                        requestSmsCode();
                    }
                }
                break;
            case R.id.m_choice_iv:
                // Toggles agreement and swaps the checkbox icon to match.
                if (agreed) {
                    agreed = false;
                    mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
                } else {
                    agreed = true;
                    mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                }
                break;
            case R.id.xiaomi:
                if (!agreed) {
                    DialogUtils.showAgreementDialog(this, new BottomDialog.OnClickListener() {
                        @Override
                        public void onClick(BottomDialog dialog, View v) {
                            agreed = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            MiCommplatform.getInstance().miLogin(MobileLoginActivity.this, MobileLoginActivity.this, 0, "mi_sdk", null);
                        }
                    });
                } else {
                    MiCommplatform.getInstance().miLogin(MobileLoginActivity.this, MobileLoginActivity.this, 0, "mi_sdk", null);
                }
                break;
            case R.id.m_login_tv:
                // Checks run in order: phone empty, phone format, code empty, agreement. The first
                // failing check shows its message. When agreement is missing, confirming the
                // dialog only ticks the box, and the user must tap login again.
                inputCode = mCodeEt.getText().toString();
                phone = mPhoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, "请输入手机号!");
                } else if (!VideoItem.isMobileNo(phone)) {
                    ToastUtils.show(this, "手机号格式不正确!");
                } else if (TextUtils.isEmpty(inputCode)) {
                    ToastUtils.show(this, "请输入验证码!");
                } else if (!agreed) {
                    DialogUtils.showAgreementDialog(this, new BottomDialog.OnClickListener() {
                        @Override
                        public void onClick(BottomDialog dialog, View v) {
                            agreed = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                        }
                    });
                } else {
                    // Accepted for the test number, or when the typed code and number both equal
                    // those from the last successful SMS request. Example: a code sent to number A
                    // is rejected after the field is changed to B. Before any request, verifyCode
                    // is null, so equals returns false.
                    if (phone.equals(VideoItem.getTestPhone()) || (inputCode.equals(verifyCode) && phone.equals(verifyPhone))) {
                        // The progress dialog is closed by the msgLoginSuccess or msgLoginFailed
                        // case in handler.
                        showDialog("登录中...");
                        LoginManager.getInstance(this).loginBySms(phone, this);
                    } else {
                        ToastUtils.show(this, "验证码不正确!");
                    }
                }
                break;
            case R.id.user_statement:
                // Opens the terms and privacy pages in HelpActivity with a title and a URL from
                // Utils.
                HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
                break;
            case R.id.privacy:
                HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                break;
        }
    }

}
