/*
 * Robolectric tests that drive the Mine area of the app by clicking real views, advancing time
 * with AppHost.run and picking up each newly started screen with AppHost.follow. One backend is
 * started for the whole class, and its in-memory store is read back through reflection to check
 * what a screen action changed on the server. SMS login codes are captured from the "backend"
 * logger into the static code array, so loginBySms depends on that handler being installed before
 * any code is requested. UserProfile is a shared singleton that is logged out before every test,
 * so each test starts without a session.
 */
package com.bl.twd;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.PCActivity;
import com.bl.twd.aiui.activity.SplashActivity;
import com.bl.twd.aiui.activity.StatementActivity;
import com.bl.twd.aiui.activity.mine.LoginActivity;
import com.bl.twd.aiui.activity.mine.MobileLoginActivity;
import com.bl.twd.aiui.activity.mine.UploadHeadActivity;
import com.bl.twd.aiui.activity.mine.VipCenterActivity;
import com.bl.twd.aiui.activity.mine.VipCenterActivity2;
import com.bl.twd.aiui.dialog.CashCouponDialog;
import com.bl.twd.aiui.fragment.VipRefuelBagFragment;
import com.bl.twd.data.ChargeManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.LogUtils;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;
import com.dmcbig.mediapicker.entity.Media;

