/*
 * Runs each local media screen of the app end to end. Input files are made with the host's ffmpeg
 * and handed to the screen as a picker result, and the file the tool writes into the works folder
 * is measured with ffprobe. open resets the device, logs the user out and grants storage access
 * before building the screen. pick answers the screen's next started Intent, and run clicks the
 * action and polls the TOOLS_RESTRICT counter in SPUtils until it rises by one, then returns the
 * file that appeared. Screens that need an account go through login, and image tools go through
 * chooseAndCrop.
 */
package com.bl.twd;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.yalantis.ucrop.UCrop;
import org.robolectric.annotation.GraphicsMode;
import java.nio.file.Files;
import java.nio.file.Paths;


import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.Utils;
import com.bl.twd.data.UserProfile;
import com.bl.twd.aiui.activity.tools.*;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import android.media.MediaMetadataRetriever;
import com.dmcbig.mediapicker.entity.Media;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The local media tools, each on a small file made with the machine's ffmpeg. */
@RunWith(RobolectricTestRunner.class)
public class MediaToolsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    static String sh(String... command) throws Exception {
        // Merging stderr into stdout and reading to the end before waitFor keeps a chatty process
        // from blocking on a full pipe. The exit code is ignored, so callers check the printed
        // output or the written file instead.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        process.waitFor();
        return out;
    }

    /** A 1 s 160x120 video with a sine tone. */
    static String video(String name) throws Exception {
        // nanoTime in the name gives each call its own file. The name suffix carries the extension
        // that ffmpeg uses to choose the container.
        File file = new File(System.getProperty("java.io.tmpdir"), "twd-media-" + System.nanoTime() + name);
        // testsrc and sine are ffmpeg's generated sources. -shortest stops at the shorter input,
        // and yuv420p keeps the picture in a widely decodable pixel format.
        sh("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=d=1:s=160x120", "-f", "lavfi", "-i", "sine=d=1",
                "-shortest", "-pix_fmt", "yuv420p", file.getPath());
        assertTrue(file.length() > 0);
        return file.getPath();
    }

    static String probe(String path, String... entries) throws Exception {
        ArrayList<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        command.addAll(Arrays.asList(entries));
        // default=nw=1:nk=1 prints bare values, one per line, with no section headers or keys.
        // Results can therefore be compared to strings such as "video", or joined by replacing the
        // newlines.
        command.addAll(Arrays.asList("-of", "default=nw=1:nk=1", path));
        return sh(command.toArray(new String[0]));
    }

    static double duration(String path) throws Exception {
        // This throws NumberFormatException if ffprobe printed an error instead of a number.
        return Double.parseDouble(probe(path, "-show_entries", "format=duration"));
    }

    /** Opens the screen, for a user not logged in, with storage access granted, and answers its picker with the given videos. */
    static Activity open(Class<? extends Activity> screen, String... paths) {
        AppHost.device();
        // Logging out first means every screen starts without an account, which the login-gated
        // tests rely on.
        UserProfile.getInstance().logout(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // With no paths the picker is left unanswered, for screens that are opened first and fed a
        // file later.
        if (paths.length > 0) {
            pick(activity, paths);
        }
        return activity;
    }

    static void pick(Activity activity, String... paths) {
        ArrayList<Media> media = new ArrayList<>();
        for (String path : paths) {
            // Each path becomes a Media that carries its file name and its size in bytes; the
            // other numeric arguments are passed as written.
            media.add(new Media(path, new File(path).getName(), 0, 3, new File(path).length(), 0));
        }
        // The picker must be the next started Intent. It is answered with select_result holding
        // the list, under request code 19901026 as written.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertNotNull(picker);
        shadowOf(activity).receiveResult(picker, 19901026, new Intent().putParcelableArrayListExtra("select_result", media));
    }

    /** Clicks the button, waits until the tool counts a successful use, and returns the new file in the works folder. */
    static String run(Activity activity, int button) throws Exception {
        File works = new File(CommonConfig.getWorksPath());
        // The names present before the click are kept so that the new output can be told apart.
        ArrayList<String> before = new ArrayList<>(Arrays.asList(works.list()));
        int used = (int) SPUtils.get("TOOLS_RESTRICT", 0);
        activity.findViewById(button).performClick();
        // Polls up to 150 times at 200 ms each, about 30 s, while the counter stays unchanged. A
        // latest toast containing the checked text fails the test at once, with that toast as the
        // message.
        for (int i = 0; i < 150 && (int) SPUtils.get("TOOLS_RESTRICT", 0) == used; i++) {
            AppHost.run(200);
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue(toast, toast == null || !toast.contains("失败"));
        }
        // Exactly one more use must be counted; the latest toast serves as the failure message.
        assertEquals(ShadowToast.getTextOfLatestToast(), used + 1, (int) SPUtils.get("TOOLS_RESTRICT", 0));
        // Returns the first new name in listing order, so when a tool writes several files, which
        // one comes back is not fixed.
        for (String name : works.list()) {
            if (!before.contains(name)) {
                return new File(works, name).getPath();
            }
        }
        throw new AssertionError("no output in " + works);
    }

    @Test
    public void joinTwoVideos() throws Exception {
        String in = video("in.mp4");
        Activity join = open(VideoStitchingActivity.class);
        join.findViewById(R.id.add_video_btn).performClick();
        // The same 1 s clip is picked twice, so the joined output should last about 2 s, within
        // 0.3 s.
        pick(join, in, in);
        String out = run(join, R.id.convert_btn);
        assertEquals(2.0, duration(out), 0.3);
        // One picture track, as each clip has.
        assertEquals("video", probe(out, "-select_streams", "v", "-show_entries", "stream=codec_type"));
    }

    @Test
    public void changeSpeedAsTheBarShows() throws Exception {
        // The bar starts in the middle: 1.25x, as shown, until it is moved.
        Activity speed = open(VideoVariableSpeedActivity.class, video("in.mp4"));
        // One second of input at 1.25x gives 1 / 1.25 = 0.8 s.
        assertEquals(0.8, duration(run(speed, R.id.video_tv)), 0.1);
        ((SeekBar) speed.findViewById(R.id.sb_speed)).setProgress(100);
        // At progress 100 the output must last about 0.5 s, which is 2x on the 1 s input.
        assertEquals(0.5, duration(run(speed, R.id.video_tv)), 0.15);
    }

    @Test
    public void convertToAvi() throws Exception {
        Activity format = open(VideoFormatActivity.class, video("in.mp4"));
        // Position 1 of the format list must choose AVI; both the output name and ffprobe's
        // container name are checked.
        AppHost.click(format.findViewById(R.id.recycler_view), 1);
        String out = run(format, R.id.video_tv);
        assertTrue(out, out.endsWith(".avi"));
        assertEquals("avi", probe(out, "-show_entries", "format=format_name"));
    }

    @Test
    public void removeAudioLeavesOnlyTheVideoStream() throws Exception {
        Activity strip = open(VideoRemoveAudioActivity.class, video("in.mp4"));
        // A single stream line reading video means the audio stream is gone.
        assertEquals("video", probe(run(strip, R.id.video_tv), "-show_entries", "stream=codec_type"));
    }

    @Test
    public void extractAudioWritesAnMp3() throws Exception {
        Activity extract = open(VideoAudioExtractionActivity.class, video("in.mp4"));
        String out = run(extract, R.id.video_tv);
        // The two lines, codec name and then stream type, are joined with a space for the compare.
        assertEquals("mp3 audio", probe(out, "-show_entries", "stream=codec_name,codec_type").replace('\n', ' '));
    }

    @Test
    public void cropNeedsLoginThenCropsToTheChosenFrame() throws Exception {
        // sized registers the clip's size with the shadow retriever, so the crop screen can lay
        // out its frame.
        String in = sized(video("in.mp4"));
        Activity crop = open(VideoCutActivity.class, in);
        // Each ratio row is as wide as its content, so the list shows several side by side.
        assertTrue(((ViewGroup) crop.findViewById(R.id.recycler_view)).getChildCount() > 1);
        // open logged the user out, so the first click must go to the login screen instead of
        // cropping.
        crop.findViewById(R.id.video_tv).performClick();
        assertTrue(shadowOf(crop).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
        login(crop);
        String out = run(crop, R.id.video_tv);
        // The first ratio (-1) is the source's own: the frame covers the whole 160x120 picture.
        assertEquals("160x120", probe(out, "-select_streams", "v", "-show_entries", "stream=width,height").replace('\n', 'x'));
    }

    @Test
    public void reversePlayback() throws Exception {
        Activity reverse = open(VideoPlaybackActivity.class, video("in.mp4"));
        // Reversing keeps the length: 1 s within 0.2 s.
        assertEquals(1.0, duration(run(reverse, R.id.video_tv)), 0.2);
    }

    @Test
    public void aVideoWhosePathHasASpaceIsCompressedAndReversed() throws Exception {
        // The file name contains a space; both the compression tool and the reverse tool must
        // still read the file and write output.
        String in = video("my clip.mp4");
        Activity compress = open(VideoCompressionActivity.class, in);
        // 128x96 is 0.8 of 160x120 on each side (160 x 0.8 = 128, 120 x 0.8 = 96).
        assertEquals("128x96", probe(run(compress, R.id.video_tv), "-select_streams", "v", "-show_entries", "stream=width,height").replace('\n', 'x'));
        Activity reverse = open(VideoPlaybackActivity.class, in);
        assertEquals(1.0, duration(run(reverse, R.id.video_tv)), 0.2);
    }

    @Test
    public void compressScalesTheVideoDown() throws Exception {
        Activity compress = open(VideoCompressionActivity.class, video("in.mp4"));
        assertEquals("128x96", probe(run(compress, R.id.video_tv), "-select_streams", "v", "-show_entries", "stream=width,height").replace('\n', 'x'));
    }

    @Test
    public void trimKeepsTheRangeDraggedOnTheWave() throws Exception {
        String in = video("in.mp4");
        // The shadow retriever knows no duration unless one is registered. 1000 ms makes the range
        // 200 to 700 a 0.5 s cut.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(in), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        VideoTailorActivity trim = (VideoTailorActivity) open(VideoTailorActivity.class, in);
        // onRangeChanged is called directly instead of dragging on the wave.
        trim.onRangeChanged(200, 700);
        assertEquals(0.5, duration(run(trim, R.id.video_tv)), 0.1);
        // A device whose language writes decimals with a comma cuts the same range.
        Locale locale = Locale.getDefault();
        // Under GERMANY, decimals are written with a comma. The previous default is restored in
        // finally so the change does not leak into other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(0.5, duration(run(trim, R.id.video_tv)), 0.1);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void afterTheFreeUsesOfTheDayATipOffersMembershipAndNothingRuns() throws Exception {
        Activity strip = open(VideoRemoveAudioActivity.class, video("in.mp4"));
        // Setting the counter to the daily free limit puts the next click over it. The works
        // folder must not grow, and a dialog must be showing.
        SPUtils.put("TOOLS_RESTRICT", Utils.FREE_TOOL_USES_PER_DAY);
        File works = new File(CommonConfig.getWorksPath());
        int files = works.list().length;
        strip.findViewById(R.id.video_tv).performClick();
        AppHost.run(2000);
        assertEquals(files, works.list().length);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    static String image(String name) throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), "twd-media-" + System.nanoTime() + name);
        // Writes a single 90x60 test frame.
        sh("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=90x60", "-frames:v", "1", file.getPath());
        return file.getPath();
    }

    @Test
    public void coverImageIsAddedToTheVideo() throws Exception {
        Activity cover = open(VideoCoverActivity.class, video("in.mp4"));
        // After the switch, the next picker answered supplies the cover image.
        cover.findViewById(R.id.switch_tv).performClick();
        pick(cover, image("cover.jpg"));
        String streams = probe(run(cover, R.id.video_tv), "-show_entries", "stream=codec_name,width,height").replace('\n', ' ');
        // Three streams, one value per line: the 160x120 h264 video, the aac audio with no size,
        // and the 90x60 cover as mjpeg.
        assertEquals("h264 160 120 aac mjpeg 90 60", streams);
    }

    @Test
    public void audioPickedFromTheDeviceListConvertsToFlac() throws Exception {
        // The device's media index holds one audio file.
        AppHost.device();
        ContentValues tone = new ContentValues();
        tone.put(MediaStore.Audio.Media.DISPLAY_NAME, "tone.mp3");
        tone.put(MediaStore.Audio.Media.DURATION, 1000);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The insert into the shadow media store yields a row whose DATA column is the path the
        // app will read. The test then writes a real 1 s tone to that path.
        Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, tone);
        String in;
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.Audio.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            in = row.getString(0);
        }
        new File(in).getParentFile().mkdirs();
        sh("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=d=1", in);
        Activity format = open(AudioFormatActivity.class);
        format.findViewById(R.id.upload_view).performClick();
        Activity add = AppHost.follow(format);
        ListView list = add.findViewById(R.id.m_audio_lv);
        for (int i = 0; i < 2; i++) {
            // The list is laid out before each click so that getChildAt(0) exists; the first row
            // is clicked twice.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            list.getChildAt(0).performClick();
        }
        add.findViewById(R.id.m_next_tv).performClick();
        AppHost.run(300);
        // Position 3 of the format list must produce FLAC, as the codec check below shows.
        AppHost.click(format.findViewById(R.id.recycler_view), 3);
        assertEquals("flac", probe(run(format, R.id.convert_view), "-show_entries", "stream=codec_name"));
    }

    @Test
    public void imageConvertsToPng() throws Exception {
        Activity format = open(PicFormatActivity.class, image("in.jpg"));
        // Position 2 of the format list must produce PNG.
        AppHost.click(format.findViewById(R.id.recycler_view), 2);
        assertEquals("png", probe(run(format, R.id.video_tv), "-show_entries", "stream=codec_name"));
    }

    static void login(Activity activity) throws Exception {
        // AppHost.start runs only when no user is logged in. The login itself goes through
        // AiDrawTest with the number given here.
        if (!UserProfile.getInstance().isLogin()) {
            AppHost.start();
        }
        AiDrawTest.login(activity, "13800000062");
    }

    /**
     * Answers PictureSelectorActivity, started by the caller, with the image from the gallery. UCrop's
     * screen (native code) is stood in for: the picked image is its crop, written where the app asked.
     */
    static void chooseAndCrop(Activity caller, String image) throws Exception {
        Intent select = shadowOf(caller).getNextStartedActivity();
        Activity selector = Robolectric.buildActivity(PictureSelectorActivity.class, select).setup().get();
        selector.findViewById(R.id.choice_pic).performClick();
        Intent gallery = shadowOf(selector).getNextStartedActivity();
        // The gallery is answered with a file URI of the test image, after which the selector must
        // start UCrop with an output URI.
        shadowOf(selector).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image))));
        Intent crop = shadowOf(selector).getNextStartedActivity();
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Files.copy does not create parent folders, so they are made first. Without
        // REPLACE_EXISTING, the copy throws if the target already exists.
        new File(out.getPath()).getParentFile().mkdirs();
        Files.copy(Paths.get(image), Paths.get(out.getPath()));
        shadowOf(selector).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        assertTrue(selector.isFinishing());
        // The selector's result code is passed back to the caller with null data.
        shadowOf(caller).receiveResult(select, shadowOf(selector).getResultCode(), null);
    }

    static ArrayList<String> newWorks(String[] before) {
        ArrayList<String> made = new ArrayList<>(Arrays.asList(new File(CommonConfig.getWorksPath()).list()));
        // removeAll drops every name that was listed before, so only files added since then
        // remain, in the folder's listing order.
        made.removeAll(Arrays.asList(before));
        return made;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gridCutSavesNinePieces() throws Exception {
        Activity grid = open(PictureGridCutActivity.class);
        grid.findViewById(R.id.rl_add).performClick();
        chooseAndCrop(grid, image("in.jpg"));
        // With the ll_5 option the 90x60 image is cut into nine pieces, three by three, so each
        // piece is 30x20.
        grid.findViewById(R.id.ll_5).performClick();
        AppHost.run(100);
        grid.findViewById(R.id.tv_cut).performClick();
        // Cutting needs an account, so the first click goes to login, and the cut is only run
        // after logging in.
        assertTrue(shadowOf(grid).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
        login(grid);
        String[] before = new File(CommonConfig.getWorksPath()).list();
        String piece = run(grid, R.id.tv_cut);
        assertEquals(9, newWorks(before).size());
        // replaceFirst puts a space between the codec and the width; the remaining newline becomes
        // x.
        assertEquals("png 30x20", probe(piece, "-show_entries", "stream=codec_name,width,height").replaceFirst("\n", " ").replace('\n', 'x'));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tripleCoverPreviewsSixNumberedPieces() throws Exception {
        Activity face = open(AudioFaceActivity.class);
        face.findViewById(R.id.m_choice_ll).performClick();
        // m_six_tv asks for six pieces; the 90x60 image split three by two gives 30x30 pieces.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_six_tv).performClick();
        chooseAndCrop(face, image("in.jpg"));
        String[] before = new File(CommonConfig.getWorksPath()).list();
        face.findViewById(R.id.m_preview_tv).performClick();
        Activity preview = AppHost.follow(face);
        ArrayList<String> pieces = preview.getIntent().getStringArrayListExtra("previews");
        assertEquals(6, pieces.size());
        assertEquals(6, newWorks(before).size());
        assertEquals("png 30x30", probe(pieces.get(0), "-show_entries", "stream=codec_name,width,height").replaceFirst("\n", " ").replace('\n', 'x'));
        // Leaving the screen deletes its working image alone; the saved pieces stay.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(face);
        assertTrue(new File(pieces.get(0)).exists());
    }

    @Test
    public void md5ChangesButTheVideoStaysTheSame() throws Exception {
        String in = video("in.mp4");
        Activity md5 = open(ModifyMd5Activity.class);
        md5.findViewById(R.id.add_video).performClick();
        pick(md5, in);
        login(md5);
        String[] before = new File(CommonConfig.getWorksPath()).list();
        md5.findViewById(R.id.confirm).performClick();
        // The confirm dialog's sure button starts the rewrite, and 500 ms is allowed for it to
        // finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_sure_tv).performClick();
        AppHost.run(500);
        // The first new file in the works folder is taken as the rewritten video.
        File out = new File(CommonConfig.getWorksPath(), newWorks(before).get(0));
        String oldMd5 = sh("md5sum", in).split(" ")[0];
        // The screen must show the input's md5 at the end of its label.
        assertTrue(((TextView) md5.findViewById(R.id.tv_old_md5)).getText().toString().endsWith(oldMd5));
        assertTrue(!oldMd5.equals(sh("md5sum", out.getPath()).split(" ")[0]));
        // An equal duration, within 0.01 s, together with a different md5, shows that the bytes
        // changed while the media length did not.
        assertEquals(duration(in), duration(out.getPath()), 0.01);
    }

    /** The device's media retriever knows the video's size. */
    static String sized(String in) {
        // Registers width, height and rotation for this path with the shadow retriever, which
        // otherwise has none. Screens that size their player from the retriever then see 160x120,
        // unrotated.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(in), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(in), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(in), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        return in;
    }

    @Test
    public void backdropGoesBehindTheCroppedClipAndExportNeedsVip() throws Exception {
        Activity from = open(Activity.class);
        VideoBackdropAddActivity.start(from);
        // The screen that start opens starts the cut screen in turn, so two follows are needed to
        // reach it.
        Activity cut = AppHost.follow(AppHost.follow(from));
        pick(cut, sized(video("in.mp4")));
        login(cut);
        cut.findViewById(R.id.video_tv).performClick();
        Activity backdrop = AppHost.follow(cut);
        // The crop frame handed on (origin 0-1, size 4-5) lies inside the player the clip was laid out in (2-3).
        float[] rect = backdrop.getIntent().getFloatArrayExtra("key2");
        // Each side allows 1 pixel of rounding: origin plus size must not exceed the player's
        // extent on either axis.
        assertTrue(Arrays.toString(rect), rect[0] + rect[4] <= rect[2] + 1 && rect[1] + rect[5] <= rect[3] + 1);
        AppHost.run(2000);
        backdrop.findViewById(R.id.apply_btn).performClick();
        // Waits up to 100 runs of 200 ms for a dialog that has the save button.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().findViewById(R.id.download_preview_video_btn) == null; i++) {
            AppHost.run(200);
        }
        Dialog preview = ShadowDialog.getLatestDialog();
        View save = preview.findViewById(R.id.download_preview_video_btn);
        String[] before = new File(CommonConfig.getWorksPath()).list();
        // Without VIP, saving must open a different dialog and write nothing.
        save.performClick();
        assertNotSame(preview, ShadowDialog.getLatestDialog());
        assertTrue(newWorks(before).isEmpty());
        // After the backend grants VIP, logging in again refreshes the profile, and the same save
        // button then writes the file.
        AppHost.server.grantVip(UserProfile.userId);
        login(backdrop);
        save.performClick();
        AppHost.run(1000);
        // The backdrop takes the source's frame, 160x120, with the clip laid over it.
        String out = new File(CommonConfig.getWorksPath(), newWorks(before).get(0)).getPath();
        assertEquals("160x120", probe(out, "-select_streams", "v", "-show_entries", "stream=width,height").replace('\n', 'x'));
    }
}
