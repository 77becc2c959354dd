/*
 * Drives the text tools through their screens: the article splitter, link extraction from an
 * article or a share link, the editor that takes an extraction back, the sensitive-word check, and
 * extraction from a picked local video. Each test builds its screen with Robolectric, types into
 * fields and clicks. It lets time pass with AppHost.run and follows the next started activity.
 * Results are read from intents, list adapters, toasts, text spans and edit fields. The tests that
 * spend coins or upload media first log in through ChatTest.
 */
package com.bl.twd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.bl.twd.aiui.activity.tools.ArticleSegmentationActivity;
import com.bl.twd.aiui.activity.tools.ArticleSegmentationResultActivity;
import com.bl.twd.aiui.activity.tools.ArticleExtractionActivity;
import com.bl.twd.aiui.activity.main.CheckWordsActivity;
import com.bl.twd.aiui.activity.tools.EditeTextActivity;
import com.bl.twd.aiui.extract.AddMediaActivity;
import com.bl.twd.aiui.extract.ExtractCopyActivity;
import com.bl.twd.aiui.extract.ExtractResultActivity;
import com.bl.twd.data.CoinManager;
import com.bl.twd.network.bean.TextBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The text tools. */
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Test
    public void anArticleIsCutIntoSegmentsOfTheGivenLength() throws Exception {
        AppHost.device();
        Activity seg = Robolectric.buildActivity(ArticleSegmentationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleSegmentationActivity.class)).setup().get();
        ((EditText) seg.findViewById(R.id.input_et)).setText("春眠不觉晓处处闻啼鸟夜来风雨声花落知多少");
        ((EditText) seg.findViewById(R.id.length_et)).setText("5");
        seg.findViewById(R.id.start_btn).performClick();
        AppHost.run(1000);
        Activity result = AppHost.follow(seg);
        assertTrue(result instanceof ArticleSegmentationResultActivity);
        // The parts reach the result screen as a parcelable list under "key", and the list must
        // show the same count.
        ArrayList<TextBean> parts = result.getIntent().getParcelableArrayListExtra("key");
        // A 20-character article cut at length 5 gives 20 / 5 = 4 parts, so part 3 is the last
        // five characters.
        assertEquals(4, parts.size());
        assertEquals("花落知多少", parts.get(3).title);
        assertEquals(4, ((RecyclerView) result.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyOrTooShortArticleOpensNoResult() throws Exception {
        AppHost.device();
        Activity seg = Robolectric.buildActivity(ArticleSegmentationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleSegmentationActivity.class)).setup().get();
        ((EditText) seg.findViewById(R.id.length_et)).setText("5");
        seg.findViewById(R.id.start_btn).performClick();
        AppHost.run(300);
        // With no article text, the first refusal is the enter-text toast, not the failure toast.
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());
        ((EditText) seg.findViewById(R.id.input_et)).setText("春眠不觉晓");
        ((EditText) seg.findViewById(R.id.length_et)).setText("");  // a blank length is refused too
        seg.findViewById(R.id.start_btn).performClick();
        AppHost.run(300);
        assertEquals("分段失败", ShadowToast.getTextOfLatestToast());
        ((EditText) seg.findViewById(R.id.length_et)).setText("5");
        seg.findViewById(R.id.start_btn).performClick();
        AppHost.run(300);
        // An article exactly one segment long (5 characters at length 5) is refused with the same
        // failure toast.
        assertEquals("分段失败", ShadowToast.getTextOfLatestToast());
        // None of the three attempts started a result screen.
        assertNull(AppHost.follow(seg));
    }

    @Test
    public void anArticleLinkOpensItsTextForEditing() throws Exception {
        AppHost.device();
        Activity page = Robolectric.buildActivity(ArticleExtractionActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.m_link_et)).setText("https://news.example.com/spring-festival-travel");
        page.findViewById(R.id.m_extract_tv).performClick();
        // No wait is needed here, because the result screen has already been started when the
        // click returns.
        Activity result = AppHost.follow(page);
        assertTrue(result instanceof ExtractResultActivity);
        String text = ((EditText) result.findViewById(R.id.m_result_et)).getText().toString();
        // The extracted text is shaped from the link's path: it starts with the first path word in
        // brackets and holds the last one.
        assertTrue(text, text.startsWith("《spring》") && text.contains("travel"));
    }

    /** The editor opens the link extraction, whose result fills the editor and is returned. */
    @Test
    public void aShareLinksNarrationFillsTheEditor() throws Exception {
        ChatTest.login("13800000030");
        // The balance is read after login, so the one-coin charge checked below is measured on
        // this account.
        int coins = CoinManager.getInstance().getCoins();
        Activity editor = Robolectric.buildActivity(EditeTextActivity.class, new Intent().putExtra("key", "旧文案")).setup().get();
        editor.findViewById(R.id.extract_first_btn).performClick();
        Activity extract = AppHost.follow(editor);
        assertTrue(extract instanceof ExtractCopyActivity);
        AppHost.run(300);
        ((EditText) extract.findViewById(R.id.m_link_et)).setText("看看 https://v.example.com/cat-plays-piano 复制此链接");
        extract.findViewById(R.id.m_extract_tv).performClick();
        Activity result = AppHost.follow(extract);
        assertTrue(result instanceof ExtractResultActivity);
        EditText text = result.findViewById(R.id.m_result_et);
        assertTrue(text.getText().toString(), text.getText().toString().contains("cat plays piano"));
        // One extraction costs exactly one coin.
        assertEquals(coins - 1, CoinManager.getInstance().getCoins());
        text.setText("小猫弹钢琴");
        result.findViewById(R.id.m_extract_tv).performClick();
        // the first copy asks for the clipboard: agreed, then tapped again
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
        result.findViewById(R.id.m_extract_tv).performClick();
        AppHost.run(300);
        // After the second tap, the extraction screen finishes and the edited text is in the
        // editor's input, so the result is passed back through the extraction screen.
        assertTrue(extract.isFinishing());
        assertEquals("小猫弹钢琴", ((EditText) editor.findViewById(R.id.input_edit)).getText().toString());
        editor.findViewById(R.id.submit_btn).performClick();
        // Submitting returns RESULT_OK with the edited text under "key", the same key the editor
        // was opened with.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("小猫弹钢琴", shadowOf(editor).getResultIntent().getStringExtra("key"));
    }

    /** The moderation SDK, pointed at the backend stand-in by its own regions file (AppHost), marks the listed words. */
    @Test
    public void sensitiveWordsAreMarkedAndCleanTextPasses() throws Exception {
        AppHost.device();
        Activity check = Robolectric.buildActivity(CheckWordsActivity.class,
                new Intent().putExtra("input", "网上赌博都是诈骗")).setup().get();
        check.findViewById(R.id.m_check_tv).performClick();
        // The check answers asynchronously, so the test polls up to 100 times 100 ms (about 10 s)
        // until any toast appears.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            AppHost.run(100);
        }
        assertEquals("敏感词：赌博", ShadowToast.getTextOfLatestToast());
        android.text.Spanned marked = (android.text.Spanned) ((EditText) check.findViewById(R.id.m_input_et)).getText();
        // The marking is checked as colour spans on the input's text rather than as a changed
        // string.
        assertEquals(2, marked.getSpans(0, marked.length(), android.text.style.ForegroundColorSpan.class).length);
        // The toast is reset, so the loop below waits for the new answer instead of seeing the old
        // one.
        ShadowToast.reset();
        ((EditText) check.findViewById(R.id.m_input_et)).setText("今天天气很好");
        AppHost.run(100);
        check.findViewById(R.id.m_check_tv).performClick();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            AppHost.run(100);
        }
        assertEquals("无敏感词", ShadowToast.getTextOfLatestToast());
    }

    /** A local video picked in the extraction's second tab is cut to mp3, uploaded and transcribed. */
    @Test
    public void aLocalVideosNarrationIsExtracted() throws Exception {
        ChatTest.login("13800000031");
        // The storage permission lets the picked video file be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        String video = MediaToolsTest.video("talk.mp4");
        // "key" 1 opens the extraction on its second tab.
        Activity extract = Robolectric.buildActivity(ExtractCopyActivity.class, new Intent().putExtra("key", 1)).setup().get();
        AppHost.run(300);
        extract.findViewById(R.id.m_add_ll).performClick();
        Activity add = AppHost.follow(extract);
        assertTrue(add instanceof AddMediaActivity);
        add.findViewById(R.id.m_right_tv).performClick();
        MediaToolsTest.pick(add, video);
        // Picking finishes the add screen, and the extraction screen then starts the result screen
        // itself.
        assertTrue(add.isFinishing());
        Activity result = AppHost.follow(extract);
        assertTrue(result instanceof ExtractResultActivity);
        String text = ((EditText) result.findViewById(R.id.m_result_et)).getText().toString();
        // The result names an mp3 whose name starts with extract_ and gives its length, so the
        // video was cut to audio before it was transcribed.
        assertTrue(text, text.startsWith("音频《extract_") && text.contains(".mp3》时长约1秒"));
    }
}
