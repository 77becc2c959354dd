/*
 * Drives three screens and two list fragments directly on the data that the DataManager singleton
 * supplies, and checks that what they show matches that data. The row helper forces a layout pass
 * so RecyclerView has bound holders before a row is looked up. The text helper reads a TextView's
 * string by id, and host commits a fragment synchronously into an activity's content frame. Each
 * test builds its own activity, clicks through it, and compares the on-screen text or the returned
 * result Intent with the DataManager entry at the same index.
 */
package com.bl.twd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.aiui.activity.SelectDubbingActivity;
import com.bl.twd.aiui.activity.StoryboardFrameActivity;
import com.bl.twd.aiui.activity.tools.StoryboardMemesActivity;
import com.bl.twd.aiui.fragment.BgmListFragment;
import com.bl.twd.aiui.fragment.DubbingListFragment;
import com.bl.twd.data.DataManager;
import com.bl.twd.network.bean.BgMusicItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens that nothing in the app opens, started as their own code starts them, on its demo data. */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {

    /**
     * Measuring with 0 specs (UNSPECIFIED) and laying out into a 1000x2000 box makes RecyclerView
     * create and bind holders. Without this, findViewHolderForAdapterPosition returns null and the
     * itemView dereference throws; a position outside the laid-out area also comes back null.
     */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast is unchecked, so the id must name a TextView somewhere under parent, or this
     * throws.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void storyboardFramesShowEachSceneAndOpenThePersonaEditor() throws Exception {
        // A bare Activity serves only as the context that start launches from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StoryboardFrameActivity.start(from);
        Activity frames = AppHost.follow(from);
        // Clicking the second scene row must put that scene's content into the editor field, which
        // is read from the whole window because it lies outside the list.
        row(frames.findViewById(R.id.left_rv), 1).performClick();
        assertEquals(DataManager.getInstance().getSceneExamples().get(1).content, text(frames.getWindow().getDecorView(), R.id.et_content));
        frames.findViewById(R.id.tv_role_setting).performClick();
        Activity roles = AppHost.follow(frames);
        // The edit icon on the first persona row opens a dialog whose name field must show that
        // persona's title.
        row(roles.findViewById(R.id.rv), 0).findViewById(R.id.iv_edit).performClick();
        String persona = DataManager.getInstance().getCharacterPersonas().get(0).title;
        assertEquals(persona, text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.et_name));
    }

    @Test
    public void memesPickerSelectsOneParagraphAndShowsItsMenu() {
        Activity memes = Robolectric.buildActivity(StoryboardMemesActivity.class).setup().get();
        View paragraph = row(memes.findViewById(R.id.rv), 2);
        assertEquals(DataManager.getInstance().getStoryParagraphs().get(2).title, text(paragraph, R.id.tv_content));
        paragraph.performClick();
        assertEquals(View.VISIBLE, memes.findViewById(R.id.ll_menu).getVisibility());
    }

    /**
     * commitNow runs the transaction before returning, so getView is already non-null here; a
     * plain commit would leave it null at this point.
     */
    static View host(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void unhostedListsShowTheirItemsAndTheDubbingListReturnsTheChoice() {
        SelectDubbingActivity select = Robolectric.buildActivity(SelectDubbingActivity.class).setup().get();
        View dubbing = host(select, DubbingListFragment.newInstance(0));
        // Tapping use on the first author row must finish the activity with a result that carries
        // the author's title as name and the activity's speed; with -1 as the default, a missing
        // speed extra fails unless getSpeed also returns -1.
        row(dubbing.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_use).performClick();
        assertTrue(select.isFinishing());
        Intent chosen = shadowOf(select).getResultIntent();
        assertEquals(DataManager.getInstance().getAuthorList().get(0).title, chosen.getStringExtra("name"));
        assertEquals(select.getSpeed(), chosen.getIntExtra("speed", -1));

        // One item is supplied, yet the asserts read two rows: row 0 holds a fixed heading and row
        // 1 this item, with MB appended to its size.
        BgMusicItem rain = new BgMusicItem();
        rain.setName("雨声");
        rain.setSize("2.1");
        ArrayList<BgMusicItem> items = new ArrayList<>();
        items.add(rain);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView bgm = host(activity, BgmListFragment.newInstance(0, items)).findViewById(R.id.recycler_view);
        assertEquals("免费音乐", text(row(bgm, 0), R.id.title_tv));
        assertEquals("2.1MB", text(row(bgm, 1), R.id.text_tv));
    }
}
