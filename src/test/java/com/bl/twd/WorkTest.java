/*
 * Robolectric tests of the cloud video tools and the works lists, run against the AppHost backend,
 * with each test starting logged out and with VideoTest's per-test setup applied. makeVideo
 * submits a generation task through request 1035 and waits for the reply, worksWhenDone refreshes
 * My works until the first work is finished and then opens it, and vip grants VIP on the test
 * server and waits until the app reads it back. The tests chain these helpers: a task is made,
 * listed, opened in its detail, exported or redrawn with redraw, and then made again. Local works
 * are checked through WorkFragment in a bare host activity, and server works through
 * WorkListActivity, whose row menu more opens.
 */
package com.bl.twd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.aiui.activity.VideoWorkActivity2;
import com.bl.twd.aiui.activity.WorkActivity;
import com.bl.twd.aiui.activity.mine.VipCenterActivity2;
import com.bl.twd.aiui.activity.tools.ExtractInnovationActivity;
import com.bl.twd.aiui.activity.tools.RemoveWatermarkActivity;
import com.bl.twd.aiui.activity.tools.RemoveWatermarkFromLinkActivity;
import com.bl.twd.aiui.activity.tools.VideoRemoveSubtitlesActivity;
import com.bl.twd.aiui.activity.tools.WorkListActivity;
import com.bl.twd.aiui.adapter.recyclerview.WorkAdapter;
import com.bl.twd.aiui.adapter.recyclerview.WorkTaskAdapter;
import com.bl.twd.aiui.fragment.WorkFragment;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VideoWorkManager;
import com.bl.twd.data.VipManager;
import com.bl.twd.db.DBManager;
import com.bl.twd.ffmpeg.ProcessCallbacks;
import com.bl.twd.network.bean.DBWorkInfo;
import com.bl.twd.network.bean.WorkVideoRemoveSubtitlesBean;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cloud video tools, the works lists (server and local), their details and editors. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test in the class.
        AppHost.startBackend();
    }

    @Before
    public void loggedOut() {
        UserProfile.getInstance().logout(RuntimeEnvironment.getApplication());
        // Creates a VideoTest only to reuse its per-test setup: the media length provider and the
        // re-enabled click flag.
        new VideoTest().clicksEnabled();
    }

    /** Submits a video task as the generation screens do (request 1035). */
    static void makeVideo(Activity activity, String text) throws Exception {
        Map<String, Object> task = new HashMap<>();
        task.put("text", text);
        task.put("type", "1");
        // A one-element array lets the callback pass its reply out, and null means no reply yet.
        String[] reply = new String[1];
        NetworkRequest.sendTtsWithVipDialog(activity, "1035", task, new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                // Success is reduced to "ok", so the assertion compares one string and shows the
                // server's message when the call fails.
                reply[0] = "ok";
            }

            @Override
            public void onFailed(String message) {
                reply[0] = message;
            }
        });
        VideoTest.until(() -> reply[0] != null);  // the reply comes on a real thread
        assertEquals("ok", reply[0]);
    }

    @Test
    public void myWorksListsTheVideoTaskTheUserMade() throws Exception {
        // loginBySms returns the main screen of the logged-in user.
        Activity main = MineTest.loginBySms("13800007777");
        makeVideo(main, "春天的河边开满了花");
        Activity mine = MineTest.mineTab(main);
        AppHost.run(1000);
        mine.findViewById(R.id.btnWorks).performClick();
        Activity works = AppHost.follow(mine);
        assertTrue(works instanceof WorkActivity);
        AppHost.run(2000);
        RecyclerView list = works.findViewById(R.id.work_rv);
        StringBuilder shown = new StringBuilder();
        // Collects every text under the window's decor view into shown, so the check finds the
        // task text wherever it is drawn.
        AppHost.texts(works.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("春天的河边开满了花"));
        // The new user made one task, so the list must hold exactly one work.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Opens My works and waits until its first work is no longer generating; returns that list. */
    static RecyclerView worksWhenDone() throws Exception {
        Activity works = Robolectric.buildActivity(WorkActivity.class).setup().get();
        RecyclerView list = works.findViewById(R.id.work_rv);
        WorkTaskAdapter adapter = (WorkTaskAdapter) list.getAdapter();
        // The list doesn't poll: the user taps refresh until the work is made.
        for (long end = System.currentTimeMillis() + 90000; System.currentTimeMillis() < end && (adapter.getData().isEmpty() || adapter.getItem(0).isNotGenerating()); ) {
            works.findViewById(R.id.refresh_iv).performClick();
            AppHost.run(5000);
        }
        // Status 1 is required before the first row is opened.
        assertEquals(1, adapter.getItem(0).getStatus());
        // The tap starts the detail screen, which the caller picks up with follow.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return list;
    }

    @Test
    public void aFinishedWorkOpensItsDetailAndDownloadingAsksANonVipToBuyVip() throws Exception {
        Activity main = MineTest.loginBySms("13800008888");
        makeVideo(main, "夏天的海边吹着凉风");
        // The list's context is the works screen, so follow can find the detail it started.
        Activity works = (Activity) worksWhenDone().getContext();
        Activity detail = AppHost.follow(works);
        assertTrue(detail instanceof VideoWorkActivity2);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // With storage granted, the download tap by a user without VIP must start the VIP center,
        // not a download.
        detail.findViewById(R.id.tv_video).performClick();
        AppHost.run(300);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(VipCenterActivity2.class.getName(), next.getComponent().getClassName());
    }

    /** Makes the logged-in user VIP on the backend (test-only) and lets the app read it back. */
    static void vip() throws Exception {
        // Grants VIP on the test backend to the logged-in user's id.
        AppHost.server.grantVip(UserProfile.userId);
        // Asks the app to fetch VIP info with an empty argument and no callback, and the wait
        // below polls the manager instead.
        VipManager.getInstance().fetchVipInfo("", null);
        VideoTest.until(() -> VipManager.getInstance().isVip());
    }

    static File newest(String dir) {
        File[] files = new File(dir).listFiles();
        // Sorting by modification time in ascending order puts the newest file last.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        // An empty folder gives new File(""), whose name is empty and length 0, so callers' waits
        // keep polling.
        return files.length == 0 ? new File("") : files[files.length - 1];
    }

    @Test
    public void aShareLinkIsSavedWithoutWatermarkOnBothScreens() throws Exception {
        MineTest.loginBySms("13800006001");
        vip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity link = Robolectric.buildActivity(RemoveWatermarkFromLinkActivity.class).setup().get();
        ((EditText) link.findViewById(R.id.m_link_et)).setText("看看 https://v.example/s/sea 复制打开");
        link.findViewById(R.id.m_extract_tv).performClick();
        String works = CommonConfig.getWorksPath();
        // The result must be an .mp4 of more than 1000 bytes, and it is found as the newest file
        // in the works folder.
        VideoTest.until(() -> newest(works).getName().endsWith(".mp4") && newest(works).length() > 1000);

        Activity legacy = Robolectric.buildActivity(RemoveWatermarkActivity.class).setup().get();
        ((TextView) legacy.findViewById(R.id.tv_copy_url)).setText("https://v.example/s/hill");
        legacy.findViewById(R.id.play_layout).performClick();
        String tmp = CommonConfig.getTmpPath();
        // The older screen's result lands in the temp folder as a file whose name begins with
        // mark_.
        VideoTest.until(() -> newest(tmp).getName().startsWith("mark_") && newest(tmp).length() > 1000);
        // The RemoveWatermark preference must read 1 after both screens have run.
        assertEquals(1, (int) SPUtils.get("RemoveWatermark", 0));
    }

    @Test
    public void extractedTextBecomesALocalWorkThatIsComposedListedAndExported() throws Exception {
        MineTest.loginBySms("13800006003");
        vip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity extract = Robolectric.buildActivity(ExtractInnovationActivity.class,
                new Intent().putExtra("content", "山间的小路通向远方的村庄")).setup().get();
        extract.findViewById(R.id.generate_video_btn).performClick();
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> way = (BaseQuickAdapter<?, ?>) ways.getAdapter();
        // Chooses generation way 3 in the dialog, then applies it.
        way.getOnItemClickListener().onItemClick(way, ways, 3);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply).performClick();
        // peek, unlike get, leaves the started intent in place.
        VideoTest.until(() -> shadowOf(extract).peekNextStartedActivity() != null);
        // Runs TweetVideoTest's progressService helper for the generation that was started.
        TweetVideoTest.progressService();
        // WorkFragment, the local works list, has no host in the app: a bare activity holds it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its list and adapter can be read on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WorkFragment()).commitNow();
        RecyclerView rv = host.findViewById(R.id.work_rv);
        WorkAdapter works = (WorkAdapter) rv.getAdapter();
        // Waits up to 120 s until the first local work has status "9".
        for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end && (works.getData().isEmpty() || !"9".equals(works.getItem(0).status)); ) {
            AppHost.run(500);
            if (!works.getData().isEmpty()) {
                // The device's retriever reads the size of the video the work composes.
                DataSource made = DataSource.toDataSource(works.getItem(0).getWorksCachePath());
                ShadowMediaMetadataRetriever.addMetadata(made, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
                ShadowMediaMetadataRetriever.addMetadata(made, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
            }
        }
        // Status "9" is the state in which the work can be opened and exported.
        assertEquals("9", works.getItem(0).status);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).performClick();
        Activity detail = AppHost.follow(host);
        detail.findViewById(R.id.tv_video).performClick();
        // The export target is the work's worksPath, which must grow past 1000 bytes and play for
        // more than one second.
        String exported = works.getItem(0).getWorksPath();
        VideoTest.until(() -> new File(exported).length() > 1000);
        assertTrue(MediaToolsTest.duration(exported) > 1);

        while (shadowOf(detail).getNextStartedActivity() != null) {
            // what the export started (the gallery); the editor comes next
        }
        AppHost.run(100);
        redraw(detail, "湖面上一只白色的小船");
        // After the redraw the old cached composition must be gone, and a new one of more than
        // 1000 bytes must appear with status back at "9".
        String cache = works.getItem(0).getWorksCachePath();
        assertTrue(!new File(cache).exists());
        VideoTest.until(() -> "9".equals(works.getItem(0).status) && new File(cache).length() > 1000);
    }

    @Test
    public void aWorkWhoseMusicCannotBeReadFailsInsteadOfWaitingForever() throws Exception {
        AppHost.device();
        DBWorkInfo work = new DBWorkInfo();
        // createTempFile makes an empty .mp3, so the work's music cannot be read.
        work.bgmPath = File.createTempFile("twd-broken", ".mp3").getPath();
        work.bgmVolume = "50";
        String[] error = new String[1];
        VideoWorkManager.getInstance().convertWork(work, new ProcessCallbacks.ConvertCallback() {
            @Override
            public void onSuccess(int code, String output) {
            }

            @Override
            public void onError(int code, String message) {
                error[0] = message;
            }
        });
        // Right after convertWork returns, the work must already be marked "8", with an error
        // reported and the manager no longer running.
        assertEquals("8", work.status);
        assertTrue(error[0], error[0] != null && !VideoWorkManager.getInstance().isRunning());
    }

    @Test
    public void longPressingALocalWorkAsksToDeleteItWithoutOpeningIt() throws Exception {
        DBWorkInfo made = new DBWorkInfo();
        // A finished local work, status "9", is saved to the database, so the fragment's list
        // shows one row.
        made.status = "9";
        made.title = "长按删除的作品";
        DBManager.getInstance().saveWorkInfo(made);
        // The controller is kept so the screen can be destroyed at the end.
        org.robolectric.android.controller.ActivityController<FragmentActivity> shown = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = shown.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WorkFragment()).commitNow();
        RecyclerView rv = host.findViewById(R.id.work_rv);
        WorkAdapter works = (WorkAdapter) rv.getAdapter();
        VideoTest.until(() -> works.getData().size() == 1);
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        // The finger stays on the row past the long-press time, then lifts.
        View row = rv.getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // The down event is at (10, 10) inside the row, and the up event reuses the same down
        // time, so both belong to one gesture.
        row.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Runs past the long-press timeout by 200 ms, so the long press fires before the finger
        // lifts.
        AppHost.run(ViewConfiguration.getLongPressTimeout() + 200);
        row.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        AppHost.run(300);
        // A showing dialog and no started screen show that the long press asked to delete the work
        // and did not open it.
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        shown.destroy();  // the list stops taking the refresh events of the tests after it
    }

    @Test
    public void aRedrawnStoryboardFrameIsSubmittedAndTheWorkIsMadeAgain() throws Exception {
        Activity main = MineTest.loginBySms("13800006004");
        makeVideo(main, "秋天的山林落满了红叶");
        RecyclerView works = worksWhenDone();
        // The first finished result is kept so it can be compared after the redraw.
        String made = ((WorkTaskAdapter) works.getAdapter()).getItem(0).getResult();
        Activity detail = AppHost.follow((Activity) works.getContext());
        Activity editor = redraw(detail, "山顶的一座红色小亭子");
        VideoTest.until(() -> shadowOf(editor).peekNextStartedActivity() != null);
        // The editor's next screen must carry index 3.
        assertEquals(3, shadowOf(editor).getNextStartedActivity().getIntExtra("index", 0));
        // worksWhenDone opens a fresh works screen and waits again, and the remade result must
        // differ from the first one.
        String remade = ((WorkTaskAdapter) worksWhenDone().getAdapter()).getItem(0).getResult();
        assertTrue(remade, !remade.equals(made));
    }

    @Test
    public void aPickedVideoIsSubmittedForSubtitleRemovalAndListedInItsWorks() throws Exception {
        MineTest.loginBySms("13800006005");
        vip();
        // The clip comes from MediaToolsTest's video helper, passed through its sized helper, and
        // is then picked on the selection screen.
        String video = MediaToolsTest.sized(MediaToolsTest.video("subs.mp4"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity tool = Robolectric.buildActivity(VideoRemoveSubtitlesActivity.class).setup().get();
        tool.findViewById(R.id.upload_video_tv).performClick();
        Activity select = AppHost.follow(tool);
        MediaToolsTest.pick(select, video);
        RecyclerView routes = select.findViewById(R.id.recycler_view);
        VideoTest.until(() -> routes.getAdapter() != null);
        AppHost.run(500); // the cut frame is sized in a post after the pick; the export reads it
        // Starting the export opens a dialog, and its ok button submits the task and opens the
        // works list.
        select.findViewById(R.id.video_tv).performClick();
        VideoTest.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        Activity works = AppHost.follow(select);
        assertTrue(works instanceof WorkListActivity);
        RecyclerView list = works.findViewById(R.id.work_rv);
        VideoTest.until(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        StringBuilder shown = new StringBuilder();
        AppHost.texts(works.getWindow().getDecorView(), shown);
        // The new work is listed under the generated name 去字幕1.
        assertTrue(shown.toString(), shown.toString().contains("去字幕1"));

        // Once the server has made it, the user refreshes, renames it and deletes it (each toast follows the backend's yes).
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Refreshes every 1.4 s or so for up to 60 s, until the first work reports status 3.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && ((WorkVideoRemoveSubtitlesBean) rows.getItem(0)).getStatus() != 3; ) {
            Thread.sleep(900); // as a user, not within the app's 800 ms guard against a repeated request
            ((SmartRefreshLayout) works.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            AppHost.run(500);
        }
        // A VIP's export downloads the finished video into the temp folder, from where it goes to the gallery.
        long asked = System.currentTimeMillis() - 1000;
        more(list).findViewById(R.id.export_tv).performClick();
        VideoTest.until(() -> {
            File[] got = new File(CommonConfig.getTmpPath()).listFiles(f -> f.getName().endsWith(".mp4") && f.lastModified() >= asked && f.length() > 0);
            return got != null && got.length > 0;
        });
        // Each menu action reopens the row's menu through more, because the earlier one is gone.
        more(list).findViewById(R.id.rename_tv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.rename_et)).setText("海边去字幕");
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_tv).performClick();
        VideoTest.until(() -> "重命名成功!".equals(ShadowToast.getTextOfLatestToast()));
        more(list).findViewById(R.id.del_tv).performClick();
        // The right button of the confirm dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_tv_rigth).performClick();
        VideoTest.until(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the work's storyboard editor from its detail, redraws the first frame from the text and makes the video again. */
    static Activity redraw(Activity detail, String text) throws Exception {
        // The modify tap opens the storyboard editor from the detail screen.
        detail.findViewById(R.id.modify_video_tv).performClick();
        Activity editor = AppHost.follow(detail);
        RecyclerView frames = editor.findViewById(R.id.img_rv);
        BaseQuickAdapter<?, ?> frame = (BaseQuickAdapter<?, ?>) frames.getAdapter();
        // Selects frame 0 through the item click listener, then types the new text for it.
        frame.getOnItemClickListener().onItemClick(frame, frames, 0);
        ((EditText) editor.findViewById(R.id.input_et)).setText(text);
        AppHost.run(100);
        editor.findViewById(R.id.redraw_tv).performClick();
        // The make-video button is only selected once the redraw has finished, so the wait holds
        // until then.
        VideoTest.until(() -> editor.findViewById(R.id.tv_video).isSelected());
        AppHost.run(100);
        // Tapping make-video starts the work again, and the caller checks what follows.
        editor.findViewById(R.id.tv_video).performClick();
        return editor;
    }

    /** Taps the first row's more button and returns the menu it opens. */
    static android.app.Dialog more(RecyclerView list) throws Exception {
        // The list is laid out first, so position 0 has a view holder.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        AppHost.run(100);
        // The menu is the latest dialog after the tap's posted work has run.
        return ShadowDialog.getLatestDialog();
    }
}
