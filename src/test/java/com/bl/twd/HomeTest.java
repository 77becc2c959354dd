package com.bl.twd;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.SplashActivity;
import com.bl.twd.aiui.activity.StatementActivity;
import com.bl.twd.aiui.activity.mine.HelpActivity;
import com.bl.twd.aiui.activity.main.TutorialOnTweetsActivity;
import com.bl.twd.aiui.activity.tools.MakeMoneyStrategyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 6, 9, 88-90: the policy page, the home tab, the tutorials and tools tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /** The texts of the shown views, on screen or scrolled off it. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static Activity tab(int index) throws Exception {
        AppHost.device();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(300);
        Activity main = AppHost.follow(splash);
        if (main instanceof StatementActivity) {
            main.findViewById(R.id.m_sure_tv).performClick();
        }
        for (int i = 0; i < 50 && !(main instanceof MainActivity); i++) {
            AppHost.run(500);
            main = AppHost.follow(splash);
        }
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(index, false);
        AppHost.run(2000);
        return main;
    }

    @Test
    public void homeTabShowsTheBackendsExamplesAndATemplateOpensItsScreen() throws Exception {
        Activity main = tab(0);
        String shown = texts(main);
        assertTrue(shown, shown.contains("热门推荐"));
        RecyclerView menu = main.findViewById(R.id.menu_rv);
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.bl.twd.aiui.activity.tools.MarketTweetActivity", next.getComponent().getClassName());
    }

    @Test
    public void tutorialsTabShowsTheBackendsCategories() throws Exception {
        String shown = texts(tab(2));
        assertTrue(shown, shown.contains("新手入门") && shown.contains("进阶技巧"));
    }

    @Test
    public void toolsTabOpensAToolScreenWithItsTitle() throws Exception {
        Activity main = tab(3);
        RecyclerView groups = main.findViewById(R.id.rvList);
        RecyclerView tools = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvList);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity tool = AppHost.follow(main);
        assertEquals("com.bl.twd.aiui.activity.tools.VideoCutActivity", tool.getClass().getName());
        assertEquals("视频裁剪", tool.getIntent().getStringExtra("title"));
    }

    @Test
    public void privacyLinkOnTheConsentScreenOpensThePolicyPage() throws Exception {
        AppHost.device();
        Activity consent = Robolectric.buildActivity(StatementActivity.class).setup().get();
        TextView links = consent.findViewById(R.id.m_xieyi_tv);
        Spanned text = (Spanned) links.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(links);
        Activity page = AppHost.follow(consent);
        assertTrue(page instanceof HelpActivity);
        AppHost.run(300);
        assertTrue(texts(page), texts(page).contains("隐私政策"));
        WebView web = page.findViewById(R.id.help_web);
        assertNotNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(page.getIntent().getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tweetTutorialsListTheBackendsTutorialsOfTheFirstType() throws Exception {
        AppHost.device();
        Activity tutorials = Robolectric.buildActivity(TutorialOnTweetsActivity.class).setup().get();
        AppHost.run(3000);
        String shown = texts(tutorials);
        assertTrue(shown, shown.contains("新手入门") && shown.contains("三分钟做出第一条推文"));
    }

    @Test
    public void earnMoneyStrategiesFromTheToolsCatalogueShowTheBackendsStrategies() throws Exception {
        AppHost.device();
        Intent open = new Intent().setClassName("com.bl.twd", "com.bl.twd.aiui.activity.tools.MakeMoneyStrategyActivity").putExtra("title", "赚钱攻略");
        Activity strategies = Robolectric.buildActivity(MakeMoneyStrategyActivity.class, open).setup().get();
        AppHost.run(3000);
        String shown = texts(strategies);
        assertTrue(shown, shown.contains("小说推文") && shown.contains("带货推文"));
    }

    @Test
    public void permissionWalkThroughAsksEachInTurnAndSendsToSettingsAfterARefusal() throws Exception {
        AppHost.device();
        Activity from = Robolectric.buildActivity(StatementActivity.class).setup().get();
        java.util.List<String> asked = java.util.Arrays.asList(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        com.bl.twd.utils.Utils.goPermission(from, java.util.Arrays.asList("拍照", "录音"), asked);
        Activity walk = AppHost.follow(from);
        AppHost.run(200);
        answer(walk, false);
        AppHost.run(200);
        shadowOf(walk.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        answer(walk, true);
        AppHost.run(200);
        assertTrue(walk.isFinishing());

        com.bl.twd.utils.Utils.goPermission(from, java.util.Arrays.asList("拍照"), asked.subList(0, 1));
        AppHost.follow(from);
        AppHost.run(200);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains("您已拒绝相机权限"));
    }

    /** The system's answer to the request that the walk-through has open. */
    static void answer(Activity walk, boolean granted) {
        androidx.fragment.app.Fragment request = ((androidx.fragment.app.FragmentActivity) walk).getSupportFragmentManager().findFragmentByTag("permission_request");
        String permission = shadowOf(walk).getLastRequestedPermission().requestedPermissions[0];
        request.onRequestPermissionsResult(1024, new String[]{permission},
                new int[]{granted ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED});
    }
}
