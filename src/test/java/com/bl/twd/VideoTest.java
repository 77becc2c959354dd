package com.bl.twd;

import android.app.Activity;
import android.content.Intent;

import com.bl.twd.aiui.activity.MainActivity;
import com.bl.twd.aiui.activity.SelectDubbingActivity;
import com.bl.twd.aiui.activity.SplashActivity;
import com.bl.twd.aiui.activity.StatementActivity;
import com.bl.twd.anchor.AnchorManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 56-61: the settings of the videos the backend makes. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /** Starts the app from its launcher, giving consent when asked (only the first start in a JVM asks). */
    static Activity start() throws Exception {
        AppHost.device();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(300);
        Activity next = AppHost.follow(splash);
        if (next instanceof StatementActivity) {
            next.findViewById(R.id.m_sure_tv).performClick();
            next = null;
        }
        for (int i = 0; i < 10 && next == null; i++) {
            AppHost.run(1000);
            next = AppHost.follow(splash);
        }
        assertTrue(String.valueOf(next), next instanceof MainActivity);
        return next;
    }

    @Test
    public void choosingAnAnchorAndSpeedMakesThemCurrent() throws Exception {
        Activity main = start();
        Activity dubbing = Robolectric.buildActivity(SelectDubbingActivity.class, new Intent(main, SelectDubbingActivity.class)).setup().get();
        AppHost.run(3000);
        androidx.viewpager.widget.ViewPager pager = dubbing.findViewById(R.id.viewpager);
        assertTrue(pager.getAdapter().getCount() > 1);
        androidx.fragment.app.Fragment tab = ((androidx.fragment.app.FragmentActivity) dubbing).getSupportFragmentManager().getFragments().get(1);
        androidx.recyclerview.widget.RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // The anchors are read on a worker thread (1211/1212 or the bundled files) before the list fills.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && list.getChildCount() < 2; ) {
            AppHost.run(200);
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
        }
        list.getChildAt(1).findViewById(R.id.tv_use).performClick();
        AppHost.run(300);
        String name = ((android.widget.TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();
        assertEquals(name, AnchorManager.getInstance().getCurrentAnchor().getInfo().getAnchor().getName());

        android.widget.SeekBar speed = dubbing.findViewById(R.id.sb_speed);
        speed.setProgress(speed.getMax());
        shadowOf(speed).getOnSeekBarChangeListener().onStopTrackingTouch(speed);
        assertEquals(((SelectDubbingActivity) dubbing).getSpeed(), AnchorManager.getInstance().getAnchorSpeed());
    }
}
