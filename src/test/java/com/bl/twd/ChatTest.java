/*
 * Drives the app's assistant features under Robolectric against the local backend server that
 * AppHost starts. The three chat tests each sign in with a different phone number, pick the first
 * assistant from the catalogue fragment and open ChatActivity with the intent that pick recorded.
 * Fragments are hosted in a bare FragmentActivity. Every list whose rows are read or tapped is
 * measured and laid out first, because a RecyclerView creates no view holders until it has been
 * laid out. Time passes only through AppHost.run, which advances the main looper and sleeps so the
 * app's background threads can answer.
 */
package com.bl.twd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.aiui.activity.AggregateSearchActivity;
import com.bl.twd.aiui.activity.ChatActivity;
import com.bl.twd.aiui.activity.FavoriteRecordsActivity;
import com.bl.twd.aiui.fragment.SortFragment;
import com.bl.twd.aiui.fragment.PrivateAssistantSortFragment;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.LoginManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.StreamInfo;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The assistant catalogue, the streaming chat and its collected messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Runs once per test class; AppHost.startBackend starts a server only when none is running
     * yet, so classes in one JVM share one server and one base URL.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /** Signs in through the calls the SMS login screen makes once the code is right. */
    static void login(String phone) throws InterruptedException {
        // Mounts the shared storage before the login, as the tests that skip login also do before
        // touching the app.
        AppHost.device();
        // A one-element array, because the anonymous listener can only write through an
        // effectively final local.
        boolean[] done = new boolean[1];
        LoginManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).loginBySms(phone, new LoginManager.LoginListener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailed(String result) {
                // Throws the backend's result as an AssertionError.
                throw new AssertionError(result);
            }
        });
        // Polls for up to 150 slices of 100 ms of looper time, each slice also sleeping 20 ms of
        // real time, and leaves early once onSuccess has run; the assertion below checks the
        // profile rather than the flag.
        for (int i = 0; i < 150 && !done[0]; i++) {
            AppHost.run(100);
        }
        assertTrue(UserProfile.getInstance().isLogin());
        // the login's own follow-up fetches the account's coins (1042)
        for (int i = 0; i < 100 && CoinManager.getInstance().getCoins() == 0; i++) {
            // Waits at most 10 s of looper time; a balance still at zero after that does not fail
            // the login.
            AppHost.run(100);
        }
    }


    /** Picks the first assistant in the catalogue: the chat it opens carries its title and prompt. */
    static Intent pickAssistant() throws InterruptedException {
        // The catalogue fragment runs in a bare FragmentActivity, so it can be tested without the
        // app's main screen.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        // The container needs an id for the transaction to target; commitNow creates the
        // fragment's view at once rather than on a later looper pass.
        box.setId(0x7f0a9999);
        host.setContentView(box);
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), PrivateAssistantSortFragment.newInstance(0)).commitNow();
        // Gives the catalogue time to load its assistants before the list is read.
        AppHost.run(500);
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records started intents instead of launching them; this takes the one the
        // tap produced, so the caller decides whether to build the chat.
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertNotNull(chat);
        return chat;
    }

    /** An assistant streams its answer, which can then be collected. */
    @Test
    public void aQuestionToAnAssistantStreamsItsAnswer() throws Exception {
        login("13800000012");
        Intent intent = pickAssistant();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("周报助手", intent.getStringExtra("TITLE"));
        Activity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        AppHost.run(1000);
        ((EditText) chat.findViewById(R.id.m_input_et)).setText("帮我写一份产品经理的周报");
        chat.findViewById(R.id.m_send_iv).performClick();
        // Eight seconds of looper time let the streamed answer arrive in full before the screen is
        // read.
        AppHost.run(8000);
        String shown = HomeTest.texts(chat.getWindow().getDecorView());
        // The screen's texts are the assertion message, so a failure shows what was on screen.
        assertTrue(shown, shown.contains("你的问题是：帮我写一份产品经理的周报"));
        assertTrue(shown, shown.contains("希望这些内容对你有帮助"));
        assertTrue(shown, shown.contains("免费次数2"));

        // the answer, collected from its long-press menu, is listed in the collected records
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // The answer is the chat's last row, at item count minus one.
        View answer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertTrue(HomeTest.texts(answer), HomeTest.texts(answer).contains("希望这些内容对你有帮助"));
        answer.performLongClick();
        // The long press shows a popup window, which Robolectric's shadow application keeps as its
        // latest; its collect entry stores the answer.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.collect_tv).performClick();
        AppHost.run(300);
        RecyclerView menu = chat.findViewById(R.id.send_bottom_recycler);
        menu.measure(1080, 1920);
        menu.layout(0, 0, 1080, 1920);
        // Position 1 of the bottom menu is the entry that starts the records screen, as the
        // assertion below checks.
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        // AppHost.follow builds the started activity, waiting up to 30 s for it.
        Activity records = AppHost.follow(chat);
        assertTrue(records instanceof FavoriteRecordsActivity);
        AppHost.run(500);
        RecyclerView saved = records.findViewById(R.id.records_list);
        saved.measure(1080, 1920);
        saved.layout(0, 0, 1080, 1920);
        assertTrue(HomeTest.texts(saved), HomeTest.texts(saved).contains("希望这些内容对你有帮助"));
    }

    /** A question as long as a request may be is still the one the assistant answers. */
    @Test
    public void aQuestionAtTheLengthLimitIsAnswered() throws Exception {
        login("13800000013");
        Activity chat = Robolectric.buildActivity(ChatActivity.class, pickAssistant()).setup().get();
        AppHost.run(1000);
        StreamInfo empty = new StreamInfo("user");
        empty.setContent("");
        // Subtracts the length of the serialised empty user message from 2000: if that JSON were
        // 40 characters, the question would be 1960 copies of 写, so the question and the message's
        // other fields together fill 2000 characters.
        String question = "写".repeat(2000 - GsonUtils.beanToJson(empty).length());
        ((EditText) chat.findViewById(R.id.m_input_et)).setText(question);
        chat.findViewById(R.id.m_send_iv).performClick();
        AppHost.run(8000);
        String shown = HomeTest.texts(chat.getWindow().getDecorView());
        // Checking only the echo's opening is enough to show that the long question reached the
        // assistant.
        assertTrue(shown, shown.contains("你的问题是：写写写"));
    }

    /** A chat opened with a question asks it once: a reset clears the chat without asking it again. */
    @Test
    public void aChatOpenedWithAQuestionIsNotAskedAgainWhenReset() throws Exception {
        login("13800000014");
        // The KEY extra makes the chat ask this question on its own when it opens, so no send tap
        // is needed; ten seconds cover the opening and the streamed answer.
        Activity chat = Robolectric.buildActivity(ChatActivity.class, pickAssistant().putExtra("KEY", "帮我写一份产品经理的周报")).setup().get();
        AppHost.run(10000);
        String shown = HomeTest.texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("你的问题是：帮我写一份产品经理的周报"));
        chat.findViewById(R.id.reset_tv).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(8000);
        shown = HomeTest.texts(chat.getWindow().getDecorView());
        // No echoed question may be on screen after the reset, which shows the question passed in
        // at opening was not sent a second time.
        assertFalse(shown, shown.contains("你的问题是"));
    }

    /** A search finds a creation template and an AI tool; the template's star adds it to the favourites tab, which opens it. */
    @Test
    public void aSearchedTemplateIsCollectedAndOpensFromTheFavourites() throws Exception {
        AppHost.device();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(0x7f0a9999);
        host.setContentView(box);
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), SortFragment.newInstance(SortFragment.COLLECT_TYPE)).commitNow();
        // The favourites tab starts empty and shows its empty view.
        assertEquals(View.VISIBLE, host.findViewById(R.id.empty_ll).getVisibility());

        Activity search = Robolectric.buildActivity(AggregateSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("脚本");
        RecyclerView found = search.findViewById(R.id.ai_creation_rv);
        assertEquals(View.VISIBLE, found.getVisibility());
        found.measure(1080, 1920);
        found.layout(0, 0, 1080, 1920);
        assertTrue(HomeTest.texts(found), HomeTest.texts(found).contains("短视频脚本"));
        // Taps the star on the first template found, adding it to the favourites.
        found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.collect_iv).performClick();
        AppHost.run(1000);
        // the AI tools come from the tools catalogue (1018) fetched on the first search
        ((EditText) search.findViewById(R.id.search_et)).setText("润色");
        RecyclerView tools = search.findViewById(R.id.ai_tools_rv);
        tools.measure(1080, 1920);
        tools.layout(0, 0, 1080, 1920);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Takes the intent recorded by the tool tap, which carries the tool's title.
        assertEquals("文案润色", shadowOf(search).getNextStartedActivity().getStringExtra("TITLE"));

        RecyclerView favourites = host.findViewById(R.id.rv_create_sort);
        // The tab built before the search now hides its empty view, so the star reached a fragment
        // that was already showing.
        assertEquals(View.GONE, host.findViewById(R.id.empty_ll).getVisibility());
        favourites.measure(1080, 1920);
        favourites.layout(0, 0, 1080, 1920);
        favourites.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The favourite's intent carries the template's title and prompt id.
        Intent create = shadowOf(host).getNextStartedActivity();
        assertEquals("短视频脚本", create.getStringExtra("title"));
        assertEquals("58", create.getStringExtra("promptId"));
    }

    /** The favourites tab, its view rebuilt as a pager does, lists each favourite once. */
    @Test
    public void theFavouritesTabListsEachFavouriteOnceAfterItsViewIsRebuilt() throws Exception {
        AppHost.device();
        // Stores one favourite under this key, as a JSON list, before the tab is created.
        SPUtils.put("COLLECT_DATA", "[{\"title\":\"短视频脚本\",\"promptId\":\"58\"}]");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout box = new FrameLayout(host);
        box.setId(0x7f0a9999);
        host.setContentView(box);
        SortFragment tab = SortFragment.newInstance(SortFragment.COLLECT_TYPE);
        host.getSupportFragmentManager().beginTransaction().add(box.getId(), tab).commitNow();
        // Detaching and re-attaching destroys and recreates the fragment's view while the fragment
        // itself survives, as a pager does with off-screen pages.
        host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        RecyclerView favourites = host.findViewById(R.id.rv_create_sort);
        // A rebuild that appended the stored favourites to the ones the tab already held would
        // give 2 here.
        assertEquals(1, favourites.getAdapter().getItemCount());
    }
}
