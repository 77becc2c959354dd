package com.bl.twd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.SplashActivity;
import com.bl.twd.aiui.activity.StatementActivity;
import com.bl.twd.aiui.activity.mine.LoginActivity;
import com.bl.twd.aiui.activity.mine.MobileLoginActivity;
import com.bl.twd.aiui.activity.mine.VipCenterActivity2;
import com.bl.twd.aiui.dialog.CashCouponDialog;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.UserProfile;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 94-104: the Mine tab, login by SMS code, the VIP centre. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Before
    public void loggedOut() {
        UserProfile.getInstance().clear();
    }

    /** The last SMS code the backend stand-in logged. */
    static final String[] code = new String[1];

    static {
        Logger.getLogger("backend").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                Matcher m = Pattern.compile("login code (\\d+)").matcher(String.valueOf(record.getMessage()));
                if (m.find()) {
                    code[0] = m.group(1);
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    /** From the Mine tab through the login screen to the SMS code screen; logs in with the code the backend sent. */
    static Activity loginBySms(String phone) throws Exception {
        AppHost.device();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(300);
        Activity main = AppHost.follow(splash);
        if (main instanceof StatementActivity) {
            main.findViewById(R.id.m_sure_tv).performClick();
            main = AppHost.follow(splash);
        }
        main.findViewById(R.id.m_mine_ll).performClick();
        AppHost.run(300);
        main.findViewById(R.id.m_userinfo_ll).performClick();
        Activity login = AppHost.follow(main);
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.mobile).performClick();
        Activity sms = AppHost.follow(login);
        assertTrue(sms instanceof MobileLoginActivity);
        ((EditText) sms.findViewById(R.id.m_phone_et)).setText(phone);
        sms.findViewById(R.id.m_code_tv).performClick();
        AppHost.run(1500);
        ((EditText) sms.findViewById(R.id.m_code_et)).setText(code[0]);
        sms.findViewById(R.id.m_choice_iv).performClick();
        AppHost.run(100);
        sms.findViewById(R.id.m_login_tv).performClick();
        AppHost.run(3000);
        assertTrue(sms.isFinishing());
        return main;
    }

    static Activity mineTab(Activity main) {
        Intent intent = new Intent(main, MainActivity.class).putExtra("key", 4);
        Activity again = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return again;
    }

    static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void smsCodeLogsInAndTheMineTabShowsTheAccount() throws Exception {
        Activity main = loginBySms("13800001234");
        assertTrue(UserProfile.getInstance().isLogin());
        Activity mine = mineTab(main);
        AppHost.run(2000);
        String id = ((TextView) mine.findViewById(R.id.m_userinfo_tv)).getText().toString();
        assertEquals("ID：" + UserProfile.getInstance().userId, id);
        assertFalse("请登录".equals(((TextView) mine.findViewById(R.id.m_name_tv)).getText().toString()));
        assertFalse("***".equals(((TextView) mine.findViewById(R.id.video_time_tv)).getText().toString()));
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheUserStaysLoggedOut() throws Exception {
        AppHost.device();
        Activity sms = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        ((EditText) sms.findViewById(R.id.m_phone_et)).setText("12345");
        sms.findViewById(R.id.m_code_tv).performClick();
        AppHost.run(100);
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        AppHost.run(100);
        ((EditText) sms.findViewById(R.id.m_phone_et)).setText("13800005678");
        sms.findViewById(R.id.m_code_tv).performClick();
        AppHost.run(1500);
        ((EditText) sms.findViewById(R.id.m_code_et)).setText("x" + code[0]);
        sms.findViewById(R.id.m_choice_iv).performClick();
        AppHost.run(100);
        sms.findViewById(R.id.m_login_tv).performClick();
        AppHost.run(1000);
        assertEquals("验证码不正确!", ShadowToast.getTextOfLatestToast());
        assertFalse(UserProfile.getInstance().isLogin());
    }

    @Test
    public void oneClickWeChatAndQqLoginReportNotAvailableAndTheUserStaysLoggedOut() throws Exception {
        AppHost.device();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.run(300);
        login.findViewById(R.id.m_choice_iv).performClick();
        AppHost.run(100);
        login.findViewById(R.id.wx).performClick();
        AppHost.run(300);
        assertEquals("请先安装微信！", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.qq).performClick();
        AppHost.run(300);
        assertEquals("请先安装QQ！", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.m_one_login_ll).performClick();
        AppHost.run(1000);
        assertEquals("一键登录失败请使用其他登录方式", ShadowToast.getTextOfLatestToast());
        assertFalse(UserProfile.getInstance().isLogin());
    }

    @Test
    public void aSavedNameIsKeptByTheServerAndLogoutLeavesTheMineTabLoggedOut() throws Exception {
        Activity main = loginBySms("13800003690");
        Activity mine = mineTab(main);
        AppHost.run(1000);
        mine.findViewById(R.id.m_userinfo_ll).performClick();
        Activity info = AppHost.follow(mine);
        ((EditText) info.findViewById(R.id.m_username_et)).setText("小河");
        info.findViewById(R.id.m_save_tv).performClick();
        AppHost.run(1500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AppHost.run(100);
        info = Robolectric.buildActivity(info.getClass()).setup().get();
        info.findViewById(R.id.m_right_tv).performClick();
        AppHost.run(1000);
        assertFalse(UserProfile.getInstance().isLogin());
        assertEquals("请登录", ((TextView) mineTab(main).findViewById(R.id.m_name_tv)).getText().toString());

        loginBySms("13800003690");
        assertEquals("小河", UserProfile.getInstance().name);
    }

    @Test
    public void aCouponCodeIsRedeemedOnceAndAnEmptyOrUsedCodeIsRefused() throws Exception {
        Activity main = loginBySms("13800001357");
        String[] results = new String[3];
        String[] codes = {"", "NEWUSER5", "NEWUSER5"};
        for (int i = 0; i < codes.length; i++) {
            Dialog coupon = new CashCouponDialog(main);
            coupon.show();
            ((EditText) coupon.findViewById(R.id.m_coupon_et)).setText(codes[i]);
            coupon.findViewById(R.id.m_pay_tv).performClick();
            AppHost.run(1500);
            results[i] = String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        assertEquals("请输入兑换码号", results[0]);
        assertEquals("兑换成功", results[1]);
        assertEquals("兑换码已使用", results[2]);
    }

    @Test
    public void theConsumptionRecordsListWhatAVideoUsed() throws Exception {
        Activity main = loginBySms("13800002468");
        WorkTest.makeVideo(main, "秋天的山上落满了叶");
        Activity mine = mineTab(main);
        AppHost.run(1000);
        mine.findViewById(R.id.btnsSatistics).performClick();
        Activity records = AppHost.follow(mine);
        AppHost.run(2000);
        StringBuilder shown = new StringBuilder();
        AppHost.texts(records.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("视频生成"));
    }

    @Test
    public void aMembershipPurchaseEndsUnpaidAndTheUserStaysNonVip() throws Exception {
        Activity main = loginBySms("13800004321");
        main.startActivity(new Intent(main, VipCenterActivity2.class).putExtra("key", 0));
        Activity vip = AppHost.follow(main);
        AppHost.run(2000);
        vip.findViewById(R.id.btn_pay).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv).performClick();
        AppHost.run(300);
        Dialog channel = ShadowDialog.getLatestDialog();
        channel.findViewById(R.id.pay_alipay_tv).performClick();
        AppHost.run(300);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppHost.run(3000);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(ChargeManager.getInstance().isVip());
    }

    @Test
    public void payingWhileLoggedOutOpensTheLoginScreen() throws Exception {
        AppHost.device();
        Activity vip = Robolectric.buildActivity(VipCenterActivity2.class, new Intent().putExtra("key", 0)).setup().get();
        AppHost.run(2000);
        vip.findViewById(R.id.btn_pay).performClick();
        AppHost.run(300);
        assertTrue(AppHost.follow(vip) instanceof LoginActivity);
    }
}