import backend.BackendServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, login by SMS code, the VIP centre, bills, settings and the small screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @BeforeClass
    public static void backend() throws Exception {
        // The server and its store live for the whole class, so records from earlier tests stay
        // behind. Each test logs in with its own phone number to keep its accounts and orders
        // apart.
        AppHost.startBackend();
    }

    @Before
    public void loggedOut() {
        // Tests that assert isLogin() is false, or that open screens while logged out, rely on
        // this reset of the shared profile.
        UserProfile.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    /** The last SMS code the backend stand-in logged. */
    static final String[] code = new String[1];

    /** Held here: java.util.logging keeps loggers weakly, and a collected one would lose the handler. */
    static final Logger BACKEND_LOG = Logger.getLogger("backend");

    static {
        // The handler is registered once, in static init, for every test in the class.
        BACKEND_LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // String.valueOf turns a null message into "null", which cannot match, so such
                // records are ignored. A message containing "login code 123456" yields group 1 =
                // "123456".
                Matcher m = Pattern.compile("login code (\\d+)").matcher(String.valueOf(record.getMessage()));
                // Only a match overwrites the slot, so unrelated backend log lines leave the last
                // captured code in place.
                if (m.find()) {
                    code[0] = m.group(1);
                }
            }

            // Nothing is buffered or held, so flush and close have no work.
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
        // The splash needs simulated time before it moves on, which is why run(300) comes before
        // following it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(300);
        Activity main = AppHost.follow(splash);
        // The first start can land on the statement screen; confirming it lets the splash
        // continue, and the next activity is followed again from the splash.
        if (main instanceof StatementActivity) {
            main.findViewById(R.id.m_sure_tv).performClick();
            main = AppHost.follow(splash);
        }
        main.findViewById(R.id.m_mine_ll).performClick();
        AppHost.run(300);
        // With no session, the user info row must lead to the login screen; the assertion below
        // fails otherwise.
        main.findViewById(R.id.m_userinfo_ll).performClick();
        Activity login = AppHost.follow(main);
        assertTrue(login instanceof LoginActivity);
        login.findViewById(R.id.mobile).performClick();
        Activity sms = AppHost.follow(login);
        assertTrue(sms instanceof MobileLoginActivity);
        ((EditText) sms.findViewById(R.id.m_phone_et)).setText(phone);
        // Cleared so that the loop below waits for the code of this request and not one left over
        // from an earlier login.
        code[0] = null;
        sms.findViewById(R.id.m_code_tv).performClick();
        // Polls at most 100 times in 100 ms steps, up to 10,000 ms of simulated time, and stops as
        // soon as the log handler has filled the slot.
        for (int i = 0; i < 100 && code[0] == null; i++) {
            AppHost.run(100);
        }
        AppHost.run(300);
        ((EditText) sms.findViewById(R.id.m_code_et)).setText(code[0]);
        // The same agreement tick is needed before login is accepted, as loginIsRefused also
        // shows.
        sms.findViewById(R.id.m_choice_iv).performClick();
        AppHost.run(100);
        sms.findViewById(R.id.m_login_tv).performClick();
        AppHost.run(3000);
        // Success is judged by the SMS screen finishing; on failure the latest toast becomes the
        // assertion message and shows why. The main activity, not the SMS screen, is returned for
        // later navigation.
        assertTrue(ShadowToast.getTextOfLatestToast(), sms.isFinishing());
        return main;
    }

    static Activity mineTab(Activity main) {
        // Each call builds and sets up a new MainActivity, so its views show the login and VIP
        // state at that moment. Callers rebuild it after changing server state instead of reusing
        // an older instance.
        Intent intent = new Intent(main, MainActivity.class).putExtra("key", 4);
        Activity again = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        return again;
    }

    static void clickText(View view, String text) {
        // Depth-first walk that clicks every TextView (subclasses included) whose text matches
        // exactly. It does not stop at the first match, so duplicates are all clicked.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** A field of the backend stand-in's store (of == null), or of one of its records. */
    static Object field(Object of, String name) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, not inherited ones. A
        // missing name throws NoSuchFieldException; setAccessible lets private fields be read.
        Field f = (of == null ? BackendServer.class : of.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(of == null ? AppHost.server : of);
    }

    static Object store(String name) throws Exception {
        // Two reflective steps: the server's "store" object first, then its named member, e.g.
        // store("orders") gives the orders map.
        return field(field(null, "store"), name);
    }

    /** The user's orders on the backend stand-in: paid or not, the last one's number. */
    static String order(String userId, boolean paid) throws Exception {
        String no = null;
        // Keeps overwriting with each match, so the result is the last matching order in the map's
        // iteration order, or null if the user has none in that paid state. With one paid and one
        // unpaid order, order(user, false) returns the unpaid one's outTradeNo.
        for (Object o : ((Map<?, ?>) store("orders")).values()) {
            no = userId.equals(field(o, "userId")) && paid == (Boolean) field(o, "paid") ? (String) field(o, "outTradeNo") : no;
        }
        return no;
    }

    static Activity menu(Activity mine, int position) throws Exception {
        // The positions used in these tests are 0 for the service QR screen, 1 for feedback, 2 for
        // about and 3 for settings.
        AppHost.click(mine.findViewById(R.id.rv), position);
        return AppHost.follow(mine);
    }

    static void positive() throws Exception {
        // Waits for the dialog to appear first. The cast fails if the latest dialog is not an
        // AlertDialog.
        AppHost.run(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    /** Agrees to the membership terms and pays by Alipay, which the stand-in leaves unpaid. */
    static void payByAlipay(View pay) throws Exception {
        pay.performClick();
        AppHost.run(300);
        // The first dialog is the membership terms; confirming it opens the payment-channel
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv).performClick();
        AppHost.run(300);
        View alipay = ShadowDialog.getLatestDialog().findViewById(R.id.pay_alipay_tv);
        // When the app refuses the purchase before showing the channel dialog (as for a non-VIP
        // buying a refuel bag), there is no such button and the payment steps are skipped.
        if (alipay != null) {
            alipay.performClick();
            positive();
            // After the confirm, 2000 ms lets the payment result come back and its toast show.
            AppHost.run(2000);
        }
    }

    static View refuelPay(Activity main) throws Exception {
        // Extra key 1 is what makes the VIP centre show the refuel bag fragment searched for
        // below.
        main.startActivity(new Intent(main, VipCenterActivity2.class).putExtra("key", 1));
        FragmentActivity vip = (FragmentActivity) AppHost.follow(main);
        AppHost.run(2000);
        // get() throws if no VipRefuelBagFragment is attached yet, hence the 2000 ms wait above.
        // The pay button is returned without being clicked.
        return vip.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VipRefuelBagFragment)
                .findFirst().get().getView().findViewById(R.id.m_pay_tv);
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aRefuelBagIsForVipsOnlyAndOncePaidItsImagesShowOnTheMineTab() throws Exception {
        Activity main = loginBySms("13800007002");
        String user = UserProfile.getInstance().userId;
        payByAlipay(refuelPay(main));
        // Before VIP is granted, the purchase is refused with the "open membership first" toast.
        assertEquals("请先开通会员", ShadowToast.getTextOfLatestToast());

        // VIP is set directly on the server; refreshing the Mine tab then has to pull it down.
        AppHost.server.grantVip(user);
        Activity mine = mineTab(main);
        AppHost.run(500);
        mine.findViewById(R.id.refresh_vip_tv).performClick();
        AppHost.run(1500);
        assertTrue(text(mine, R.id.m_viptime_tv).startsWith("会员到期时间:"));
        // The count is shown with a "张" suffix, e.g. "30张" parses to 30.
        int images = Integer.parseInt(text(mine, R.id.image_frequency_tv).replace("张", ""));
        payByAlipay(refuelPay(main));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // The purchase ends unpaid in the app, so the order is marked paid on the server; a
        // freshly built Mine tab must then show the count plus 150, e.g. 30 becomes "180张".
        AppHost.server.payOrder(order(user, false));
        mine = mineTab(main);
        AppHost.run(1500);
        assertEquals((images + 150) + "张", text(mine, R.id.image_frequency_tv));
    }

    @Test
    public void theLegacyVipCentreEndsUnpaidAndOncePaidTheBillTakesAnInvoiceRequest() throws Exception {
        Activity main = loginBySms("13800007003");
        String user = UserProfile.getInstance().userId;
        // The legacy VIP centre is opened by an explicit component and a title extra rather than
        // through the menu.
        Intent open = new Intent().setClassName("com.bl.twd", VipCenterActivity.class.getName()).putExtra("title", "会员中心");
        Activity vip = Robolectric.buildActivity(VipCenterActivity.class, open).setup().get();
        AppHost.run(2000);
        payByAlipay(vip.findViewById(R.id.m_pay_tv));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // The order becomes paid, so the bill list below has an entry for the invoice.
        AppHost.server.payOrder(order(user, false));

        Activity mine = mineTab(main);
        mine.findViewById(R.id.btnOrderList).performClick();
        Activity bills = AppHost.follow(mine);
        AppHost.run(1500);
        ListView list = bills.findViewById(R.id.m_bill_lv);
        // Item 0 is clicked with a view taken from the adapter, because the ListView lays out no
        // children of its own here.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppHost.run(300);
        Dialog invoice = ShadowDialog.getLatestDialog();
        invoice.findViewById(R.id.heading_type_person).performClick();
        ((EditText) invoice.findViewById(R.id.person_num_et)).setText("13800007003");
        ((EditText) invoice.findViewById(R.id.person_name_et)).setText("李明");
        ((EditText) invoice.findViewById(R.id.person_mailbox_et)).setText("li@example.com");
        invoice.findViewById(R.id.apply_for).performClick();
        AppHost.run(1500);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The now-paid order is looked up with order(user, true); the value "1" is read from the
        // server record.
        assertEquals("1", field(((Map<?, ?>) store("orders")).get(order(user, true)), "invoiceState"));
    }

    @Test
    public void deletingTheAccountFromTheSettingsRemovesItFromTheServer() throws Exception {
        Activity main = loginBySms("13800007004");
        String user = UserProfile.getInstance().userId;
        Activity settings = menu(mineTab(main), 3);
        settings.findViewById(R.id.m_unregister_ll).performClick();
        Activity unregister = AppHost.follow(settings);
        unregister.findViewById(R.id.confirm).performClick();
        // The confirm tap opens a second, AlertDialog confirmation that must also be accepted.
        positive();
        AppHost.run(1500);
        assertEquals("注销成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(unregister.isFinishing());
        // The accounts map is keyed by user id, so the deleted account must be gone from it.
        assertFalse(((Map<?, ?>) store("accounts")).containsKey(user));
    }

    @Test
    public void aComplaintFromTheMineTabReachesTheServer() throws Exception {
        Activity feedback = menu(mineTab(loginBySms("13800007005")), 1);
        feedback.findViewById(R.id.feedback_submit_tv).performClick();
        AppHost.run(100);
        // An empty submission is stopped in the app with the "fill in feedback" toast.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_content_et)).setText("导出的视频没有声音");
        feedback.findViewById(R.id.feedback_submit_tv).performClick();
        // Waits until that prompt toast is replaced, i.e. the server call has answered, before
        // checking the result.
        VideoTest.until(() -> !"请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(store("feedback").toString().contains("导出的视频没有声音"));
    }

    @Test
    public void serviceQrCodeAboutContactAndThePersonalDataListShow() throws Exception {
        AppSession.getInstance().deviceInfo = null; // as in a new process: the start collects it
        Activity mine = mineTab(loginBySms("13800007006"));
        Activity service = menu(mine, 0);
        AppHost.run(1500);
        // Storage permission is granted before the save tap, so saving the QR image goes ahead
        // without a permission prompt.
        shadowOf(service.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        service.findViewById(R.id.save_button).performClick();
        AppHost.run(1500);
        assertEquals("成功保存到相册", ShadowToast.getTextOfLatestToast());

        // The same Mine tab instance is reused to open the about screen.
        Activity about = menu(mine, 2);
        about.findViewById(R.id.m_contact_ll).performClick();
        assertEquals("010-00000000", text(AppHost.follow(about), R.id.phone_tv));
        AppHost.run(100);
        about.findViewById(R.id.m_personal_ll).performClick();
        Activity personal = AppHost.follow(about);
        ListView devices = personal.findViewById(R.id.m_device_lv);
        // Item 3 of the list is clicked with no view; the screen it opens must list at least one
        // record.
        devices.performItemClick(null, 3, 3);
        ListView records = AppHost.follow(personal).findViewById(R.id.m_history_lv);
        assertTrue(records.getAdapter().getCount() > 0);
    }

    @Test
    public void threeQuickLogoTapsShowTheChannelTheLogIsSharedAndClearedAndThePcLinkCopied() throws Exception {
        // Runs without a login, since none of these screens requires one.
        Activity about = menu(mineTab(AppHost.start()), 2);
        for (int i = 0; i < 3; i++) {
            // Checked before each tap, so the "local" channel toast cannot appear after the first
            // or second tap, only after the third.
            assertFalse("local".equals(ShadowToast.getTextOfLatestToast()));
            about.findViewById(R.id.logo).performClick();
            AppHost.run(100);
        }
        assertEquals("local", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.m_log_ll).performClick();
        Activity log = AppHost.follow(about);
        assertTrue(new File(LogUtils.sFilePath).exists());
        // The app's paths are fixed at its first start; Robolectric gives each test a new data folder, so the shared roots are set to the app's.
        Map<?, ?> roots = ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        // Clearing the static cache makes FileProvider rebuild its roots from the next context it
        // is given.
        roots.clear();
        // The wrapper moves the files dir two folders above the log file, so roots built from it
        // cover the app's log path. The call primes the cache for this authority before the share.
        FileProvider.getUriForFile(new ContextWrapper(log) {
            @Override
            public File getFilesDir() {
                return new File(LogUtils.sFilePath).getParentFile().getParentFile();
            }
        }, "com.bl.twd.fileprovider", new File(LogUtils.sFilePath));
        log.findViewById(R.id.m_log_ll).performClick();
        Intent share = shadowOf(log).getNextStartedActivity();
        // The share is aimed at one fixed app package and carries the log file as EXTRA_STREAM.
        assertEquals("com.tencent.mm", share.getPackage());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/log/log.txt"));
        // Cleared again so roots built from the wrapped context do not outlive this check.
        roots.clear();
        AppHost.run(100);
        log.findViewById(R.id.m_clear_ll).performClick();
        AppHost.run(100);
        assertEquals("日志已清除!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(LogUtils.sFilePath).exists());

        Activity pc = Robolectric.buildActivity(PCActivity.class).setup().get();
        pc.findViewById(R.id.copy_link_tv).performClick();
        // Copying the link asks for confirmation, and the clipboard is only checked after it is
        // accepted.
        positive();
        AppHost.run(100);
        ClipboardManager clipboard = (ClipboardManager) pc.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/media/pc_guide.png"));
    }

    @Test
    public void theSettingsClearTheCachedFilesAndForgetRefusedPermissions() throws Exception {
        Activity settings = menu(mineTab(AppHost.start()), 3);
        // One-byte files are written into the speech cache and the app cache dir; the clear action
        // must delete both.
        File speech = new File(CommonConfig.getCacheTempTtsPath(), "1.mp3");
        File font = new File(settings.getCacheDir(), "font.ttf");
        java.nio.file.Files.write(speech.toPath(), new byte[]{1});
        java.nio.file.Files.write(font.toPath(), new byte[]{1});
        settings.findViewById(R.id.m_clear_ll).performClick();
        assertFalse(speech.exists() || font.exists());

        Utils.showRequestCameraPermission(settings, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        AppHost.run(100);
        // Each default is the opposite of the expected value, so if get falls back to its default
        // for a missing key, the assertion can only pass on a stored value.
        assertTrue((Boolean) SPUtils.get("refuse_camera", false));
        settings.findViewById(R.id.m_reset_ll).performClick();
        // Passing only on false means the reset must store false, not merely drop the key.
        assertFalse((Boolean) SPUtils.get("refuse_camera", true));
    }

    @Test
    public void aPickedAvatarIsUploadedAndItsUrlKept() throws Exception {
        AppHost.device();
        File photo = new File(Environment.getExternalStorageDirectory(), "me.png");
        // The bytes are the start of the PNG signature, enough for the file to be taken as a PNG.
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Activity head = Robolectric.buildActivity(UploadHeadActivity.class).setup().get();
        shadowOf(head.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        head.findViewById(R.id.avatar_image).performClick();
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(photo.getPath(), "me.png", 0, 1, photo.length(), 1));
        // The picked media list is delivered as the result of the activity the avatar tap started.
        shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivityForResult().intent, 19901026,
                new Intent().putParcelableArrayListExtra("select_result", picked));
        head.findViewById(R.id.confirm_button).performClick();
        AppHost.run(2000);
        assertEquals("设置成功~", ShadowToast.getTextOfLatestToast());
        // The kept avatar URL must begin with the backend base URL from the twd.baseUrl system
        // property, so it was returned by the upload.
        assertTrue(((String) SPUtils.get("KEY_USER_IMAGE", "")).startsWith(System.getProperty("twd.baseUrl")));
    }

    @Test
    public void smsCodeLogsInAndTheMineTabShowsTheAccount() throws Exception {
        Activity main = loginBySms("13800001234");
        assertTrue(UserProfile.getInstance().isLogin());
        Activity mine = mineTab(main);
        AppHost.run(2000);
        String id = ((TextView) mine.findViewById(R.id.m_userinfo_tv)).getText().toString();
        // The ID label has the form "ID：" followed by the profile's user id.
        assertEquals("ID：" + UserProfile.getInstance().userId, id);
        // The login placeholder name and the "***" time mask must both be replaced once logged in.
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
        // A malformed number is rejected in the app with a format toast.
        assertEquals("手机号格式不正确!", ShadowToast.getTextOfLatestToast());
        AppHost.run(100);
        ((EditText) sms.findViewById(R.id.m_phone_et)).setText("13800005678");
        sms.findViewById(R.id.m_code_tv).performClick();
        AppHost.run(1500);
        ((EditText) sms.findViewById(R.id.m_code_et)).setText("x" + code[0]);
        loginIsRefused(sms);
    }

    /** Agrees to the terms, taps login and sees the code refused. */
    private static void loginIsRefused(Activity sms) throws Exception {
        // The agreement tick comes first, so the refusal can only come from the code check.
        sms.findViewById(R.id.m_choice_iv).performClick();
        AppHost.run(100);
        sms.findViewById(R.id.m_login_tv).performClick();
        AppHost.run(1000);
        assertEquals("验证码不正确!", ShadowToast.getTextOfLatestToast());
        assertFalse(UserProfile.getInstance().isLogin());
    }

    @Test
    public void aCodeSentToOneNumberDoesNotLogInAnother() throws Exception {
        AppHost.device();
        Activity sms = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        ((EditText) sms.findViewById(R.id.m_phone_et)).setText("13800005679");
        // Cleared so that code[0] holds only the code sent to the first number.
        code[0] = null;
        sms.findViewById(R.id.m_code_tv).performClick();
        AppHost.run(1500);
        ((EditText) sms.findViewById(R.id.m_phone_et)).setText("13800005680");
        ((EditText) sms.findViewById(R.id.m_code_et)).setText(code[0]);
        loginIsRefused(sms);
    }

    @Test
    public void oneClickWeChatAndQqLoginReportNotAvailableAndTheUserStaysLoggedOut() throws Exception {
        AppHost.device();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.run(300);
        // The agreement tick comes first, so each toast below comes from the login method itself.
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
        // One-click login also fails here, and no path leaves a session.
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
        // The save must be accepted by the server, as the toast confirms.
        info.findViewById(R.id.m_save_tv).performClick();
        AppHost.run(1500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AppHost.run(100);
        // A fresh instance of the same screen is opened and its right-hand title action logs out.
        info = Robolectric.buildActivity(info.getClass()).setup().get();
        info.findViewById(R.id.m_right_tv).performClick();
        AppHost.run(1000);
        assertFalse(UserProfile.getInstance().isLogin());
        // A new Mine tab must show the login placeholder again.
        assertEquals("请登录", ((TextView) mineTab(main).findViewById(R.id.m_name_tv)).getText().toString());

        loginBySms("13800003690");
        // Logging in again loads the name from the server, which shows it was stored there and not
        // only locally.
        assertEquals("小河", UserProfile.getInstance().name);
    }

    @Test
    public void aProfileSaveThatTheServerRefusesShowsWhyAndStaysOpen() throws Exception {
        Activity mine = mineTab(loginBySms("13800003691"));
        AppHost.run(1000);
        mine.findViewById(R.id.m_userinfo_ll).performClick();
        Activity info = AppHost.follow(mine);
        // Replacing the session id makes the server reject the save, and its message is shown as
        // the toast.
        UserProfile.sessionId = "ended";  // the server ended the session, as a login elsewhere does
        ((EditText) info.findViewById(R.id.m_username_et)).setText("小溪");
        info.findViewById(R.id.m_save_tv).performClick();
        AppHost.run(1500);
        assertEquals("用户id不存在", ShadowToast.getTextOfLatestToast());
        // On failure the profile screen stays open for another try.
        assertFalse(info.isFinishing());
    }

    @Test
    public void aCouponCodeIsRedeemedOnceAndAnEmptyOrUsedCodeIsRefused() throws Exception {
        Activity main = loginBySms("13800001357");
        String[] results = new String[3];
        // Order matters: empty, then a first use that succeeds, then the same code again, which is
        // refused as used.
        String[] codes = {"", "NEWUSER5", "NEWUSER5"};
        for (int i = 0; i < codes.length; i++) {
            // A new dialog is built for each code, so no state carries over between attempts.
            Dialog coupon = new CashCouponDialog(main);
            coupon.show();
            ((EditText) coupon.findViewById(R.id.m_coupon_et)).setText(codes[i]);
            coupon.findViewById(R.id.m_pay_tv).performClick();
            AppHost.run(1500);
            // String.valueOf records "null" when no toast was shown, so the mismatch still reads
            // clearly.
            results[i] = String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        assertEquals("请输入兑换码号", results[0]);
        assertEquals("兑换成功", results[1]);
        assertEquals("兑换码已使用", results[2]);
    }

    @Test
    public void theConsumptionRecordsListWhatAVideoUsed() throws Exception {
        Activity main = loginBySms("13800002468");
        // Making a video under this account creates a consumption that the records screen must
        // list.
        WorkTest.makeVideo(main, "秋天的山上落满了叶");
        Activity mine = mineTab(main);
        AppHost.run(1000);
        mine.findViewById(R.id.btnsSatistics).performClick();
        Activity records = AppHost.follow(mine);
        AppHost.run(2000);
        StringBuilder shown = new StringBuilder();
        // All text on the records screen is gathered and becomes the assertion message on failure.
        AppHost.texts(records.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("视频生成"));
    }

    @Test
    public void aMembershipPurchaseEndsUnpaidAndTheUserStaysNonVip() throws Exception {
        Activity main = loginBySms("13800004321");
        // Extra key 0 opens the membership page, with btn_pay as its pay button.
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
        // No paid order exists, so the charge state must stay non-VIP.
        assertFalse(ChargeManager.getInstance().isVip());
    }

    @Test
    public void payingWhileLoggedOutOpensTheLoginScreen() throws Exception {
        AppHost.device();
        // The @Before logout leaves no session, so tapping pay must open the login screen rather
        // than start a payment.
        Activity vip = Robolectric.buildActivity(VipCenterActivity2.class, new Intent().putExtra("key", 0)).setup().get();
        AppHost.run(2000);
        vip.findViewById(R.id.btn_pay).performClick();
        AppHost.run(300);
        assertTrue(AppHost.follow(vip) instanceof LoginActivity);
    }
}
