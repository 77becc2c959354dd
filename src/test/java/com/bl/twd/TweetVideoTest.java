/*
 * Covers the tweet-video screens end to end. Some screens send a task that the server turns into a
 * work, which then shows in the works list. Others, for a VIP, are composed on the device by the
 * VideoWorkManager task runner, which writes an mp4 under the works cache folder and posts a
 * progress notification. The static helpers hold the shared steps: open builds a screen; edit,
 * item and click drive it; seesWork waits for the jump to the works tab and reads the works list;
 * vip upgrades the account; composed polls for a new video; progressService rebinds the runner's
 * notification service. Each test starts logged out and logs in with its own number through
 * MineTest.
 */
package com.bl.twd;

import android.app.Activity;
import android.content.Intent;

import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.WorkActivity;
import com.bl.twd.aiui.activity.main.GalleryFilmActivity;
import com.bl.twd.aiui.activity.main.GalleryFilmActivity2;
import com.bl.twd.aiui.activity.tools.MontageTweetActivity;
import com.bl.twd.aiui.fragment.WorkFragment;
import com.bl.twd.aiui.activity.tools.CartoonTweetActivity;
import com.bl.twd.aiui.activity.tools.ChatTweetVBActivity;
import com.bl.twd.aiui.activity.tools.CreateForMarketActivity;
import com.bl.twd.aiui.activity.tools.EmojiStoryBoardActivity;
import com.bl.twd.aiui.activity.tools.GraphicPictureActivity;
import com.bl.twd.aiui.activity.tools.MarketTweetActivity;
import com.bl.twd.aiui.activity.tools.MarketTweetDetailActivity;
import com.bl.twd.aiui.activity.tools.MontageTweetActivity2;
import com.bl.twd.aiui.activity.tools.ScrollingTweetsActivity;
import com.bl.twd.aiui.activity.year.YearEndVideoGenerationActivity;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.service.MyForegroundService;
import com.bl.twd.data.VipManager;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.aiui.activity.tools.NovelFilmActivity;
import com.bl.twd.aiui.activity.tools.StoryboardActivity;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.StoryboardBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tweet videos and the task runner. */
@RunWith(RobolectricTestRunner.class)
public class TweetVideoTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Before
    public void loggedOut() {
        // The profile is a shared singleton, so it is cleared before every test to keep one test's
        // login out of the next.
        UserProfile.getInstance().clear();
    }

    static Activity open(Activity from, Class<? extends Activity> type, Intent intent) {
        // setClass changes the given intent so it targets the type, with the calling screen as the
        // package context; setup then runs the screen through create, start and resume.
        return Robolectric.buildActivity(type, intent.setClass(from, type)).setup().get();
    }

    /** The screen opened the works tab (MainActivity index 3) and the user's works list shows the text. */
    static void seesWork(Activity screen, String text) throws Exception {
        // The screen is polled for up to 60 s in 200 ms steps until it starts its next activity.
        Intent next = shadowOf(screen).getNextStartedActivity();
        for (long end = System.currentTimeMillis() + 60000; next == null && System.currentTimeMillis() < end; ) {
            AppHost.run(200);
            next = shadowOf(screen).getNextStartedActivity();
        }
        // The latest toast is used as the failure message, so a server refusal shows up when the
        // works tab is not opened.
        assertEquals(String.valueOf(ShadowToast.getTextOfLatestToast()), MainActivity.class.getName(), next.getComponent().getClassName());
        // A missing "index" extra reads as 0 and fails, so the works tab (3) must be asked for
        // explicitly.
        assertEquals(3, next.getIntExtra("index", 0));
        // A fresh works screen gets 2000 ms to load the list before its visible texts are
        // collected.
        Activity works = Robolectric.buildActivity(WorkActivity.class).setup().get();
        AppHost.run(2000);
        StringBuilder shown = new StringBuilder();
        AppHost.texts(works.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains(text));
    }

    /** Makes the logged-in user VIP on the backend (test-only) and lets the app read it back. */
    static void vip() throws Exception {
        AppHost.server.grantVip(UserProfile.userId);
        // The app's VIP state is fetched again and given 1500 ms before it is asserted.
        VipManager.getInstance().fetchVipInfo("", null);
        AppHost.run(1500);
        assertTrue(VipManager.getInstance().isVip());
        // The storage permission is granted here as well, so callers that save files need no
        // separate grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** Types the text in the editor the screen opened (EditeTextActivity) and hands it back. */
    static void edit(Activity screen, String text) {
        // The same request intent builds the editor and later receives its result, so the screen
        // gets the answer to its own request.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(com.bl.twd.aiui.activity.tools.EditeTextActivity.class, ask).setup().get();
        ((android.widget.TextView) editor.findViewById(R.id.input_edit)).setText(text);
        click(editor, R.id.submit_btn);
        shadowOf(screen).receiveResult(ask, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Taps the row at the position of the list with the given id. */
    static void item(Activity screen, int list, int position) {
        androidx.recyclerview.widget.RecyclerView rows = screen.findViewById(list);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The adapter's item listener is called directly, so the list needs no layout or view
        // holders for this to work.
        adapter.getOnItemClickListener().onItemClick(adapter, rows, position);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Waits for the task runner to write a new video under the app's folder and returns it. */
    static File composed(long since) throws Exception {
        // Polls for up to 90 s, letting 500 ms of app time pass between passes.
        for (long end = System.currentTimeMillis() + 90000; System.currentTimeMillis() < end; AppHost.run(500)) {
            java.util.Deque<File> dirs = new java.util.ArrayDeque<>();
            // The Deque is used with add at the tail and pop at the head, so folders are walked
            // breadth-first from the works cache root.
            dirs.add(new File(CommonConfig.getWorksCachePath()));
            while (!dirs.isEmpty()) {
                File[] files = dirs.pop().listFiles();
                // listFiles returns null for a folder that is missing or unreadable, and that case
                // is treated as empty.
                for (File f : files == null ? new File[0] : files) {
                    if (f.isDirectory()) {
                        dirs.add(f);
                    } else if (f.getName().endsWith(".mp4") && f.lastModified() >= since && !VideoWorkManager.getInstance().isRunning()) {
                        return f;
                    }
                }
            }
        }
        // On timeout the latest toast becomes the failure message.
        throw new AssertionError(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void imageTextFilmMakesAServerWork() throws Exception {
        Activity main = MineTest.loginBySms("13900000042");
        Activity film = open(main, GalleryFilmActivity2.class, new Intent().putExtra("key", "湖边的柳树发芽了"));
        AppHost.run(2000);
        film.findViewById(R.id.tv_apply).performClick();
        seesWork(film, "湖边的柳树发芽了");
    }

    @Test
    public void filmRefusesEmptyTextAndShowsTheQuotaDialogWhenTheServerFindsTheVideoTimeShort() throws Exception {
        Activity main = MineTest.loginBySms("13900000142");
        Activity film = open(main, GalleryFilmActivity2.class, new Intent());
        AppHost.run(1500);
        click(film, R.id.tv_apply);
        AppHost.run(200);
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
        StringBuilder text = new StringBuilder();
        // Thirty repeats of a 12-character sentence give 360 characters, enough for the server to
        // report that this free account's video time is too short.
        for (int i = 0; i < 30; i++) {
            text.append("长长的故事讲了很久很久。");
        }
        ((android.widget.EditText) film.findViewById(R.id.et)).setText(text);
        click(film, R.id.tv_apply);
        StringBuilder shown = new StringBuilder();
        // The latest dialog's texts are read again every 200 ms for up to 60 s until the
        // video-time phrase shows.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !shown.toString().contains("视频时长"); AppHost.run(200)) {
            shown.setLength(0);
            AppHost.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        }
        assertTrue(shown.toString(), shown.toString().contains("视频时长不足，可选择开通会员生成完整视频"));
        // The refusal must not open the works tab.
        assertEquals(null, shadowOf(film).getNextStartedActivity());
    }

    @Test
    public void novelStoryboardAndEmojiTweetsMakeServerWorks() throws Exception {
        Activity main = MineTest.loginBySms("13900000044");
        // "key" 0 leads to the storyboard screen, and "key" 1 below leads to the emoji storyboard.
        Activity novel = open(main, NovelFilmActivity.class, new Intent().putExtra("key", 0).putExtra("key2", "小猫在院子里晒太阳。"));
        novel.findViewById(R.id.tv_edit).performClick();
        Activity board = AppHost.follow(novel);
        assertTrue(board instanceof StoryboardActivity);
        AppHost.run(500);
        board.findViewById(R.id.tv_edit).performClick();
        seesWork(board, "小猫在院子里晒太阳");

        Activity emoji = open(main, NovelFilmActivity.class, new Intent().putExtra("key", 1).putExtra("key2", "小狗追着蝴蝶跑。"));
        emoji.findViewById(R.id.tv_edit).performClick();
        Activity rows = AppHost.follow(emoji);
        assertTrue(rows instanceof EmojiStoryBoardActivity);
        AppHost.run(500);
        rows.findViewById(R.id.tv_edit).performClick();
        AppHost.run(1500);
        rows.findViewById(R.id.tv_edit).performClick();
        seesWork(rows, "小狗追着蝴蝶跑");
    }

    @Test
    public void storyboardMergesARowWithTheNextInReadingOrder() throws Exception {
        java.util.ArrayList<StoryboardBean> rows = new java.util.ArrayList<>();
        for (String words : new String[]{"小猫在院子里晒太阳。", "小狗追着蝴蝶跑。"}) {
            StoryboardBean row = new StoryboardBean();
            row.setScreenWords(words);
            rows.add(row);
        }
        Activity board = Robolectric.buildActivity(StoryboardActivity.class, new Intent().putParcelableArrayListExtra("key", rows)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = board.findViewById(R.id.rv);
        // Measuring and laying out at 1080x2000 creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Selecting row 0 and then tapping make_down joins that row with the one after it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv).performClick();
        click(board, R.id.make_down_tv);
        AppHost.run(500);
        // The list is laid out again, so holder 0 shows the merged row instead of a stale one.
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        android.widget.TextView merged = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        // The merged text is the first row's words followed by the second's, in reading order.
        assertEquals("小猫在院子里晒太阳。小狗追着蝴蝶跑。", merged.getText().toString());
    }

    @Test
    public void aRepeatedStoryboardGenerateKeepsTheTypedTextAndChecksThePicturesAfresh() throws Exception {
        MineTest.loginBySms("13900000046");
        CommonSetting.instance().setIsPaintingSettingsLocal(true);
        StoryboardBean row = new StoryboardBean();
        row.setScreenWords("小猫在院子里晒太阳。");
        // Row 0 starts with a picture, so the first generate passes the picture check.
        row.setPicUrl("/sdcard/cat.png");
        java.util.ArrayList<StoryboardBean> rows = new java.util.ArrayList<>(java.util.Collections.singletonList(row));
        Activity board = Robolectric.buildActivity(StoryboardActivity.class, new Intent().putParcelableArrayListExtra("key", rows)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = board.findViewById(R.id.rv);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        click(board, R.id.tv_edit);
        AppHost.run(500);
        // After the first generate, the typed words are still on the row.
        assertEquals("小猫在院子里晒太阳。", ((StoryboardBean) adapter.getItem(0)).getScreenWords());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Removing row 0's picture makes the repeated generate stop with the upload-picture toast,
        // so the pictures are checked on every attempt.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del_iv).performClick();
        click(board, R.id.tv_edit);
        AppHost.run(200);
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newYearCartoonMontageAndMarketTweetsMakeServerWorks() throws Exception {
        Activity main = MineTest.loginBySms("13900000045");
        Activity year = open(main, YearEndVideoGenerationActivity.class, new Intent().putExtra("key", "新年祝福").putExtra("key2", "11393"));
        ((android.widget.EditText) year.findViewById(R.id.topics_et)).setText("给家人的祝福");
        click(year, R.id.tv_apply);
        // The confirm screen's answer is delivered as RESULT_OK carrying the final wish text, and
        // that text must then appear in the works list.
        Intent confirm = shadowOf(year).getNextStartedActivity();
        shadowOf(year).receiveResult(confirm, Activity.RESULT_OK, new Intent().putExtra("key", "新年快乐万事如意"));
        seesWork(year, "新年快乐万事如意");

        Activity cartoon = open(main, CartoonTweetActivity.class, new Intent().putExtra("key", "1").putExtra("key2", "少女在樱花树下读书。"));
        AppHost.run(1000);
        click(cartoon, R.id.tv_apply);
        Activity board = AppHost.follow(cartoon);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), board instanceof StoryboardActivity);
        click(board, R.id.tv_edit);
        seesWork(board, "少女在樱花树下读书");

        Activity montage = open(main, MontageTweetActivity2.class, new Intent().putExtra("key2", "城市的夜晚灯火通明"));
        AppHost.run(1500);
        // A material is picked before applying.
        item(montage, R.id.material_rv, 0);
        click(montage, R.id.tv_apply);
        seesWork(montage, "城市的夜晚灯火通明");

        Activity market = open(main, MarketTweetActivity.class, new Intent().putExtra("key", "好物推荐，今天买一送一"));
        AppHost.run(1500);
        vip();  // a free user's three tool uses a day would end the loop below
        String[] types = {"书单带货", "知识科普", "励志鸡汤", "儿童绘本", "情感语录"};
        for (int i = 0; i < types.length; i++) {  // each type's AI生成 opens its copy form, which streams copy from the typed text
            item(market, R.id.recycler_view, i);
            Activity type = AppHost.follow(market);
            click(type, R.id.ll_text);
            // The copy screen is built from the intent the type screen started, which keeps that
            // screen's extras.
            Activity writer = Robolectric.buildActivity(CreateForMarketActivity.class, shadowOf(type).getNextStartedActivity()).setup().get();
            click(writer, R.id.ai_generate_tv);
            Activity form = AppHost.follow(writer);
            // Row i opens the form titled with the i-th type name, so list order and type names
            // match.
            assertEquals(types[i], ((android.widget.TextView) form.findViewById(R.id.m_title_tv)).getText().toString());
            ((android.widget.EditText) form.findViewById(R.id.m_input_et)).setText("第" + i + "个主题");
            click(form, R.id.m_create_tv);
            // WritingTest.streamed reads the copy streamed into the field, and the copy must
            // contain the topic typed for row i.
            String copy = WritingTest.streamed(AppHost.follow(form).findViewById(R.id.et));
            assertTrue(copy, copy.contains("第" + i + "个主题"));
        }
        item(market, R.id.recycler_view, 0);
        Activity detail = AppHost.follow(market);
        assertTrue(detail instanceof MarketTweetDetailActivity);
        AppHost.run(1000);
        click(detail, R.id.ll_text);
        Intent ask = shadowOf(detail).getNextStartedActivity();
        Activity writer = Robolectric.buildActivity(CreateForMarketActivity.class, ask).setup().get();
        click(writer, R.id.tv_apply);
        // The copy screen's result is handed back to the detail screen, whose right button then
        // sends the task.
        shadowOf(detail).receiveResult(ask, shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
        click(detail, R.id.m_right_tv2);
        seesWork(detail, "好物推荐");
    }

    @Test
    public void scrollingAndChatTweetsAreComposedOnTheDeviceForAVip() throws Exception {
        Activity main = MineTest.loginBySms("13900000050");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity refused = open(main, ScrollingTweetsActivity.class, new Intent());
        edit(refused, "不是会员");
        click(refused, R.id.m_right_tv);
        // Without VIP, the right button leads to the VIP center instead of composing.
        assertEquals(com.bl.twd.aiui.activity.mine.VipCenterActivity2.class.getName(), shadowOf(refused).getNextStartedActivity().getComponent().getClassName());
        vip();
        // The notification service is rebound before composing, so the runner's progress reaches
        // this application.
        android.app.NotificationManager notifications = progressService();
        // The start time is set a second early, so a video stamped up to a second before this
        // point still counts.
        long since = System.currentTimeMillis() - 1000;
        Activity scrolling = open(main, ScrollingTweetsActivity.class, new Intent());
        edit(scrolling, "一行一行滚动的字幕");
        AppHost.run(500);
        click(scrolling, R.id.m_right_tv);
        composed(since);
        // The first posted notification carries the success title once the runner has finished.
        assertEquals("生成成功", shadowOf(notifications).getAllNotifications().get(0).extras.getString(android.app.Notification.EXTRA_TITLE));

        Activity chat = open(main, ChatTweetVBActivity.class, new Intent());
        ((android.widget.EditText) chat.findViewById(R.id.input_et)).setText("你好，在吗？");
        click(chat, R.id.send_tv);
        AppHost.run(500);
        since = System.currentTimeMillis();
        click(chat, R.id.m_right_tv);
        // The chat video is checked for a positive length as read by MediaToolsTest.duration.
        assertTrue(MediaToolsTest.duration(composed(since).getPath()) > 0);
    }

    @Test
    public void pictureTextTweetSavesItsPagesForAVip() throws Exception {
        Activity main = MineTest.loginBySms("13900000052");
        vip();
        Activity pages = open(main, GraphicPictureActivity.class, new Intent());
        edit(pages, "第一页的文字。第二页的文字。");
        AppHost.run(500);
        File works = new File(CommonConfig.getWorksPath());
        // The files already in the works folder are counted first, and a missing folder counts as
        // zero.
        int before = works.exists() ? works.list().length : 0;
        click(pages, R.id.m_right_tv);
        AppHost.run(3000);
        assertEquals("保存成功，请到相册查看", ShadowToast.getTextOfLatestToast());
        // At least one new file must be saved there.
        assertTrue(works.list().length > before);
    }

    /**
     * Robolectric binds the app's progress service to what the test names. The task runner, a
     * singleton, outlives an earlier test's application, so it is made to bind it anew.
     */
    static android.app.NotificationManager progressService() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, MyForegroundService.class),
                Robolectric.buildService(MyForegroundService.class).create().get().onBind(new Intent()));
        // Clearing the runner's binder by reflection makes its next task bind again, and that bind
        // finds the service registered just above.
        org.robolectric.util.ReflectionHelpers.setField(VideoWorkManager.getInstance(), "progressBinder", null);
        return (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    /** The legacy screens store the task (10361) for the device; the local works list hands it to the task runner. */
    static void composesLocally(Activity screen, String text) throws Exception {
        // The start time is taken a second early, so a video the runner stamps up to a second
        // earlier still counts.
        long since = System.currentTimeMillis() - 1000;
        Intent next = shadowOf(screen).getNextStartedActivity();
        for (long end = System.currentTimeMillis() + 60000; next == null && System.currentTimeMillis() < end; ) {
            AppHost.run(200);
            next = shadowOf(screen).getNextStartedActivity();
        }
        // A null intent fails here with the latest toast rather than with a NullPointerException.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), next != null && next.getIntExtra("index", 0) == 3);
        // The device's media player reads the real length of the file (Debian's ffprobe).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                // The player's private dataSource field holds the path, and the duration in
                // seconds is turned into milliseconds.
                java.lang.reflect.Field path = source.getClass().getDeclaredField("dataSource");
                path.setAccessible(true);
                return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo((int) (MediaToolsTest.duration((String) path.get(source)) * 1000), 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        for (int id = 1; id < 20; id++) {  // and the size of the 720x1280 video the runner makes for a work
            // Metadata is registered for work ids 1 to 19 under the cache path, so any of these
            // ids the runner uses reads as 720x1280.
            String work = CommonConfig.getWorksCachePath() + id + "/work.mp4";
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(work, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(work, android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        }
        android.app.NotificationManager notifications = progressService();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(WorkActivity.class).setup().get();
        WorkFragment works = new WorkFragment();
        // commitNow attaches the fragment at once, so it can hand the stored task to the runner
        // within the 500 ms that follow.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.work_container, works).commitNow();
        AppHost.run(500);
        assertTrue(composed(since).length() > 0);
        // The first notification must carry the success title, as in the device-composed test.
        android.app.Notification progress = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("生成成功", progress.extras.getString(android.app.Notification.EXTRA_TITLE));
        StringBuilder shown = new StringBuilder();
        // The fragment's own view must list the work's text.
        AppHost.texts(works.getView(), shown);
        assertTrue(shown.toString(), shown.toString().contains(text));
    }

    @Test
    public void legacyFilmAndMontageTasksAreComposedByTheTaskRunner() throws Exception {
        Activity main = MineTest.loginBySms("13900000043");
        Activity film = open(main, GalleryFilmActivity.class, new Intent().putExtra("key", "雨后的彩虹挂在天边"));
        AppHost.run(1500);
        // The second material tab is chosen and given time to load before its first material is
        // picked.
        item(film, R.id.material_tab_rv, 1);
        AppHost.run(1500);
        item(film, R.id.material_rv, 0);
        click(film, R.id.tv_apply);
        composesLocally(film, "雨后的彩虹挂在天边");

        Activity montage = open(main, MontageTweetActivity.class, new Intent());
        AppHost.run(1500);
        ((android.widget.EditText) montage.findViewById(R.id.input_et)).setText("清晨的集市很热闹");
        item(montage, R.id.material_rv, 0);
        click(montage, R.id.tv_apply);
        composesLocally(montage, "清晨的集市很热闹");
    }
}
