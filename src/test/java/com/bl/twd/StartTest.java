package com.bl.twd;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.SplashActivity;
import com.bl.twd.aiui.activity.StatementActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1 and 2: the start with its consent, and the main screen's tabs. */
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
        AppHost.run(300);
        Activity consent = AppHost.follow(splash);
        assertTrue(consent instanceof StatementActivity);
        consent.findViewById(R.id.m_sure_tv).performClick();
        AppHost.run(3000);
        Activity main = AppHost.follow(splash);
        assertTrue(main instanceof MainActivity);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        main.findViewById(R.id.m_mine_ll).performClick();
        assertEquals(4, pager.getCurrentItem());
        AppHost.run(100);
        main.findViewById(R.id.tools_ll).performClick();
        assertEquals(2, pager.getCurrentItem());

        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(3000);
        assertTrue(AppHost.follow(again) instanceof MainActivity);
    }
}
