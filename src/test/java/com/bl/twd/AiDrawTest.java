/*
 * Drives the AI drawing screens under Robolectric against a backend that is started once for the
 * class, and checks both what the user sees and what reaches that backend. Helpers build the
 * shared setup: login runs the SMS login through LoginManager, user adds device setup and a
 * storage permission, vip has the backend grant membership and reloads it, and picked writes a
 * small PNG and wraps it as a picker result. Each test opens an activity, clicks views, follows
 * the activity that was started, and asserts on texts, toasts, started intents, saved files and
 * recorded upload URLs.
 */
package com.bl.twd;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bl.twd.aiui.activity.AIDrawActivity;
import com.bl.twd.aiui.activity.AIDrawInfoActivity;
import com.bl.twd.aiui.activity.AIDrawSoleActivity;
import com.bl.twd.aiui.activity.mine.VipCenterActivity2;
import com.bl.twd.aiui.activity.tools.PortraitAndIDCardsActivity;
import com.bl.twd.aiui.activity.year.YearEndTopicActivity;
import com.bl.twd.aiui.fragment.AiDrawListFragment;
import com.bl.twd.aiui.fragment.AiToolsFragment;
import com.bl.twd.aiui.fragment.PortraitAndIDCardsFragment;
import com.bl.twd.aiui.fragment.PortraitAndIDCardsListFragment;
import com.bl.twd.data.ClipboardHelper;
import com.bl.twd.data.LoginManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.network.bean.AiDrawInfo2;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.dmcbig.mediapicker.entity.Media;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AI drawing, logged in through the app's own SMS login. */
@RunWith(RobolectricTestRunner.class)
public class AiDrawTest {

    @BeforeClass
    public static void backend() throws Exception {
        // The backend is started once for the whole class, and the tests that log in each use a
        // different phone number.
        AppHost.startBackend();
    }

