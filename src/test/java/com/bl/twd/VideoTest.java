package com.bl.twd;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.aiui.activity.LocalMaterialActivity;
import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.PaintingSettingActivity;
import com.bl.twd.aiui.activity.SelectBgmActivity;
import com.bl.twd.aiui.activity.SelectDubbingActivity;
import com.bl.twd.aiui.activity.SplashActivity;
import com.bl.twd.aiui.activity.StatementActivity;
import com.bl.twd.aiui.activity.VideoSettingActivity;
import com.bl.twd.aiui.activity.main.GalleryFilmActivity2;
import com.bl.twd.aiui.activity.tools.LuxuryCarDubActivity;
import com.bl.twd.aiui.activity.tools.LuxuryCarListActivity;
import com.bl.twd.aiui.activity.tools.VideoBackdropSettingActivity;
import com.bl.twd.aiui.activity.tools.VideoSecondCreationActivity;
import com.bl.twd.aiui.activity.tools.WorkListActivity;
import com.bl.twd.aiui.adapter.recyclerview.MontageTweetMaterialAdapter;
import com.bl.twd.anchor.AnchorManager;
import com.bl.twd.bean.DownloadTask;
import com.bl.twd.data.UserProfile;
import com.bl.twd.download.DownloadManager;
import com.bl.twd.network.bean.BgMusicItem;
import com.bl.twd.network.bean.BgMusicItems;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.LuxuryCar;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.mingyang.record.recorder.AudioRecorder;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Videos the backend makes from the user's video, luxury-car dubbing, the settings of the videos. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VideoTest {
    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test in the class, so every test talks to the same backend.
        AppHost.startBackend();
    }

    /** Starts the app from its launcher, giving consent when asked (only the first start in a JVM asks). */
    static Activity start() throws Exception {
        AppHost.device();
        // The launcher screen is built, created, started and resumed in one call, as a tap on the
        // app icon would do.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Gives the splash screen's delayed work 300 ms to run so it can start the next screen.
        AppHost.run(300);
        // follow returns the screen the splash started, and the loop below reads null as nothing
        // started yet.
        Activity next = AppHost.follow(splash);
        if (next instanceof StatementActivity) {
            // Accepts the consent screen; setting next to null then makes the loop wait for the
            // screen that comes after consent.
            next.findViewById(R.id.m_sure_tv).performClick();
            next = null;
        }
        // Up to ten more one-second runs, so the main screen gets about ten seconds of app time to
        // appear.
        for (int i = 0; i < 10 && next == null; i++) {
            AppHost.run(1000);
            next = AppHost.follow(splash);
        }
        // The message is the screen that did open, so a failure shows where the launch ended
        // instead of the main screen.
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        return next;
    }

    @Test
    public void choosingAnAnchorAndSpeedMakesThemCurrent() throws Exception {
        Activity main = start();
        Activity dubbing = Robolectric.buildActivity(SelectDubbingActivity.class, new Intent(main, SelectDubbingActivity.class)).setup().get();
        AppHost.run(3000);
        ViewPager pager = dubbing.findViewById(R.id.viewpager);
        // At least two pages are required, because the anchor list is read from the second page
        // (index 1).
        assertTrue(pager.getAdapter().getCount() > 1);
        Fragment tab = ((FragmentActivity) dubbing).getSupportFragmentManager().getFragments().get(1);
        // The list lives in the second fragment's view, not in the activity's own layout.
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // The anchors are read on a worker thread (1211/1212 or the bundled files) before the list fills.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && list.getChildCount() < 2; ) {
            AppHost.run(200);
            // A RecyclerView only creates row views when it is laid out, so each pass measures and
            // lays it out at 1080x1920 before counting children.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
        }
        // Taps the use button on the second row (child 1), which needs at least two laid-out rows.
        list.getChildAt(1).findViewById(R.id.tv_use).performClick();
        AppHost.run(300);
        // A second layout picks up the rows rebound after the click, so the name read below is the
        // one now on screen.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        String name = ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();
        // The row's shown name is the expected value and must equal the name of the anchor the
        // manager now holds as current.
        assertEquals(name, AnchorManager.getInstance().getCurrentAnchor().getInfo().getAnchor().getName());

        SeekBar speed = dubbing.findViewById(R.id.sb_speed);
        // Moving to the maximum only calls onProgressChanged, so the listener's
        // onStopTrackingTouch is then called by hand, as a lifted finger would.
        speed.setProgress(speed.getMax());
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        // The speed the screen reports must be the speed the anchor manager stored.
        assertEquals(((SelectDubbingActivity) dubbing).getSpeed(), AnchorManager.getInstance().getAnchorSpeed());
    }

    /** ButterKnife ignores clicks until its re-enabling post runs, which a finished test's looper never does. */
    @Before
    public void clicksEnabled() {
        // Each test begins logged out, whatever login an earlier test in the same JVM left behind.
        UserProfile.getInstance().logout(RuntimeEnvironment.getApplication());
        // The device's media player knows each file's length (ffprobe's), 2 s for what it can't read.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                // Reads the shadow's private dataSource field by reflection and turns seconds into
                // milliseconds; for example, 3.5 s becomes 3500, and the int cast drops any
                // fraction of a millisecond. Any exception, including an unreadable file, falls
                // through to 2000 ms.
                return new ShadowMediaPlayer.MediaInfo((int) (MediaToolsTest.duration(ReflectionHelpers.getField(source, "dataSource")) * 1000), 0);
            } catch (Exception e) {
                return new ShadowMediaPlayer.MediaInfo(2000, 0);
            }
        });
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the app until the condition holds (up to 60 s). */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Checks the condition first and then runs the app in 200 ms slices; the 60 s deadline is
        // wall-clock time, not app time.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            AppHost.run(200);
        }
        // The condition is tested once more, and the latest toast becomes the failure message, so
        // a timeout shows what the app last told the user.
        assertTrue(ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    /** Opens the screen as a user would, not within the app's 800 ms guard against repeated requests. */
    static Activity open(Class<? extends Activity> screen) throws Exception {
        // 900 ms is longer than the 800 ms guard, so this screen never counts as a repeat of the
        // previous request.
        Thread.sleep(900);
        // Each screen opened this way gets the int extra "key" set to 0.
        return Robolectric.buildActivity(screen, new Intent().putExtra("key", 0)).setup().get();
    }

    @Test
    public void paintingStyleAndBackdropSettingsAreStored() throws Exception {
        Activity main = start();
        // The static start launches the painting settings from the main screen, and follow picks
        // up the screen it started.
        PaintingSettingActivity.start(main);
        Activity painting = AppHost.follow(main);
        // Tapping upload switches the setting to local at once, with no wait on the app.
        painting.findViewById(R.id.tv_upload).performClick();
        assertTrue(CommonSetting.instance().getIsPaintingSettingsLocal());
        // Lets the first click's posted work run before the second tap.
        AppHost.run(100);
        painting.findViewById(R.id.ai_draw_tv).performClick();
        assertTrue(!CommonSetting.instance().getIsPaintingSettingsLocal());

        Activity backdrop = open(VideoBackdropSettingActivity.class);
        // The backdrop list has an adapter only once its data has loaded, so saving before then
        // would have nothing to store.
        until(() -> ((RecyclerView) backdrop.findViewById(R.id.recycler_view)).getAdapter() != null);
        backdrop.findViewById(R.id.save_button).performClick();
        // Saving ends by finishing the screen, so finishing marks that the save is done.
        until(backdrop::isFinishing);
        String saved = (String) SPUtils.get("BACKGROUND_VIDEO", "");
        // BACKGROUND_VIDEO holds JSON, and its localPath must name a file that already has bytes
        // in it.
        String path = new JsonParser().parse(saved).getAsJsonObject().get("localPath").getAsString();
        assertTrue(saved, new File(path).length() > 0);
    }

    /** The picked material comes back to 图文成片's common videos (更多视频), is shown selected and saved with the list shown. */
    @Test
    public void applyingAStockMaterialDownloadsAndReturnsIt() throws Exception {
        Activity main = start();
        Activity film = Robolectric.buildActivity(GalleryFilmActivity2.class, new Intent(main, GalleryFilmActivity2.class)).setup().get();
        // Picks position 1 of the material tabs through TweetVideoTest's item helper, which
        // switches the list below to the common videos.
        TweetVideoTest.item(film, R.id.material_tab_rv, 1);
        RecyclerView common = film.findViewById(R.id.material_rv);
        until(() -> common.getAdapter() instanceof MontageTweetMaterialAdapter);
        // The last row is the one that asks for another screen, as the started intent read right
        // after shows.
        TweetVideoTest.item(film, R.id.material_rv, common.getAdapter().getItemCount() - 1);
        Intent ask = shadowOf(film).getNextStartedActivity();
        // The intent the film screen started is used to build the material screen, so its result
        // can be routed back to the film screen below.
        Activity material = Robolectric.buildActivity(LocalMaterialActivity.class, ask).setup().get();
        // A one-element array lets the lambda keep the list it found.
        RecyclerView[] list = new RecyclerView[1];
        until(() -> (list[0] = material.findViewById(R.id.recycler_view)) != null && list[0].getAdapter() != null);
        list[0].measure(1080, 1920);
        list[0].layout(0, 0, 1080, 1920);
        // Selects the second row (child 1); the list is laid out first so the row exists.
        list[0].getChildAt(1).performClick();
        material.findViewById(R.id.tv_apply).performClick();
        until(material::isFinishing);
        // The screen returns the picked material as a serializable DBMaterialBean under "key".
        DBMaterialBean chosen = (DBMaterialBean) shadowOf(material).getResultIntent().getSerializableExtra("key");
        assertEquals(Activity.RESULT_OK, shadowOf(material).getResultCode());
        assertTrue(new File(chosen.getLocalPath()).length() > 0);
        assertEquals("雪山云海", chosen.getTitle());

        // Robolectric does not pass results between activities that were built separately, so the
        // material screen's result is handed to the film screen by hand.
        shadowOf(film).receiveResult(ask, Activity.RESULT_OK, shadowOf(material).getResultIntent());
        // Measuring with zero specs and laying out 2000 px high gives the rows views, so position
        // 0 has a holder.
        common.measure(0, 0);
        common.layout(0, 0, 1080, 2000);
        View first = common.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("雪山云海", ((TextView) first.findViewById(R.id.tv)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.bg_select_iv).getVisibility());
        StringBuilder shown = new StringBuilder();
        StringBuilder saved = new StringBuilder();
        // Both title lists are joined with ", " in order, so the saved preference must match what
        // is shown, including the order.
        for (DBMaterialBean bean : ((MontageTweetMaterialAdapter) common.getAdapter()).getData()) {
            shown.append(bean.getTitle()).append(", ");
        }
        for (DBMaterialBean bean : GsonUtils.jsonToList((String) SPUtils.get("LIST_OF_COMMONLY_USED_VIDEO_MATERIALS", ""), DBMaterialBean.class)) {
            saved.append(bean.getTitle()).append(", ");
        }
        assertEquals(shown.toString(), saved.toString());
        // The covers load on Glide's threads; they land while this test's app still runs.
        AppHost.run(2000);
    }

    @Test
    public void videoSettingsStoreRatioAndSubtitleSizeAndFetchAPreview() throws Exception {
        start();
        Activity settings = open(VideoSettingActivity.class);
        RecyclerView fonts = settings.findViewById(R.id.rv_font);
        // The font list gets its adapter only after the settings have loaded, and the controls
        // below are used only after that.
        until(() -> fonts.getAdapter() != null);
        SeekBar size = settings.findViewById(R.id.caption_size_sb);
        size.setProgress(30);
        // As with the speed bar, setting the progress alone doesn't run the stop-tracking
        // callback, so it is called here.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        RecyclerView ratios = settings.findViewById(R.id.rv_radio);
        BaseQuickAdapter<?, ?> ratio = (BaseQuickAdapter<?, ?>) ratios.getAdapter();
        // Calls the item click listener directly for ratio position 1, so no layout is needed.
        ratio.getOnItemClickListener().onItemClick(ratio, ratios, 1);
        // Keeps the save tap more than 800 ms after the ratio click.
        Thread.sleep(900);
        settings.findViewById(R.id.tv_save).performClick();
        until(settings::isFinishing);
        assertEquals(1, CommonSetting.instance().getVideoRadioPosition());
        assertEquals(30, CommonSetting.instance().getSrtSize());
        // The stored preview must be a URL on the test backend, whose base URL comes from the
        // twd.baseUrl system property.
        assertTrue(((String) SPUtils.get("video_preview", "")).startsWith(System.getProperty("twd.baseUrl")));
    }

    @Test
    public void theBackgroundMusicSwitchStoresTheFlippedSetting() throws Exception {
        start();
        // Whatever the setting was before, one tap on the switch must store its opposite.
        boolean before = CommonSetting.instance().getIsBackgroundMusic();
        Activity bgm = open(SelectBgmActivity.class);
        bgm.findViewById(R.id.m_bgm_iv).performClick();
        assertEquals(!before, CommonSetting.instance().getIsBackgroundMusic());
    }

    @Test
    public void choosingAnOnlineTrackDownloadsConvertsAndSetsIt() throws Exception {
        start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity bgm = open(SelectBgmActivity.class);
        ListView[] list = new ListView[1];
        // Waits until the track list exists and has its adapter.
        until(() -> (list[0] = bgm.findViewById(R.id.anchors_list)) != null && list[0].getAdapter() != null);
        int last = 1;
        // Reads the adapter's private musicItems by reflection to learn which track sits at index
        // 1.
        BgMusicItem item = ReflectionHelpers.<BgMusicItems>getField(list[0].getAdapter(), "musicItems").item.get(last);
        // The first tap on the row starts its download, and the wait below polls the
        // DownloadManager task for that item until it is Finished.
        list[0].performItemClick(list[0].getAdapter().getView(last, null, list[0]), last, 0);
        until(() -> DownloadManager.getInstance().findTask(item) != null
                && DownloadManager.getInstance().findTask(item).state == DownloadTask.DownloadState.Finished);
        // A second of wall time passes before the second tap on the same row, which then sets the
        // downloaded track.
        Thread.sleep(1000);
        list[0].performItemClick(list[0].getAdapter().getView(last, null, list[0]), last, 0);
        // The stored path begins with the track name followed by a semicolon, and the wait holds
        // until that is true.
        until(() -> CommonSetting.instance().getBackgroundMusicPath().startsWith(item.getName() + ";"));
        assertTrue(CommonSetting.instance().getIsBackgroundMusic());
        // The track must exist as a non-empty .mp3 named after it under the music folder.
        assertTrue(new File(CommonConfig.getMusicPath() + item.getName() + ".mp3").length() > 0);
    }

    @Test
    public void leavingTheMusicScreenAfterItsTracksShowClosesIt() throws Exception {
        start();
        Thread.sleep(900);
        // The controller is kept, not just its activity, so the test can take the screen down
        // through its lifecycle.
        ActivityController<SelectBgmActivity> bgm = Robolectric.buildActivity(SelectBgmActivity.class, new Intent().putExtra("key", 0)).setup();
        until(() -> bgm.get().findViewById(R.id.anchors_list) != null
                && ((ListView) bgm.get().findViewById(R.id.anchors_list)).getAdapter() != null);
        // Pauses, stops and destroys the screen only after its tracks have been fetched and shown,
        // and this must finish without an exception.
        bgm.pause().stop().destroy();
        assertTrue(bgm.get().isDestroyed());
    }

    /** Records a dub: the microphone's file gets a second of voice before the user stops. */
    static void dubVoice(Activity dub) throws Exception {
        shadowOf(dub.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The permission is granted first, so the first tap starts recording and no permission
        // request is shown.
        dub.findViewById(R.id.recording_btn).performClick();
        // The recorder keeps the path of its output file in a static field, and that file is then
        // filled.
        String voice = ReflectionHelpers.getStaticField(AudioRecorder.class, "recordingPath");
        // ffmpeg overwrites the file (-y) with a 300 Hz sine tone one second long, printing only
        // errors.
        MediaToolsTest.sh("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=f=300:d=1", voice);
        AppHost.run(100);
        // Tapping the progress view stops the recording.
        dub.findViewById(R.id.recording_progress).performClick();
    }

    @Test
    public void luxuryCarDubMixesTheRecordedVoiceIntoTheCarVideo() throws Exception {
        MineTest.loginBySms("13800006101");
        Activity cars = open(LuxuryCarListActivity.class);
        RecyclerView[] list = new RecyclerView[1];
        until(() -> (list[0] = cars.findViewById(R.id.luxury_car_list)) != null && list[0].getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> car = (BaseQuickAdapter<?, ?>) list[0].getAdapter();
        // The child-click listener is called directly with a view whose id is luxury_car_create,
        // as a tap on row 0's create button would pass.
        View create = new View(cars);
        create.setId(R.id.luxury_car_create);
        car.getOnItemChildClickListener().onItemChildClick(car, create, 0);
        LuxuryCar chosen = (LuxuryCar) car.getItem(0);
        String clip = chosen.getTemplateUrl();
        // The clip is expected at the audio-mix folder, then templateNo, then templateName, then
        // the URL's file name; for example, number t1, name car and a URL ending in a.mp4 give
        // …/t1/car/a.mp4.
        String got = new File(CommonConfig.getFilesAudioMixPath() + chosen.getTemplateNo() + "/" + chosen.getTemplateName(), new File(clip).getName()).getPath();
        // Registers a 2000 ms duration for that path, so the retriever can read the clip's length
        // on the device.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(got), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        Activity dub = AppHost.follow(cars);
        dubVoice(dub);
        File[] mixed = new File[1];
        // Reads the screen's private mixedFile until it is set and non-empty.
        until(() -> (mixed[0] = ReflectionHelpers.getField(dub, "mixedFile")) != null && mixed[0].length() > 0);
        // ffprobe must list a video stream and then an audio stream, one per line.
        assertEquals("video\naudio", MediaToolsTest.probe(mixed[0].getPath(), "-show_entries", "stream=codec_type"));
    }

    @Test
    public void luxuryCarDubTellsAFailedDownloadOrMixAndClosesItsDialog() throws Exception {
        MineTest.loginBySms("13800006103");
        // A template without sound, downloaded before, and one that the server doesn't have.
        File silent = new File(CommonConfig.getFilesAudioMixPath() + "t2", "silent.mp4");
        // Creates the template folder that the screen looks in, so the file can be written there.
        silent.getParentFile().mkdirs();
        // Writes one second of blue 64x48 video with no audio stream.
        MediaToolsTest.sh("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=blue:s=64x48:d=1", silent.getPath());
        // Each row holds a templateNo, a templateName and the toast the user must see.
        String[][] cars = {{"t1", "missing.mp4", "下载失败"}, {"t2", "silent.mp4", "混音失败"}};
        for (String[] car : cars) {
            com.google.gson.JsonObject json = new com.google.gson.JsonObject();
            json.addProperty("templateNo", car[0]);
            json.addProperty("templateName", car[1]);
            json.addProperty("templateUrl", AiDrawTest.base() + "/" + car[1]);
            json.addProperty("duration", 2);
            // The bean is built from JSON with the app's own Gson, so the screen receives the same
            // type it gets from the server.
            Intent open = new Intent().putExtra(LuxuryCarDubActivity.LUXURY_CAR_VIDEO_KEY, GsonUtils.buildGson().fromJson(json, LuxuryCar.class));
            Activity dub = Robolectric.buildActivity(LuxuryCarDubActivity.class, open).setup().get();
            dubVoice(dub);
            // The expected toast must appear for each car.
            until(() -> car[2].equals(ShadowToast.getTextOfLatestToast()));
            // Gives the dismiss time to run before the dialog is checked.
            AppHost.run(200);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void secondCreationKeepsTheCopyOfEachLinkItTranscribedAcrossScreens() throws Exception {
        MineTest.loginBySms("13800006104");
        WorkTest.vip();
        for (String link : new String[]{"https://v.example.com/cat-plays-piano", "https://v.example.com/dog-runs"}) {
            VideoSecondCreationActivity second = (VideoSecondCreationActivity) open(VideoSecondCreationActivity.class);
            // Two seconds let the screen load before it is used.
            AppHost.run(2000);
            // Selects link input, then types the link and turns to page 2 of the pager.
            second.getBinding().videoLinkText.performClick();
            second.getBinding().editText.setText(link);
            second.getBinding().viewPager.setCurrentItem(2);
            // Clearing the toasts makes the wait need a new completion toast, not the one left by
            // the previous link.
            ShadowToast.reset();
            Thread.sleep(900);
            second.getBinding().applyText.performClick();
            until(() -> "任务创建完成".equals(ShadowToast.getTextOfLatestToast()));
        }
        // LINK_DATA must hold one JSON entry per link, so two in all.
        assertEquals(2, new org.json.JSONArray((String) SPUtils.getLink("LINK_DATA", "[]")).length());
    }

    @Test
    public void secondCreationUploadsTheVideoAndCreatesAWorkInEachMode() throws Exception {
        MineTest.loginBySms("13800006102");
        WorkTest.vip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        VideoSecondCreationActivity second = (VideoSecondCreationActivity) open(VideoSecondCreationActivity.class);
        AppHost.run(2000);
        // Switches to local video input and opens the picker, and the pick then hands over the
        // generated clip.
        second.getBinding().videoLocalText.performClick();
        second.getBinding().videoLocalLayout.performClick();
        MediaToolsTest.pick(second, MediaToolsTest.video("src.mp4"));
        // Submits the same video once for each of the three pager pages, 0 to 2.
        for (int mode = 0; mode < 3; mode++) {
            second.getBinding().viewPager.setCurrentItem(mode);
            ShadowToast.reset();
            Thread.sleep(900);
            second.getBinding().applyText.performClick();
            // The loop variable is copied into an effectively final local so the lambda can use
            // it.
            int made = mode;
            // Mode 0 ends with a dialog that has an ok button, and the other modes end with the
            // completion toast.
            until(() -> made == 0 ? ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv) != null
                    : "任务创建完成".equals(ShadowToast.getTextOfLatestToast()));
        }
        Activity list = Robolectric.buildActivity(WorkListActivity.class, new Intent().putExtra("key", 1)).setup().get();
        RecyclerView works = list.findViewById(R.id.work_rv);
        // The list opened with "key" 1 must show exactly the three works just made.
        until(() -> works.getAdapter() != null && works.getAdapter().getItemCount() == 3);
    }
}
