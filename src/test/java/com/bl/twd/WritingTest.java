/*
 * Drives the app's AI writing screens under Robolectric, checking each path from a filled form to
 * the screen it opens and, for streamed answers, the finished text. AppHost.startBackend is called
 * once before any test. Each test then logs in with its own phone number before building its first
 * screen. It fills fields, clicks views by id and reads toasts, started intents and results
 * through Robolectric shadows. The static helpers are shared steps: result copes with a result
 * screen that closes itself, streamed waits out the typing of the answer, and tap lets a list run
 * pending work before a row is clicked. Many checks compare exact strings that the screens show or
 * send, so a changed key, prompt id or toast text breaks them.
 */
package com.bl.twd;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.aiui.activity.CropActivity;
import com.bl.twd.aiui.activity.ResultShowActivity;
import com.bl.twd.aiui.activity.ShowHistoryRecordsActivity;
import com.bl.twd.aiui.activity.main.AllCreateActivity;
import com.bl.twd.aiui.activity.main.Create2Activity;
import com.bl.twd.aiui.activity.main.CreateActivity;
import com.bl.twd.aiui.activity.main.GalleryFilmConfirmationActivity;
import com.bl.twd.aiui.activity.main.OriginalActivity;
import com.bl.twd.aiui.activity.tools.AICopyGenerationActivity;
import com.bl.twd.aiui.activity.tools.AICopyWritingActivity;
import com.bl.twd.aiui.activity.tools.AIScriptActivity;
import com.bl.twd.data.MaterialCache;
import com.bl.twd.network.bean.ParamsInfos;
import com.bl.twd.network.bean.SortInfo;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.widget.StreamEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dmcbig.mediapicker.entity.Media;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AI writing, from its forms to the streamed result. */
@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    /**
     * Runs once for the whole class, so all tests share what AppHost.startBackend sets up and may
     * meet screens or guards left by an earlier test, as result allows for.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /** Logs in and waits for the account's writing quotas (1042), which the forms check first. */
    static void login(String phone) throws InterruptedException {
        ChatTest.login(phone);
        // Polls until the limit is no longer the string "0". A null limit also ends the wait,
        // since "0".equals(null) is false.
        VideoTest.until(() -> !"0".equals(CommonSetting.instance().getAIWriteLimit()));
    }

    /**
     * Opens the result screen the given one starts. A result screen opened within 5 s (real time)
     * of the one before closes itself (the app's repeat guard; an earlier test may have opened
     * one), so then it is opened again 5 s later, as a user taps again.
     */
    static Activity result(Activity from) throws InterruptedException {
        Activity next = AppHost.follow(from);
        // Retries at most three times, each after 5.1 s of real sleep so that the 5 s guard has
        // passed. A screen still finishing after about 15.3 s is returned anyway, so the caller's
        // checks see it rather than an exception.
        for (int i = 0; i < 3 && next.isFinishing(); i++) {
            Thread.sleep(5100);
            // Builds a fresh instance of the same class from the intent the closed screen got, so
            // the extras the tests later read, such as key and key_index, are kept.
            next = Robolectric.buildActivity(next.getClass(), next.getIntent()).setup().get();
        }
        return next;
    }

    /** Waits until the streamed text is typed out and returns it. */
    static String streamed(StreamEditText text) throws InterruptedException {
        // Testing the length first keeps the wait going before the request starts, when both flags
        // could still be false on an empty field.
        VideoTest.until(() -> text.length() > 0 && !text.isSending() && !text.isTyping());
        return text.getText().toString();
    }

    @Test
    public void freeWritingStreamsAnArticleThatIsSavedExportedAndShownInTheHistory() throws Exception {
        login("13800000017");
        // setup() takes the screen through create, start and resume, so its views exist for
        // findViewById.
        Activity create = Robolectric.buildActivity(CreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.m_input_et)).setText("秋天的校园");
        create.findViewById(R.id.m_create_tv).performClick();
        // The checks below require the answer to begin with the topic in 《》 and to contain a fixed
        // closing sentence, so they depend on what the backend streams for this topic.
        Activity result = result(create);
        assertTrue(String.valueOf(result), result instanceof ResultShowActivity);
        String text = streamed(result.findViewById(R.id.m_result_tv));
        assertTrue(text, text.startsWith("《秋天的校园》") && text.contains("值得我们继续关注和思考。"));

        result.findViewById(R.id.save_tv).performClick();
        // Gives the click's follow-up work a chance to run before the latest toast is read.
        AppHost.run(100);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        result.findViewById(R.id.export_tv).performClick();
        AppHost.run(100);
        // The export toast is "已导出到" followed by the file path, so removing the prefix leaves the
        // path. The file's UTF-8 content must then equal the streamed text exactly.
        String path = ShadowToast.getTextOfLatestToast().replace("已导出到", "");
        assertEquals(text, new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));

        // The history list fills later, so the test waits for adapter data and then lets layout
        // run. findViewHolderForAdapterPosition gives null for a row that is not yet laid out.
        result.findViewById(R.id.m_right_tv).performClick();
        Activity history = AppHost.follow(result);
        RecyclerView list = history.findViewById(R.id.advanced_original_records_list);
        VideoTest.until(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        AppHost.run(100);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity shown = AppHost.follow(history);
        assertTrue(shown instanceof ShowHistoryRecordsActivity);
        TextView record = shown.findViewById(R.id.show_history_records_text);
        // Polled rather than asserted at once, because the record text is compared after the
        // screen has opened.
        VideoTest.until(() -> text.equals(record.getText().toString()));
    }

    /**
     * NATIVE graphics mode makes the Canvas drawing and PNG compression below produce real pixels;
     * under Robolectric's legacy mode the bitmap would carry no drawn text to recognise.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoOfTextIsCroppedRecognisedAndPutIntoTheInput() throws Exception {
        login("13800000024");
        // A 640×200 dark frame holds a white panel inset 20 px on each side (x 20..620, y
        // 20..180). Black 48 px text has its baseline at y 118, so it lies inside the panel with
        // high contrast.
        Bitmap photo = Bitmap.createBitmap(640, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawRect(20, 20, 620, 180, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        canvas.drawText("HELLO OCR 2026", 60, 118, paint);
        // Written under the app's cache folder, so the Media path handed over below points at a
        // real PNG.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity create = Robolectric.buildActivity(CreateActivity.class).setup().get();
        shadowOf(create.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        create.findViewById(R.id.photo_fetch_ll).performClick();
        // The photo button opens a dialog, and its album option starts the picker for a result,
        // which is the intent read next.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album_addition).performClick();
        ArrayList<Media> picked = new ArrayList<>();
        picked.add(new Media(file.getPath()));
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        // Answers the picker's request as the picker would, passing 19901026 as the result code
        // and the chosen media under "select_result".
        shadowOf(create).receiveResult(picker, 19901026, new Intent().putParcelableArrayListExtra("select_result", picked));
        Activity crop = AppHost.follow(create);
        assertTrue(String.valueOf(crop), crop instanceof CropActivity);
        crop.findViewById(R.id.m_confirm_iv).performClick();
        EditText input = create.findViewById(R.id.m_input_et);
        // The crop screen finishing is the point the test waits for before reading the create
        // screen's input, which must then hold exactly the drawn text.
        VideoTest.until(crop::isFinishing);
        assertEquals("HELLO OCR 2026", input.getText().toString());
    }

    @Test
    public void aiPseudoOriginalRewritesTheCopyAndScoresItsOriginality() throws Exception {
        login("13800000020");
        Activity original = Robolectric.buildActivity(OriginalActivity.class, new Intent().putExtra("title", "文案改写")).setup().get();
        String copy = "春天来了，公园里的花都开了，孩子们在草地上放风筝，老人们在树下下棋，湖面上有几只小船慢慢划过，阳光照在水面上闪闪发光。";
        ((EditText) original.findViewById(R.id.m_input_et)).setText(copy);
        original.findViewById(R.id.m_ai_original_tv).performClick();
        Activity result = result(original);
        // The result screen's intent must carry key "1020", and m_original_tv must echo the input
        // unchanged.
        assertEquals("1020", result.getIntent().getStringExtra("key"));
        assertEquals(copy, ((TextView) result.findViewById(R.id.m_original_tv)).getText().toString());
        String text = streamed(result.findViewById(R.id.m_result_tv));
        // The rewrite is checked only loosely: more than 20 characters and different from the
        // input.
        assertTrue(text, text.length() > 20 && !text.equals(copy));
        // The originality score is polled for until the view's text ends with "%".
        VideoTest.until(() -> ((TextView) result.findViewById(R.id.m_originality_tv)).getText().toString().endsWith("%"));
    }

    @Test
    public void aTappedFunctionChipSetsTheChangeTypeSent() throws Exception {
        login("13800000021");
        Activity original = Robolectric.buildActivity(OriginalActivity.class, new Intent().putExtra("title", "文案改写")).setup().get();
        RecyclerView chips = original.findViewById(R.id.original_extra_function);
        BaseQuickAdapter<?, ?> chip = (BaseQuickAdapter<?, ?>) chips.getAdapter();
        // Calls the adapter's listener directly with position 0, so no chip needs to be laid out.
        // The first chip must make the ParamsInfos sent carry changeType "1".
        chip.getOnItemClickListener().onItemClick(chip, chips, 0);
        ((EditText) original.findViewById(R.id.m_input_et)).setText("春天来了，公园里的花都开了，孩子们在草地上放风筝，老人们在树下下棋，湖面上有几只小船慢慢划过，阳光照在水面上闪闪发光。");
        original.findViewById(R.id.m_ai_original_tv).performClick();
        // Only the request parameters on the next screen's intent are checked here; no stream is
        // awaited.
        Intent sent = AppHost.follow(original).getIntent();
        assertEquals("1", ((ParamsInfos) sent.getSerializableExtra("key_index")).changeType);
    }

    @Test
    public void theTemplateFormStreamsCopyFromItsFields() throws Exception {
        login("13800000016");
        // MaterialCache must already hold prompt id "66". A null result here fails at info.title.
        SortInfo info = MaterialCache.getInstance().getSortInfoByPromptId("66");
        Intent intent = new Intent().putExtra("title", info.title).putExtra("promptId", info.promptId)
                .putExtra("isShowPlate", false).putExtra("creaters", (Serializable) info.creaters);
        Activity form = Robolectric.buildActivity(Create2Activity.class, intent).setup().get();
        // The first click, with the input empty, must be refused with the toast below; the second,
        // with text, goes on to the result screen.
        form.findViewById(R.id.m_create_tv).performClick();
        AppHost.run(100);
        assertEquals("请输入你想输入的内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.m_input_et)).setText("城市夜跑的好处");
        form.findViewById(R.id.m_create_tv).performClick();
        Activity result = result(form);
        // The result screen's intent must carry key "1038", and the streamed copy must contain the
        // input.
        assertEquals("1038", result.getIntent().getStringExtra("key"));
        String text = streamed(result.findViewById(R.id.m_result_tv));
        assertTrue(text, text.contains("城市夜跑的好处"));
    }

    @Test
    public void novelCopyIsStreamedConfirmedAndHandedBackToTheVideoFlow() throws Exception {
        login("13800000026");
        Activity copy = Robolectric.buildActivity(AICopyGenerationActivity.class).setup().get();
        ((EditText) copy.findViewById(R.id.topics_et)).setText("江湖");
        ((EditText) copy.findViewById(R.id.input_et)).setText("少年下山寻师");
        // tv_apply starts the confirmation screen for a result. Robolectric only records that
        // intent, so the test builds the screen itself from it.
        copy.findViewById(R.id.tv_apply).performClick();
        Intent sent = shadowOf(copy).getNextStartedActivityForResult().intent;
        assertEquals("小说漫画-AI写文案", sent.getStringExtra("key_type"));
        Activity confirm = Robolectric.buildActivity(GalleryFilmConfirmationActivity.class, sent).setup().get();
        String text = streamed(confirm.findViewById(R.id.et));
        assertTrue(text, text.contains("少年下山寻师"));
        confirm.findViewById(R.id.tv_apply).performClick();
        // Applying on the confirm screen must set its result and finish it at once.
        assertTrue(confirm.isFinishing());
        // Feeds the confirm screen's result code and intent back to the copy screen. That screen
        // must then finish with the streamed text under "key".
        shadowOf(copy).receiveResult(sent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        assertTrue(copy.isFinishing());
        assertEquals(text, shadowOf(copy).getResultIntent().getStringExtra("key"));
    }

    /**
     * Runs pending work first so the list's rows are laid out. Otherwise
     * findViewHolderForAdapterPosition gives null and the click throws a NullPointerException.
     */
    static void tap(Activity screen, int list, int item) throws InterruptedException {
        AppHost.run(200);
        ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(item).itemView.performClick();
    }

    @Test
    public void theStoryScriptAndAllRoundFormsHandTheirPromptsOn() throws Exception {
        login("13800000025");
        Activity stories = Robolectric.buildActivity(AICopyWritingActivity.class).setup().get();
        // Row 2 of the story list must open the form whose request carries prompt id "11331"; a
        // reordered list changes which form opens.
        tap(stories, R.id.recycler_view, 2);
        Activity story = AppHost.follow(stories);
        story.findViewById(R.id.tv_apply).performClick();
        AppHost.run(100);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) story.findViewById(R.id.input_et)).setText("少年拜师");
        story.findViewById(R.id.tv_apply).performClick();
        Intent sent = shadowOf(story).getNextStartedActivityForResult().intent;
        ParamsInfos params = (ParamsInfos) sent.getSerializableExtra("key_index");
        assertEquals("AI写文案-AI写文案", sent.getStringExtra("key_type"));
        assertEquals("11331", params.promptId);
        assertEquals("少年拜师", params.conditionsMap.get("theme"));

        Activity scripts = Robolectric.buildActivity(AIScriptActivity.class).setup().get();
        // Row 3 of the script list opens a form with a product field and a selling-point field.
        // For 便携充电宝 and 超薄小巧, its content must be "请以便携充电宝为产品;超薄小巧为产品卖点写带货文案".
        tap(scripts, R.id.rv, 3);
        Activity script = AppHost.follow(scripts);
        ((EditText) script.findViewById(R.id.m_input_et1)).setText("便携充电宝");
        ((EditText) script.findViewById(R.id.m_input_et)).setText("超薄小巧");
        script.findViewById(R.id.m_create_tv).performClick();
        params = (ParamsInfos) AppHost.follow(script).getIntent().getSerializableExtra("key_index");
        assertEquals("请以便携充电宝为产品;超薄小巧为产品卖点写带货文案", params.content);

        Activity all = Robolectric.buildActivity(AllCreateActivity.class).setup().get();
        ((EditText) all.findViewById(R.id.m_input_et)).setText("写一篇社区植树活动通知");
        // The all-round form must send from "AI创作" and pass its input as the first entry of
        // conditions.
        all.findViewById(R.id.m_create_tv).performClick();
        Intent result = AppHost.follow(all).getIntent();
        assertEquals("AI创作", result.getStringExtra("from"));
        assertEquals("写一篇社区植树活动通知", ((ParamsInfos) result.getSerializableExtra("key_index")).conditions.get(0));
    }
}
