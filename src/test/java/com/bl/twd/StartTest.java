/*
 * Drives the app's launch path against a backend started once for the class: the splash screen
 * leads to the consent screen, agreeing opens the main screen, and a later splash skips consent.
 * The single test also checks the tab bar's first state, switches pages by clicking tab bars,
 * compares the tutorial lists on the inner pages of page 2, and opens one tutorial's detail
 * screen.
 */
package com.bl.twd;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.SplashActivity;
import com.bl.twd.aiui.activity.StatementActivity;
import com.bl.twd.aiui.activity.main.TutorialDetailsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start with its consent, and the main screen's tabs; tab 2 lists each type's tutorials. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Test
    public void firstStartAsksConsentThenTheMainScreenOpensAndLaterStartsGoStraightOn() throws Exception {
        AppHost.device();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The 300 ms let the splash's delayed work start the consent screen before it is read.
        AppHost.run(300);
        Activity consent = AppHost.follow(splash);
        assertTrue(consent instanceof StatementActivity);
        consent.findViewById(R.id.m_sure_tv).performClick();
        AppHost.run(3000);
        // The main screen is followed from the splash, not from the consent screen, so the splash
        // is the screen that opens it.
        Activity main = AppHost.follow(splash);
        assertTrue(main instanceof MainActivity);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Before any click the bar shows the home tab chosen: its checked icon and blue label, the others grey.
        assertEquals(R.mipmap.icon_home_checked, shadowOf(((ImageView) main.findViewById(R.id.m_home_iv)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_mine_unchecked, shadowOf(((ImageView) main.findViewById(R.id.m_mine_iv)).getDrawable()).getCreatedFromResId());
        assertEquals(main.getColor(R.color._4190FF), ((TextView) main.findViewById(R.id.m_home_tv)).getCurrentTextColor());
        assertEquals(main.getColor(R.color._d9d9d9), ((TextView) main.findViewById(R.id.m_mine_tv)).getCurrentTextColor());
        // Clicking the bar layouts, not the icons, switches pages: the mine bar leads to page 4
        // and the tools bar to page 2.
        main.findViewById(R.id.m_mine_ll).performClick();
        assertEquals(4, pager.getCurrentItem());
        AppHost.run(100);
        main.findViewById(R.id.tools_ll).performClick();
        assertEquals(2, pager.getCurrentItem());
        AppHost.run(3000);
        // The inner pager is reached through the fragments the adapters hold, so those pages must
        // already have views after the 3000 ms wait.
        ViewPager types = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.example_vp);
        View first = ((FragmentPagerAdapter) types.getAdapter()).getItem(0).getView();
        String newcomers = HomeTest.texts(first);
        String advanced = HomeTest.texts(((FragmentPagerAdapter) types.getAdapter()).getItem(1).getView());
        // The first title must appear only on the first inner page and the second title on the
        // second page, so each type lists only its own tutorials.
        assertTrue(newcomers + advanced, newcomers.contains("三分钟做出第一条推文") && !newcomers.contains("分镜画面调整技巧") && advanced.contains("分镜画面调整技巧"));
        AppHost.click(first.findViewById(R.id.recycler_view), 0);
        Activity detail = AppHost.follow(main);
        assertTrue(String.valueOf(detail), detail instanceof TutorialDetailsActivity);
        assertTrue(HomeTest.texts(detail).contains("三分钟做出第一条推文"));

        // The consent from the first run is kept, so a new splash goes straight to MainActivity.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(3000);
        assertTrue(AppHost.follow(again) instanceof MainActivity);
    }
}
