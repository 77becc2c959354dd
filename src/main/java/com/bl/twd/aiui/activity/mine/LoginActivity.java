/*
 * Presents a login screen with several sign-in routes and closes itself once LoginManager reports
 * a result through this activity's LoginListener callbacks. The WEIXIN and QQ routes go through
 * UMShareAPI and authListener, and the MiCommplatform route goes through finishLoginProcess; each
 * builds a ParamsInfos and passes it to LoginManager. The onSuccess and onFailed callbacks post
 * messages to handler, which dismisses the progress dialog, shows any error and finishes.
 * One-click login runs in a fixed order: initView calls initOneClickAuth to build tokenListener
 * and configure authHelper, then a click requests a token, API "1144" turns it into a telephone
 * number, and handler message 2000 calls loginBySms. The WEIXIN, QQ, MiCommplatform and one-click
 * routes all wait until agreementChecked is true, asking through the privacy dialog when it is
 * not.
 */
package com.bl.twd.aiui.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.AppConstants;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.dialog.BottomDialog;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.data.LoginManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginManager.LoginListener, OnLoginProcessListener {

    /**
     * Obtained in initView; the WEIXIN and QQ buttons use it to fetch platform user info, which is
     * delivered to authListener.
     */
    UMShareAPI shareApi;
    MiAccountInfo miAccountInfo;
    /**
     * Assigned from the "1144" response before message 2000 is sent, and read by
     * loginWithTelephone when that message is handled.
     */
    String telephone;

    private ProgressDialog progressDialog;
    @BindView(R.id.m_choice_iv)
    ImageView mChoiceIv;

    /**
     * Kept in step with the mChoiceIv image: the checkbox click toggles both, and accepting the
     * privacy dialog sets both to checked.
     */
    boolean agreementChecked = false;


    /**
     * Created in initOneClickAuth and fetched again in startOneClickLogin with the same
     * tokenListener; it is null until initView has run.
     */
    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;

    /**
     * Built on the thread that constructs the activity, so results from any thread are handled
     * there: 0 is success, 1 is failure with the error text in obj, and 2000 starts the
     * phone-number login.
     */
    private final Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Drops messages that arrive once the activity is finishing, so a late result cannot
            // toast or call finish a second time.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                case 0://登录成功
                    dismissProgress();
                    finish();
                    break;
                case 1://登录失败
                    String error = (String) msg.obj;
                    dismissProgress();
                    ToastUtils.show(LoginActivity.this, error);
                    finish();
                    break;
                case 2000:
                    loginWithTelephone();
                    break;
                default:
                    break;
            }
            return false;
        }

    });
    /**
     * Shared by the WEIXIN and QQ buttons; receives the user-info map that getPlatformInfo
     * fetches.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The platform name picks the field mapping. WEIXIN uses the unionid plus "bl" as the
            // password, so "abc" becomes "abcbl", while QQ uses uid directly.
            if (platform.getName().contains("wx")) {
                ParamsInfos params = new ParamsInfos();
                params.authtype = "weixin";
                params.authname = data.get("name");
                params.authpassword = data.get("unionid") + "bl";
                params.authunionid = data.get("unionid");
                params.name = data.get("name");
                // Only the exact value "男" maps to "m"; any other gender string gives "f".
                params.sex = data.get("gender").equals("男") ? "m" : "f";
                params.qq = "";
                params.telephone = "";
                params.weixin = "";
                params.email = "";
                params.photo = data.get("iconurl");

                // Records in SPUtils under "isWeixinInstalled" that a WEIXIN authorization has
                // completed.
                SPUtils.put("isWeixinInstalled", true);
                loginWithInfos(params);

            } else if (platform.getName().equals("qq")) {
                ParamsInfos params = new ParamsInfos();
                params.authtype = "qq";
                params.authname = data.get("name");
                params.authpassword = data.get("uid");
                params.authunionid = data.get("unionid");
                params.name = data.get("name");
                params.sex = data.get("gender").equals("男") ? "m" : "f";
                params.qq = "";
                params.telephone = "";
                params.weixin = "";
                params.email = "";
                params.photo = data.get("iconurl");

                loginWithInfos(params);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The install hint appears only when the error message contains this text. Every error
            // and every cancel posts "hide_logining", which reverses the "logining" event posted
            // when the button was clicked.
            if (throwable.getMessage().contains("没有安装应用")) {
                if (share_media.getName().contains("wx")) {
                    ToastUtils.show(LoginActivity.this, "请先安装微信！");
                } else if (share_media.getName().equals("qq")) {
                    ToastUtils.show(LoginActivity.this, "请先安装QQ！");
                }
            }
            RxBus.get().post("refresh", new CouponMp3Holder("hide_logining"));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            RxBus.get().post("refresh", new CouponMp3Holder("hide_logining"));
        }
    };

    /**
     * Sends the one-click token to API "1144" to get the phone number. On success the JSON
     * "telephone" field is stored, and message 2000 runs loginWithTelephone on the handler's
     * thread. A body without that field throws, and the catch shows the fallback toast.
     */
    private void loginWithAccessToken(String accessToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        NetworkRequest.requestApi(LoginActivity.this, "1144", GsonUtils.beanToJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    telephone = json.getString("telephone");
                    handler.sendEmptyMessage(2000);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(LoginActivity.this, "一键登录失败请使用其他登录方式");
                }
            }

            @Override
            public void onFailed(String result) {
            }
        });
    }

    /**
     * All third-party routes end here; LoginManager reports back through this activity's onSuccess
     * and onFailed.
     */
    private void loginWithInfos(ParamsInfos params) {
        LoginManager.getInstance(this).login(params, this);
    }

    /**
     * 启动一键登录
     */
    private void startOneClickLogin() {
        // 获取一键登录实例
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        // 校验的环境
        authHelper.checkEnvAvailable(2);
        // 设置授权页是否横向显示
        authHelper.keepAuthPageLandscapeFullSreen(true);
        // 获取登录token
        requestLoginToken(5000);
    }

    /**
     * 初始化一键登录
     */
    private void initOneClickAuth(String sdkInfo) {
        // Only code "600000" passes the token on. A failure always hides the SDK loading view,
        // dismisses the progress dialog and quits the auth page. It also shows a toast for any
        // code other than "700000" and "700001".
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                    } else if ("600000".equals(tokenRet.getCode())) {
                        onLoginTokenReceived(tokenRet.getToken());
                        // Clears the helper's auth listener once the token has been handed on.
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String s) {
                authHelper.hideLoginLoading();
                dismissProgress();
                try {
                    TokenRet ret = TokenRet.fromJson(s);

                    if ("700000".equals(ret.getCode())) {
                        authHelper.quitLoginPage();
                    } else if ("700001".equals(ret.getCode())) {
                        authHelper.quitLoginPage();
                    } else {
                        authHelper.quitLoginPage();
                        ToastUtils.show(LoginActivity.this, "一键登录失败请使用其他登录方式");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                authHelper.setAuthListener(null);
            }
        };
        // Sets the SDK info and UI config here, in initView, so they are already applied when
        // startOneClickLogin fetches the helper and asks for a token.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(sdkInfo);

        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setLogBtnText("⼀键登录")
                .setLogBtnTextColor(0xffffffff)
                .setLogoHidden(false)
                .setNavColor(0xff026ed2)
                .setStatusBarColor(0xff026ed2)
                .setNavText("免密登录")
                .setNavTextColor(0xffffffff)
                .setNumberColor(0xffffffff)
                .setNumberSize(28)
                .setNumberColor(0xff000000)
                .create());
    }

    /**
     * Shows the spinner, then asks LoginManager for an SMS-style login with the stored telephone;
     * the result comes back through onSuccess or onFailed.
     */
    private void loginWithTelephone() {
        showProgress("登录中...");
        LoginManager.getInstance(this).loginBySms(telephone, this);
    }

    /**
     * Shows the dialog after the token request is issued; onTokenFailed or onLoginTokenReceived
     * dismisses it.
     */
    public void requestLoginToken(int timeOut) {
        authHelper.getLoginToken(this, timeOut);
        showProgress("正在唤起授权页");
    }

    /**
     * Does nothing if showProgress has never created the dialog.
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finishLoginProcess(int resultCode, @Nullable MiAccountInfo miAccount) {
        // Code -3007 maps the account into a "xiaomi" request, with the session id as the password
        // and sex fixed to "m". It also stores the uid under "xiaomi_uid" once the login has
        // started. Every other code only shows a toast.
        switch (resultCode) {
            case -3007:
                //成功登录,并获取用户信息
                miAccountInfo = miAccount;
                ParamsInfos params = new ParamsInfos();
                params.authtype = "xiaomi";
                params.authname = miAccountInfo.getNickName();
                params.authpassword = miAccountInfo.getSessionId();
                params.authunionid = miAccountInfo.getUid();
                params.name = miAccountInfo.getNickName();
                params.sex = "m";
                params.qq = "";
                params.telephone = "";
                params.weixin = "";
                params.email = "";
                params.photo = miAccountInfo.getHeadImg();

                loginWithInfos(params);
                SPUtils.put("xiaomi_uid", miAccountInfo.getUid());
                break;
            case -1001://连点
                Toast.makeText(this, "点太快了,请休息一下", Toast.LENGTH_SHORT).show();
                break;

            case -4002:
                Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                break;

            default:
                Toast.makeText(this, "返回码:" + resultCode, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Subscribes onRefresh to "refresh" events; onDestroy unregisters it.
        RxBus.get().register(this);
        // Must run before any one-click click, because startOneClickLogin relies on the
        // tokenListener built here.
        initOneClickAuth("+Ur+anJcpxehWmTHXe15Ib242e2QbVZPebz9QhOZwi4ctN8AJWRz7rpb+3ASYg0ku/d2JzqXoD3ZjwSNKpvfuhiSOdKtCDmoYyT13arLhPwXdE0MRcOSh/r6av4avQyEJ5sW0aOyLTNZMfh9zZAU0j4P4YOWAQk4TRCBOFEWe8r2z+qZhrks7IODABxRyRevbB39akKjqVxmtwYkQOYVxWFYBqHqk0uGxBOLY5aT0dpP57tAgSBs+xacEPcNh3nH3kgRcTdkFpmhQEN7pFRwNAfQmQxN3RNMRMS3RNMc57vZXvmJKtZOhN==");
        shareApi = UMShareAPI.get(this);
        Utils.UMInit(this);
        // The MiCommplatform button is shown only when the channel equals "xiaomi2".
        if ("xiaomi2".equals(AppConstants.appChannel)) {
            findViewById(R.id.xiaomi).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.xiaomi).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that authorizations started by
        // getPlatformInfo can reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
    }

    @Override
    public void onFailed(String obj) {
        // Moves the failure onto handler so the toast and finish run there, with the error text
        // carried in obj.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * Closes this screen when any component posts "login_complete" on the "refresh" tag; delivery
     * is on the main thread.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CouponMp3Holder holder) {
        if (holder.name.equals("login_complete")) {
            finish();
        }
    }

    @Override
    public void onSuccess() {
        Message msg = new Message();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    /**
     * Each gated route checks agreementChecked first. When it is unchecked, the dialog's confirm
     * sets the flag, updates the image and carries on with the same login. The return stops the
     * direct call below from also running.
     */
    @OnClick({R.id.m_choice_iv, R.id.m_one_login_ll, R.id.mobile, R.id.wx, R.id.qq, R.id.xiaomi, R.id.user_statement, R.id.privacy})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The mobile route opens MobileLoginActivity and closes this screen without checking
            // the agreement.
            case R.id.mobile:
                intent.setClass(this, MobileLoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.wx:
                if (!agreementChecked) {
                    DialogUtils.showPrivacyDialog(this, new BottomDialog.ClickListener() {
                        @Override
                        public void onClick(BottomDialog dialog, View view) {
                            agreementChecked = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                            // Tells "refresh" subscribers that a login is in progress;
                            // authListener later posts "hide_logining" on error or cancel.
                            RxBus.get().post("refresh", new CouponMp3Holder("logining"));
                        }
                    });
                    return;
                }
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                RxBus.get().post("refresh", new CouponMp3Holder("logining"));
                break;
            case R.id.qq:
                if (!agreementChecked) {
                    DialogUtils.showPrivacyDialog(this, new BottomDialog.ClickListener() {
                        @Override
                        public void onClick(BottomDialog dialog, View view) {
                            agreementChecked = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                            RxBus.get().post("refresh", new CouponMp3Holder("logining"));
                        }
                    });
                    return;
                }
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                RxBus.get().post("refresh", new CouponMp3Holder("logining"));

                break;
            case R.id.xiaomi:
                if (!agreementChecked) {
                    DialogUtils.showPrivacyDialog(this, new BottomDialog.ClickListener() {
                        @Override
                        public void onClick(BottomDialog dialog, View view) {
                            agreementChecked = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            MiCommplatform.getInstance().miLogin(LoginActivity.this, LoginActivity.this, 0, "mi_sdk", null);

                        }
                    });
                    return;
                }
                MiCommplatform.getInstance().miLogin(LoginActivity.this, LoginActivity.this, 0, "mi_sdk", null);
                break;
            case R.id.user_statement:
                HelpActivity.start(this, "用户服务条款", Utils.getUserStatementUrl());
                break;
            case R.id.privacy:
                HelpActivity.start(this, getString(R.string.app_name) + "隐私政策", Utils.getPricacyUrl());
                break;
            case R.id.m_choice_iv:
                // Toggles the flag and the image together so they always match.
                if (agreementChecked) {
                    agreementChecked = false;
                    mChoiceIv.setImageResource(R.mipmap.icon_unchoose);
                } else {
                    agreementChecked = true;
                    mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);

                }
                break;
            case R.id.m_one_login_ll:
                if (!agreementChecked) {
                    DialogUtils.showPrivacyDialog(this, new BottomDialog.ClickListener() {
                        @Override
                        public void onClick(BottomDialog dialog, View view) {
                            agreementChecked = true;
                            mChoiceIv.setImageResource(R.mipmap.icon_choice_blue);
                            startOneClickLogin();
                        }
                    });
                    return;
                }
                startOneClickLogin();
                break;
        }

    }

    /**
     * Starts the "1144" exchange and dismisses the spinner. It then quits the auth page by having
     * a TaskExecutor task post back to the UI thread.
     */
    public void onLoginTokenReceived(final String accessToken) {
        loginWithAccessToken(accessToken);
        dismissProgress();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        authHelper.quitLoginPage();
                    }
                });
            }
        });
    }

    /**
     * Creates one dialog lazily and reuses it. Each call replaces the message and shows the dialog
     * again, and it can be cancelled with back.
     */
    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