    /** Runs what the last click posted (ButterKnife's click debouncing re-enables clicks so). */
    @After
    public void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginManager as the login screen does, with the given phone. */
    static void login(Context from, String phone) throws InterruptedException {
        LoginManager.getInstance(from).loginBySms(phone, new LoginManager.LoginListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String result) {
                // A failed login fails the test at once, with the reported result as its message.
                throw new AssertionError(result);
            }
        });
        AppHost.run(1500);
        // After the run, the profile must already show the user as logged in, or the test stops
        // here.
        assertTrue(UserProfile.getInstance().isLogin());
    }

    /** A logged-in user on a device with storage access. */
    static Context user(String phone) throws Exception {
        AppHost.device();
        Context app = RuntimeEnvironment.getApplication();
        login(app, phone);
        // The permission is granted for the whole application, so every activity built afterwards
        // sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        return app;
    }

    /** Test-only: the backend makes the user VIP; the app loads it as it does on start. */
    static void vip() throws Exception {
        AppHost.server.grantVip(UserProfile.getInstance().userId);
        VipManager.getInstance().fetchVipInfo("", null);
        // fetchVipInfo is given no callback, so the test polls until VipManager reports the
        // membership.
        VideoTest.until(() -> VipManager.getInstance().isVip());
    }

    static String base() {
        return System.getProperty("twd.baseUrl");
    }

    static <T extends Fragment> T fragment(List<Fragment> in, Class<T> type) {
        // Returns the first fragment of the given class and throws NoSuchElementException when
        // none is in the list yet.
        return type.cast(in.stream().filter(type::isInstance).findFirst().orElseThrow());
    }

    /** The picker's answer: a 64x48 PNG made on the device. */
    static Intent picked(Context app) throws Exception {
        File png = new File(app.getExternalFilesDir(null), "face.png");
        // A solid-colour bitmap is enough, because the tests compare only the file's path and
        // length, never its pixels.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result holds one Media under the extra select_result, pointing at the PNG's path and
        // name and carrying its file length.
        return new Intent().putParcelableArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList(new Media(png.getPath(), png.getName(), 0, 1, png.length(), 0))));
    }

    static void agree() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
    }

    static String uploaded() {
        // The tests read the URL of the app's last upload from this setting.
        return CommonSetting.instance().getFeedBackUrl();
    }

    @Test
    public void aPromptIsDrawnAndItsDetailShowsThePictureAndPrompt() throws Exception {
        AppHost.start();
        Context app = RuntimeEnvironment.getApplication();
        login(app, "13800000035");
        // With key 0 a prompt alone is drawn; with key 1, as in the image-to-image tests, a
        // reference picture must be given first.
        Intent open = new Intent(app, AIDrawSoleActivity.class).putExtra("key", 0);
        Activity draw = Robolectric.buildActivity(AIDrawSoleActivity.class, open).setup().get();
        AppHost.run(1500);
        ((EditText) draw.findViewById(R.id.input_et)).setText("一只橘猫坐在窗台上");
        // The counter shows the prompt's length against 200, and this prompt has 9 characters.
        assertEquals("9/200", ((TextView) draw.findViewById(R.id.number_tv)).getText().toString());
        RecyclerView sizes = draw.findViewById(R.id.picture_scale_rv);
        // Measuring and laying out the list creates its view holders, which the holder lookup and
        // click need.
        sizes.measure(0, 0);
        sizes.layout(0, 0, 1080, 300);
        sizes.findViewHolderForAdapterPosition(0).itemView.performClick();
        draw.findViewById(R.id.submit_gv).performClick();
        AppHost.run(3000);
        Activity info = AppHost.follow(draw);
        // The latest toast becomes the failure text, so a refused drawing shows why.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), info instanceof AIDrawInfoActivity);
        AiDrawInfo2 drawn = info.getIntent().getParcelableExtra("key");
        // The drawn picture must be served from the test backend's base URL.
        assertTrue(drawn.getPic_url(), drawn.getPic_url().startsWith(System.getProperty("twd.baseUrl")));
        assertEquals("一只橘猫坐在窗台上", ((TextView) info.findViewById(R.id.call_word_tv)).getText().toString());
    }

    @Test
    public void theDrawingTabListsDrawingsOfATypeAndDrawTheSameOpensTextToImageWithThePrompt() throws Exception {
        Activity main = AppHost.start();
        main.findViewById(R.id.ai_painting_ll).performClick();
        AiToolsFragment tab = fragment(((FragmentActivity) main).getSupportFragmentManager().getFragments(), AiToolsFragment.class);
        // More than one child fragment means the tab's pages have been added.
        VideoTest.until(() -> tab.getChildFragmentManager().getFragments().size() > 1);
        RecyclerView drawings = fragment(tab.getChildFragmentManager().getFragments(), AiDrawListFragment.class).requireView().findViewById(R.id.ai_draw_rv);
        VideoTest.until(() -> drawings.getAdapter() != null && drawings.getAdapter().getItemCount() > 0);
        AppHost.click(drawings, 0);
        Activity info = AppHost.follow(main);
        // Opening the first drawing shows its prompt; drawing the same must then carry that prompt
        // unchanged into the text-to-image input.
        assertEquals("湖边的小木屋，清晨薄雾，水彩风格", ((TextView) info.findViewById(R.id.call_word_tv)).getText().toString());
        info.findViewById(R.id.submit_gv).performClick();
        Activity same = AppHost.follow(main);
        AppHost.run(500);
        assertTrue(same instanceof AIDrawSoleActivity);
        assertEquals("湖边的小木屋，清晨薄雾，水彩风格", ((EditText) same.findViewById(R.id.input_et)).getText().toString());
    }

    @Test
    public void theDrawingTabLoadsEachTypeOnceWhenItsViewIsMadeAgainAndNothingAfterItLeft() throws Exception {
        FragmentActivity main = (FragmentActivity) AppHost.start();
        main.findViewById(R.id.ai_painting_ll).performClick();
        AiToolsFragment tab = fragment(main.getSupportFragmentManager().getFragments(), AiToolsFragment.class);
        // Kept in a one-element array so the lambdas can see the pager, which is looked up again
        // after the view is recreated.
        androidx.viewpager.widget.ViewPager[] pages = {tab.requireView().findViewById(R.id.home_view_pager)};
        VideoTest.until(() -> pages[0].getAdapter() != null);
        int types = pages[0].getAdapter().getCount();
        // Detaching and then attaching rebuilds the fragment's view while keeping the same
        // fragment; the page count must equal the first load.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        pages[0] = tab.requireView().findViewById(R.id.home_view_pager);
        VideoTest.until(() -> pages[0].getAdapter() != null);
        assertEquals(types, pages[0].getAdapter().getCount());

        // A second tab is added and removed straight away; after ten seconds of running, the
        // latest toast must not be the data error text.
        AiToolsFragment left = new AiToolsFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        main.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        AppHost.run(10000);
        assertNotEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingADrawingNeedsVipThenDownloadsItFromTheBackendAndCopyGivesThePrompt() throws Exception {
        Context app = user("13800000039");
        AiDrawInfo2 drawing = new AiDrawInfo2();
        drawing.setPic_url(base() + "/media/draw_lake_cabin.png");
        drawing.setPrompt("湖边的小木屋");
        Activity info = Robolectric.buildActivity(AIDrawInfoActivity.class, new Intent(app, AIDrawInfoActivity.class).putExtra("key", drawing)).setup().get();
        info.findViewById(R.id.download_gv).performClick();
        // Without membership, the download click only opens the VIP center.
        assertEquals(VipCenterActivity2.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        File works = new File(CommonConfig.getWorksPath());
        // The works folder must start empty, so the single file that appears later is the
        // download.
        assertEquals(0, works.list().length);
        vip();
        info.findViewById(R.id.download_gv).performClick();
        VideoTest.until(() -> works.list().length == 1);
        // The saved file must match the backend's bytes exactly.
        assertArrayEquals(new URL(drawing.getPic_url()).openStream().readAllBytes(), Files.readAllBytes(works.listFiles()[0].toPath()));
        info.findViewById(R.id.copy_gv).performClick();
        // Copying needs the dialog accepted; only then is the prompt on the clipboard.
        agree();
        assertEquals("湖边的小木屋", ClipboardHelper.getInstance().getClipboardText());
    }

    @Test
    public void imageToImageUploadsThePickedPictureToTheBackendAndDrawsFromIt() throws Exception {
        Context app = user("13800000036");
        Activity draw = Robolectric.buildActivity(AIDrawSoleActivity.class, new Intent(app, AIDrawSoleActivity.class).putExtra("key", 1)).setup().get();
        AppHost.run(1500);
        draw.findViewById(R.id.up_image_iv).performClick();
        // The picker never runs: the intent it was started with is answered directly with the PNG
        // from picked.
        shadowOf(draw).receiveResult(shadowOf(draw).getNextStartedActivity(), 19901026, picked(app));
        AppHost.run(100);
        ((EditText) draw.findViewById(R.id.input_et)).setText("变成油画");
        draw.findViewById(R.id.submit_gv).performClick();
        Activity info = AppHost.follow(draw);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), info instanceof AIDrawInfoActivity);
        // The upload must land under the backend's oss/AIDraw path, and the stored object must be
        // as long as the local PNG.
        assertTrue(uploaded(), uploaded().startsWith(base() + "/oss/AIDraw/"));
        assertEquals(new File(app.getExternalFilesDir(null), "face.png").length(), new URL(uploaded()).openStream().readAllBytes().length);
        AiDrawInfo2 drawn = info.getIntent().getParcelableExtra("key");
        // An image-to-image result is a generated file under /files/out_.
        assertTrue(drawn.getPic_url(), drawn.getPic_url().startsWith(base() + "/files/out_"));
    }

    @Test
    public void thePromptTermPickerPutsTheChosenTermsIntoThePrompt() throws Exception {
        // This screen is used without logging in.
        Activity draw = Robolectric.buildActivity(AIDrawActivity.class).setup().get();
        draw.findViewById(R.id.m_decs_tv).performClick();
        Activity terms = AppHost.follow(draw);
        AppHost.run(1500);
        RecyclerView groups = terms.findViewById(R.id.right_rv);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 2000);
        // Picks the second term of the first group; after saving, the prompt must hold exactly
        // that term.
        AppHost.click(groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.child_rv), 1);
        terms.findViewById(R.id.save_tv).performClick();
        assertTrue(terms.isFinishing());
        // The closed picker's result code and intent are handed to the drawing screen by hand
        // through receiveResult.
        shadowOf(draw).receiveResult(terms.getIntent(), shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
        assertEquals("远景", ((EditText) draw.findViewById(R.id.input_et)).getText().toString());
    }

    @Test
    public void aNewYearWallpaperIsDrawnFromASampleAtThePhoneWallpaperSize() throws Exception {
        user("13800000037");
        Activity topic = Robolectric.buildActivity(YearEndTopicActivity.class).setup().get();
        topic.findViewById(R.id.year_end_zfhb_iv).performClick();  // the poster brings no sizes: they come with the styles
        // The poster screen is opened only to wait until its styles and sizes have loaded; the
        // test then goes on from the topic screen.
        Activity poster = AppHost.follow(topic);
        RecyclerView posterStyles = poster.findViewById(R.id.style_rv);
        RecyclerView posterSizes = poster.findViewById(R.id.picture_scale_rv);
        VideoTest.until(() -> posterStyles.getAdapter() != null && posterStyles.getAdapter().getItemCount() > 0
                && posterSizes.getAdapter() != null && posterSizes.getAdapter().getItemCount() > 0);
        topic.findViewById(R.id.year_end_xnbz).performClick();
        Activity draw = AppHost.follow(topic);
        AppHost.run(500);
        RecyclerView styles = draw.findViewById(R.id.style_rv);
        VideoTest.until(() -> styles.getAdapter() != null && styles.getAdapter().getItemCount() > 0);
        // Choosing the first sample fills the prompt, which must begin with that sample's text.
        AppHost.click(draw.findViewById(R.id.example_rv), 0);
        String prompt = ((EditText) draw.findViewById(R.id.input_et)).getText().toString();
        assertTrue(prompt, prompt.startsWith("金色福字"));
        draw.findViewById(R.id.submit_gv).performClick();
        Activity info = AppHost.follow(draw);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), info instanceof AIDrawInfoActivity);
        AiDrawInfo2 drawn = info.getIntent().getParcelableExtra("key");
        java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new URL(drawn.getPic_url()));
        // The width divided by the height must be 576/1024 = 0.5625 within 0.01, which a 576 x
        // 1024 or a 540 x 960 picture meets.
        assertEquals(576 / 1024.0, picture.getWidth() / (double) picture.getHeight(), 0.01);
    }

    @Test
    public void anAiPortraitIsMadeFromAnUploadedPhotoForAVipOnly() throws Exception {
        Context app = user("13800000040");
        FragmentActivity tabs = Robolectric.buildActivity(PortraitAndIDCardsActivity.class).setup().get();
        Fragment portraits = fragment(tabs.getSupportFragmentManager().getFragments(), PortraitAndIDCardsFragment.class);
        VideoTest.until(() -> portraits.getChildFragmentManager().getFragments().size() > 1);
        AppHost.click(fragment(portraits.getChildFragmentManager().getFragments(), PortraitAndIDCardsListFragment.class).requireView().findViewById(R.id.recycler_view), 0);
        Activity create = AppHost.follow(tabs);
        assertEquals("森系写真", ((TextView) create.findViewById(R.id.m_title_tv)).getText().toString());
        create.findViewById(R.id.m_create_tv).performClick();
        agree();
        // A non-member who agrees gets the membership toast and is sent to the VIP center.
        assertEquals("该功能需先购买会员", ShadowToast.getTextOfLatestToast());
        assertEquals(VipCenterActivity2.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        vip();
        create.findViewById(R.id.m_create_tv).performClick();
        agree();
        // As a member, choosing the album in the next dialog opens the picker, which is answered
        // with the PNG.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_album_ll).performClick();
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), 19901026, picked(app));
        Activity result = AppHost.follow(create);
        ViewPager2 pictures = result.findViewById(R.id.show_picture_view_pager);
        VideoTest.until(() -> pictures.getAdapter() != null);
        // The result pager must hold exactly two pictures.
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertTrue(uploaded(), uploaded().startsWith(base() + "/oss/AIDraw/"));
    }

    @Test
    public void aCreativeAvatarIsStylizedFromTheUploadedPhotoDecoratedAndSaved() throws Exception {
        Context app = user("13800000041");
        Activity topic = Robolectric.buildActivity(YearEndTopicActivity.class).setup().get();
        topic.findViewById(R.id.year_end_cytx_iv).performClick();
        Activity avatar = AppHost.follow(topic);
        AppHost.run(1000);
        avatar.findViewById(R.id.add_imge_tv).performClick();
        shadowOf(avatar).receiveResult(shadowOf(avatar).getNextStartedActivity(), 19901026, picked(app));
        // Tab 2 brings up the styles list; tab 0 later brings up the decorations.
        AppHost.click(avatar.findViewById(R.id.tab_rv), 2);
        VideoTest.until(() -> ((RecyclerView) avatar.findViewById(R.id.styles_rv)).getAdapter() != null);
        AppHost.click(avatar.findViewById(R.id.styles_rv), 1);
        // stylizedUrls is private, so it is read by reflection; it maps the local photo path to
        // its upload URL and a style name to its result URL.
        java.lang.reflect.Field field = avatar.getClass().getDeclaredField("stylizedUrls");
        field.setAccessible(true);
        Map<?, ?> urls = (Map<?, ?>) field.get(avatar);
        VideoTest.until(() -> urls.containsKey("油画"));
        assertTrue(urls.toString(), String.valueOf(urls.get(new File(app.getExternalFilesDir(null), "face.png").getPath())).startsWith(base() + "/oss/AIDraw/"));
        assertTrue(urls.toString(), String.valueOf(urls.get("油画")).startsWith(base() + "/files/out_"));
        AppHost.click(avatar.findViewById(R.id.tab_rv), 0);
        AppHost.click(avatar.findViewById(R.id.decoration_rv), 1);
        // Waits for the sticker file to appear in the image folder before applying.
        VideoTest.until(() -> new File(CommonConfig.getImagePath(), "sticker_lantern.png").isFile());
        File works = new File(CommonConfig.getWorksPath());
        int saved = works.list().length;
        avatar.findViewById(R.id.tv_apply).performClick();
        // Applying saves exactly one new file to the works folder.
        assertEquals(saved + 1, works.list().length);
    }

    @Test
    public void drawingRefusesAMissingReferencePictureAndASensitivePrompt() throws Exception {
        Context app = user("13800000042");
        Activity draw = Robolectric.buildActivity(AIDrawSoleActivity.class, new Intent(app, AIDrawSoleActivity.class).putExtra("key", 1)).setup().get();
        // In key 1 mode, submitting without a reference picture is refused with a toast.
        draw.findViewById(R.id.submit_gv).performClick();
        AppHost.run(100);
        assertEquals("请上传参考图！", ShadowToast.getTextOfLatestToast());
        Activity poster = Robolectric.buildActivity(AIDrawSoleActivity.class, new Intent(app, AIDrawSoleActivity.class).putExtra("key", 2)).setup().get();
        AppHost.run(500);
        ((EditText) poster.findViewById(R.id.input_et)).setText("赌博海报");
        poster.findViewById(R.id.submit_gv).performClick();
        // A prompt with a sensitive word is refused with a toast that names the word, and no
        // activity is started.
        VideoTest.until(() -> ShadowToast.showedToast("敏感词：赌博"));
        assertNull(shadowOf(poster).getNextStartedActivity());
    }
}
