/*
 * Controls app launch behind a consent gate keyed to the app's version code. initView registers on
 * RxBus and checks the stored version. A match starts SDK setup and the gray config fetch, after
 * which MainActivity opens 1.5 s later. A mismatch opens StatementActivity. An agree or refuse
 * result for the statement comes back as a "refresh" RxBus event: agree saves the version and
 * continues setup, while refuse shows an in-place statement dialog. That dialog's links and the
 * main-screen jump go through one Handler, so onDestroy can cancel them all.
 */
package com.bl.twd.aiui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bl.twd.AppSession;
import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.mine.HelpActivity;
import com.bl.twd.aiui.activity.personal.PrivacyUtil;
import com.bl.twd.data.AccessTokenManager;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.umeng.commonsdk.UMConfigure;

public class SplashActivity extends BaseActivity {
    /**
     * SharedPreferences key for the version code whose statement the user accepted.
     */
    private static final String VERSION_KEY = "version";

    private static final int MSG_GO_MAIN = 1;
    private static final int MSG_LINK_DIALOG = 2;
    /**
     * 2000 is only a message code, not a delay, and is sent without delay in onRefresh.
     */
    private static final int MSG_SHOW_STATEMENT = 2000;

    /**
     * Created with the activity on the main thread, so every message below is handled on the UI
     * thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GO_MAIN:
                    goToMain();
                    break;
                case MSG_LINK_DIALOG:
                    // arg1 comes from LinkSpan's linkType: 1 opens the user terms, and any other
                    // value (2 here) opens the privacy policy.
                    if (msg.arg1 == 1) {
                        HelpActivity.startWithUrl(SplashActivity.this, "用户服务条款", (String) msg.obj);
                    } else {
                        HelpActivity.startWithUrl(SplashActivity.this, getString(R.string.app_name) + "隐私政策",
                                (String) msg.obj);
                    }
                    break;
                case MSG_SHOW_STATEMENT:
                    showStatementDialog();
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for this plain Handler.
            return false;
        }
    });

    private void goToMain() {
        // Clears any queued link or statement messages so none of them fire after leaving for
        // MainActivity.
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void checkVersion() {
        // Seeds the session's server time from the local clock in seconds.
        AppSession.getInstance().setServerTime(System.currentTimeMillis() / 1000);
        // On a first run nothing is stored, so the default 0 is compared. With stored 12 and
        // current 12 setup runs, and otherwise the statement page opens.
        if ((int) SPUtils.get(VERSION_KEY, 0) == Utils.getVersionCode()) {
            init();
        } else {
            openStatementPage();
        }
    }

    /**
     * Reached from three places: a version match, the dialog's agree button, and the "agree_xieyi"
     * event.
     */
    private void init() {
        SPUtils.put("agree_permission", true);
        BaseApplication.getInstance2().initThirdPartySdks();
        // The token timer and finishLaunch wait until the gray config fetch reports completion.
        GrayControl.getInstance().fetchConfig(new GrayControl.FinishCallback() {
            @Override
            public void finish() {
                AccessTokenManager.getInstance().startRefreshTimer();
                finishLaunch();
            }
        });
    }

    private void finishLaunch() {
        // The common SDK is set up here only when the session has no device info yet.
        if (StringUtil.isEmpty(AppSession.getInstance().deviceInfo)) {
            BaseApplication.getInstance2().initCommonSdk();
        }
        PrivacyUtil.isAgreePrivacy = true;
        // Uses the logged-in user's deviceId if there is one, otherwise the local device id.
        BaseApplication.setContentSummary(UserProfile.getInstance().isLogin() ? UserProfile.getInstance().deviceId : Utils.getDeviceId(this));
        // If the activity is destroyed within these 1500 ms, onDestroy removes the pending
        // message.
        handler.sendEmptyMessageDelayed(MSG_GO_MAIN, 1500);
    }

    private int currentVersionCode() {
        return Utils.getVersionCode();
    }

    private void showStatementDialog() {
        // The custom layout is set after show(), and the findViewById calls below depend on
        // dialog_statement being in place.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.DialogStyle).create();
        Dialog dialog = alertDialog;
        dialog.show();
        // Not cancelable, so the user must choose agree or disagree.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_statement);
        String text = "感谢您使用" + getString(R.string.app_name) + "软件，在使用我们的软件前请您仔细阅读《隐私政策》及《用户协议》、为保证您可以正常使用本软件所有功能，请同意我们的协议。";

        TextView content = dialog.findViewById(R.id.content);

        SpannableString spannableString = new SpannableString(text);

        // Finds every occurrence of the title. Each span covers 6 characters, the length of
        // "《用户协议》", and start_pos++ moves the search past the current match so the loop ends.
        int start_pos = text.indexOf("《用户协议》");
        while (start_pos != -1) {
            // linkType 1 routes to the user terms in the handler.
            spannableString.setSpan(new LinkSpan(SplashActivity.this, 1,
                            Utils.getUserStatementUrl()), start_pos,
                    start_pos + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start_pos++;
            start_pos = text.indexOf("《用户协议》", start_pos);
        }
        start_pos = text.indexOf("《隐私政策》");
        while (start_pos != -1) {
            // linkType 2 routes to the privacy policy in the handler.
            spannableString.setSpan(new LinkSpan(SplashActivity.this, 2,
                    Utils.getPricacyUrl()), start_pos, start_pos + 6,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start_pos++;
            start_pos = text.indexOf("《隐私政策》", start_pos);
        }
        content.setText(spannableString);
        //给textview加上这个才能响应超链接
        content.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving the version first means the next launch of this version skips the
                // statement.
                SPUtils.put(VERSION_KEY, Utils.getVersionCode());
                init();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.disagreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing here ends the process.
                System.exit(0);
                dialog.dismiss();
            }
        });
    }

    /**
     * SplashActivity stays open, so it can still receive the "refresh" events handled in
     * onRefresh.
     */
    private void openStatementPage() {
        startActivity(new Intent(this, StatementActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Registers before checkVersion so an event posted during the statement flow is not
        // missed.
        RxBus.get().register(this);
        checkVersion();
    }

    /**
     * Clicks do not open anything directly; they post MSG_LINK_DIALOG carrying the url and type to
     * the activity's handler.
     */
    private class LinkSpan extends ClickableSpan {
        private String url;
        int linkType;
        private Context context;

        public LinkSpan(SplashActivity context, int linkType, String url) {
            this.context = context;
            this.url = url;
            this.linkType = linkType;
        }

        @Override
        public void onClick(View widget) {
            Message m = handler.obtainMessage(MSG_LINK_DIALOG);
            m.obj = this.url;
            m.arg1 = linkType;
            m.sendToTarget();

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the link text in blue with no underline.
            super.updateDrawState(ds);
            //设置颜色
            ds.setColor(Color.BLUE);
            //设置是否显示下划线
            ds.setUnderlineText(false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from RxBus and drops pending messages so a destroyed splash neither receives
        // events nor starts MainActivity.
        RxBus.get().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shares the "refresh" tag with other senders; names other than the two checked below are
     * ignored.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CouponMp3Holder mp3Holder) {
        String state = mp3Holder.name;
        if (state.equals("agree_xieyi")) {
            SPUtils.put(VERSION_KEY, Utils.getVersionCode());
            init();
        } else if (state.equals("refuse_xieyi")) {
            // Reports the refusal to UMConfigure, records that permission was not granted, and
            // brings up the in-place statement dialog.
            UMConfigure.submitPolicyGrantResult(this, false);
            SPUtils.put("agree_permission", false);
            handler.sendEmptyMessage(MSG_SHOW_STATEMENT);
        }
    }
}
