/*
 * Starts the app's screens under Robolectric against a test backend that is launched once per
 * class, then checks what they show and which screen or Intent a click leads to. tab boots from
 * the splash screen, accepts the consent screen when it appears, polls until MainActivity is
 * reached and then switches the pager. host puts a lone fragment into a fresh FragmentActivity.
 * texts flattens the text of every visible TextView in a view tree, so assertions can search it
 * with contains and print it when they fail.
 */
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
import com.bl.twd.aiui.adapter.recyclerview.ToolsListAdapter;
import com.bl.twd.network.bean.CategoryOne;
import com.bl.twd.network.bean.CategoryTwo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The policy page, the home tab, hot novels, the tutorials and tools tabs, earning. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /** The texts of the shown views, on screen or scrolled off it. */
    static String texts(View view) {
        // The walk is depth-first and puts a node's own text before its children's, one line per
        // TextView. isShown is false when the view or any ancestor is not VISIBLE, or when it is
        // detached, so hidden pages drop out. EditText and Button subclass TextView and are
        // included too.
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
        // Starting at the decor view searches the title bar and the content together.
        return texts(a.getWindow().getDecorView());
    }

    static Activity tab(int index) throws Exception {
        AppHost.device();
        // The real launch path is run instead of building MainActivity directly, so whatever the
        // splash screen decides on startup is exercised.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This gives the splash screen 300 ms of scheduler time before the test reads which screen
        // it started.
        AppHost.run(300);
        Activity main = AppHost.follow(splash);
        // When the consent screen is shown first, accepting it lets the flow go on toward
        // MainActivity.
        if (main instanceof StatementActivity) {
            main.findViewById(R.id.m_sure_tv).performClick();
        }
        // Polls up to 50 times at 500 ms each, about 25 s of scheduler time, and re-reads the
        // screen reached each time. If MainActivity never appears, the assert below reports the
        // last screen that was reached.
        for (int i = 0; i < 50 && !(main instanceof MainActivity); i++) {
            AppHost.run(500);
            main = AppHost.follow(splash);
        }
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(index, false);
        // The 2 s run after the page switch lets the selected tab's fragment load its data before
        // callers read it.
        AppHost.run(2000);
        return main;
    }

    /** Holds a fragment that no screen of the app holds. */
    static androidx.fragment.app.FragmentActivity host(androidx.fragment.app.Fragment fragment) {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        android.widget.FrameLayout box = new android.widget.FrameLayout(host);
        // A fragment transaction needs a container id, so the frame gets one; it only has to be
        // unique within this window.
        box.setId(0x7f0a9998);
        host.setContentView(box);
        // commitNow makes the fragment's views exist as soon as host returns.
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), fragment).commitNow();
        return host;
    }

    @Test
    public void hotToolsShortcutsAndTheDisclaimerOpenTheirScreensAndMoreShowsEachCategorysExamples() throws Exception {
        Activity main = tab(0);
        RecyclerView pages = main.findViewById(R.id.hot_menu_rv);
        // Clicks index 6 (the seventh cell) of the first page's grid. The started Intent is read
        // without launching it, and it must name OriginalActivity and carry the title extra.
        AppHost.click(pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view), 6);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.bl.twd.aiui.activity.main.OriginalActivity", next.getComponent().getClassName());
        assertEquals("文案改写", next.getStringExtra("title"));
        // The disclaimer opens as a dialog; its whole text is gathered from the root view of one
        // of its known children.
        main.findViewById(R.id.tvDesapp).performClick();
        AppHost.run(200);
        String declaration = texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply).getRootView());
        assertTrue(declaration, declaration.contains("免责声明") && declaration.contains("AI生成") && declaration.contains("应用"));
        // The title area opens the more-examples screen. After 2 s of loading, both named
        // categories must be listed, and the first item must lead to VideoPlayActivity.
        main.findViewById(R.id.flTitle).performClick();
        Activity more = AppHost.follow(main);
        AppHost.run(2000);
        String shown = texts(more);
        assertTrue(shown, shown.contains("二次元") && shown.contains("城市夜归人"));
        AppHost.click(more.findViewById(R.id.recycler_view), 0);
        assertEquals("com.bl.twd.aiui.activity.tools.VideoPlayActivity", AppHost.follow(more).getClass().getName());
    }

    @Test
    public void hotNovelsOfATypeListAndTheDetailShowsTheNovelAndSendsItToAiText() throws Exception {
        AppHost.device();
        // The argument "1" selects a novel type. The list must show one novel and leave out
        // another, so the two titles must belong to different types in the backend data.
        Activity list = host(com.bl.twd.aiui.fragment.HotChildFragment.Companion.newInstance("1"));
        AppHost.run(2000);
        String shown = texts(list);
        assertTrue(shown, shown.contains("总裁的契约新娘") && !shown.contains("山海异闻录"));
        AppHost.click(list.findViewById(R.id.rvList), 0);
        Activity detail = AppHost.follow(list);
        AppHost.run(2000);
        shown = texts(detail);
        assertTrue(shown, shown.contains("作者:林清浅") && shown.contains("再睁眼，沈知意"));
        // The create button must hand on the novel's opening text in the key extra.
        detail.findViewById(R.id.btnCreate).performClick();
        Intent create = shadowOf(detail).getNextStartedActivity();
        assertTrue(create.getStringExtra("key").startsWith("再睁眼"));
    }

    @Test
    public void theLegacyToolsGridOpensAVideoTool() throws Exception {
        AppHost.device();
        // ToolsFragment2 runs without the screen that normally holds it, and the first cell of its
        // video grid must start VideoCutActivity.
        Activity grid = host(new com.bl.twd.aiui.fragment.ToolsFragment2());
        AppHost.run(300);
        AppHost.click(grid.findViewById(R.id.video_tool_menu_rv), 0);
        assertEquals("com.bl.twd.aiui.activity.tools.VideoCutActivity", shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEarnMoneyPosterIsSavedToTheGallery() throws Exception {
        AppHost.device();
        Intent open = new Intent().setClassName("com.bl.twd", "com.bl.twd.aiui.activity.tools.MakeMoneyActivity").putExtra("title", "推文赚钱");
        Activity poster = Robolectric.buildActivity(com.bl.twd.aiui.activity.tools.MakeMoneyActivity.class, open).setup().get();
        // Saving needs storage permission, so it is granted before the click. The test then waits
        // 1.5 s and checks both the toast and that a .png file exists in the works folder.
        shadowOf(poster.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        poster.findViewById(R.id.save_btn).performClick();
        AppHost.run(1500);
        assertEquals("成功保存到相册", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // listFiles returns null when the folder is missing, and the assert treats that as a
        // failure.
        java.io.File[] saved = new java.io.File(com.bl.twd.utils.CommonConfig.getWorksPath()).listFiles((d, n) -> n.endsWith(".png"));
        assertTrue(saved != null && saved.length > 0);
    }

    static void set(Object of, String field, Object value) throws Exception {
        // getDeclaredField only looks at the object's own class, so a field inherited from a
        // superclass is not found and throws NoSuchFieldException. setAccessible lets private
        // fields be written.
        java.lang.reflect.Field f = of.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(of, value);
    }

    @Test
    public void theMainScreenStopsAVersionBelowTheMinimumAndHandsANewerOneToTheDownloadManager() throws Exception {
        AppHost.device();
        com.bl.twd.data.GrayControl config = com.bl.twd.data.GrayControl.getInstance();
        // The apk URL is built from the twd.baseUrl system property. Both version fields are set
        // to 2 before MainActivity is built, so its startup check sees them.
        String apk = System.getProperty("twd.baseUrl") + "/media/twd-2.apk";
        set(config, "minVersionCode", 2);
        set(config, "latestVersionCode", 2);
        set(config, "apkUrl", apk);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 300 ms run lets the startup check show its dialogs. The version fields are then put
        // back to 0, so later tests in the same process are not stopped by the same check.
        AppHost.run(300);
        set(config, "minVersionCode", 0);
        set(config, "latestVersionCode", 0);
        String shown = "";
        // Every shown dialog is read, and any dialog that has an update button is clicked, so the
        // test does not depend on which dialog holds the button.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            shown += texts(d.getWindow().getDecorView());
            if (d.findViewById(R.id.update) != null) {
                d.findViewById(R.id.update).performClick();
            }
        }
        assertTrue(shown, shown.contains("当前版本已停用"));
        android.app.DownloadManager downloads = (android.app.DownloadManager) main.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Exactly one download must have been queued.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // The request is fetched at index 1 if index 0 yields null, and at index 0 otherwise; its
        // URI must equal the apk URL set above.
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = org.robolectric.shadow.api.Shadow.extract(
                shadowOf(downloads).getRequest(shadowOf(downloads).getRequest(0) == null ? 1 : 0));
        assertEquals(apk, request.getUri().toString());
    }

    @Test
    public void homeTabShowsTheBackendsExamplesAndATemplateOpensItsScreen() throws Exception {
        Activity main = tab(0);
        String shown = texts(main);
        assertTrue(shown, shown.contains("热门推荐"));
        RecyclerView menu = main.findViewById(R.id.menu_rv);
        // Row 1 of the template menu must start MarketTweetActivity. Only the Intent is checked;
        // that screen is never built.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.bl.twd.aiui.activity.tools.MarketTweetActivity", next.getComponent().getClassName());
    }

    @Test
    public void tutorialsTabShowsTheBackendsCategories() throws Exception {
        // Index 2 of the pager is the tutorials tab, and both category names must come from the
        // backend.
        String shown = texts(tab(2));
        assertTrue(shown, shown.contains("新手入门") && shown.contains("进阶技巧"));
    }

    @Test
    public void toolsTabOpensAToolScreenWithItsTitle() throws Exception {
        Activity main = tab(3);
        // The outer list holds groups, and each group row holds its own nested list of tools; both
        // lists use the id rvList.
        RecyclerView groups = main.findViewById(R.id.rvList);
        // The search starts at the group row, so it finds the nested list rather than the outer
        // list.
        RecyclerView tools = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvList);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity tool = AppHost.follow(main);
        assertEquals("com.bl.twd.aiui.activity.tools.VideoCutActivity", tool.getClass().getName());
        assertEquals("视频裁剪", tool.getIntent().getStringExtra("title"));
        // The legacy 10361 screens and the two demo screens lead nowhere, so the catalogue leaves them out.
        StringBuilder listed = new StringBuilder();
        // Each entry is written as its name, a space, its class name and a newline. Each suffix
        // below ends in a newline, so it matches only a class name that ends exactly there.
        for (CategoryOne group : ((ToolsListAdapter) groups.getAdapter()).getData()) {
            for (CategoryTwo entry : group.getCategoryTwoArray()) {
                listed.append(entry.getName()).append(' ').append(entry.getActivityClass()).append('\n');
            }
        }
        for (String gone : new String[] {"main.GalleryFilmActivity\n", "tools.MontageTweetActivity\n", "tools.VideoInnovationActivity\n",
                "activity.StoryboardFrameActivity\n", "tools.StoryboardMemesActivity\n"}) {
            assertTrue(listed.toString(), !listed.toString().contains(gone));
        }
    }

    @Test
    public void privacyLinkOnTheConsentScreenOpensThePolicyPage() throws Exception {
        AppHost.device();
        Activity consent = Robolectric.buildActivity(StatementActivity.class).setup().get();
        TextView links = consent.findViewById(R.id.m_xieyi_tv);
        Spanned text = (Spanned) links.getText();
        // The first clickable span in the agreement text is the one tested. It must open
        // HelpActivity, whose web view must have loaded the URL passed in the url extra.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(links);
        Activity page = AppHost.follow(consent);
        assertTrue(page instanceof HelpActivity);
        AppHost.run(300);
        assertTrue(texts(page), texts(page).contains("隐私政策"));
        WebView web = page.findViewById(R.id.help_web);
        // The null check comes first, so a missing url extra combined with no load at all cannot
        // pass as equal.
        assertNotNull(shadowOf(web).getLastLoadedUrl());
        assertEquals(page.getIntent().getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tweetTutorialsListTheBackendsTutorialsOfTheFirstType() throws Exception {
        AppHost.device();
        Activity tutorials = Robolectric.buildActivity(TutorialOnTweetsActivity.class).setup().get();
        // 3 s lets the screen fetch and show the backend's tutorials before its text is read.
        AppHost.run(3000);
        String shown = texts(tutorials);
        assertTrue(shown, shown.contains("新手入门") && shown.contains("三分钟做出第一条推文"));
    }

    @Test
    public void earnMoneyStrategiesFromTheToolsCatalogueShowTheBackendsStrategies() throws Exception {
        AppHost.device();
        Intent open = new Intent().setClassName("com.bl.twd", "com.bl.twd.aiui.activity.tools.MakeMoneyStrategyActivity").putExtra("title", "赚钱攻略");
        // The screen is built with an explicit component and a title extra, then given 3 s to load
        // the strategies.
        Activity strategies = Robolectric.buildActivity(MakeMoneyStrategyActivity.class, open).setup().get();
        AppHost.run(3000);
        String shown = texts(strategies);
        assertTrue(shown, shown.contains("小说推文") && shown.contains("带货推文"));
    }

    @Test
    public void permissionWalkThroughAsksEachInTurnAndSendsToSettingsAfterARefusal() throws Exception {
        AppHost.device();
        Activity from = Robolectric.buildActivity(StatementActivity.class).setup().get();
        // Two permissions are requested with their labels. The first is refused; the second is
        // granted and answered, and after that the walk-through must finish.
        java.util.List<String> asked = java.util.Arrays.asList(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        com.bl.twd.utils.Utils.goPermission(from, java.util.Arrays.asList("拍照", "录音"), asked);
        Activity walk = AppHost.follow(from);
        AppHost.run(200);
        answer(walk, false);
        AppHost.run(200);
        // Granting in the application shadow as well makes a later permission check agree with the
        // answer that is delivered.
        shadowOf(walk.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        answer(walk, true);
        AppHost.run(200);
        assertTrue(walk.isFinishing());

        // A second walk-through asks for the camera alone after the earlier refusal, and the
        // latest dialog must name that refused permission.
        com.bl.twd.utils.Utils.goPermission(from, java.util.Arrays.asList("拍照"), asked.subList(0, 1));
        AppHost.follow(from);
        AppHost.run(200);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains("您已拒绝相机权限"));
    }

    /** The system's answer to the request that the walk-through has open. */
    static void answer(Activity walk, boolean granted) {
        // Robolectric does not answer permission requests by itself, so the result is delivered by
        // hand to the fragment tagged permission_request. The result covers the first permission
        // of the latest request and uses request code 1024 as written.
        androidx.fragment.app.Fragment request = ((androidx.fragment.app.FragmentActivity) walk).getSupportFragmentManager().findFragmentByTag("permission_request");
        String permission = shadowOf(walk).getLastRequestedPermission().requestedPermissions[0];
        request.onRequestPermissionsResult(1024, new String[]{permission},
                new int[]{granted ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED});
    }
}
