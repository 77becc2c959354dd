package com.bl.twd;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.aiui.activity.VideoWorkActivity2;
import com.bl.twd.aiui.activity.WorkActivity;
import com.bl.twd.aiui.activity.mine.VipCenterActivity2;
import com.bl.twd.aiui.adapter.recyclerview.WorkTaskAdapter;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 78-87: the works lists. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Before
    public void loggedOut() {
        UserProfile.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    /** Submits a video task as the generation screens do (request 1035). */
    static void makeVideo(Activity activity, String text) throws Exception {
        Map<String, Object> task = new HashMap<>();
        task.put("text", text);
        task.put("type", "1");
        String[] reply = new String[1];
        NetworkRequest.sendTtsWithVipDialog(activity, "1035", task, new RequestCallback2() {
            @Override
            public void onSuccess(String result) {
                reply[0] = "ok";
            }

            @Override
            public void onFailed(String message) {
                reply[0] = message;
            }
        });
        AppHost.run(1500);
        assertEquals("ok", reply[0]);
    }

    @Test
    public void myWorksListsTheVideoTaskTheUserMade() throws Exception {
        Activity main = MineTest.loginBySms("13800007777");
        makeVideo(main, "春天的河边开满了花");
        Activity mine = MineTest.mineTab(main);
        AppHost.run(1000);
        mine.findViewById(R.id.btnWorks).performClick();
        Activity works = AppHost.follow(mine);
        assertTrue(works instanceof WorkActivity);
        AppHost.run(2000);
        RecyclerView list = works.findViewById(R.id.work_rv);
        StringBuilder shown = new StringBuilder();
        AppHost.texts(works.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("春天的河边开满了花"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aFinishedWorkOpensItsDetailAndDownloadingAsksANonVipToBuyVip() throws Exception {
        Activity main = MineTest.loginBySms("13800008888");
        makeVideo(main, "夏天的海边吹着凉风");
        Activity works = Robolectric.buildActivity(WorkActivity.class).setup().get();
        RecyclerView list = works.findViewById(R.id.work_rv);
        WorkTaskAdapter adapter = (WorkTaskAdapter) list.getAdapter();
        for (long end = System.currentTimeMillis() + 90000; System.currentTimeMillis() < end && (adapter.getData().isEmpty() || adapter.getItem(0).isNotGenerating()); ) {
            AppHost.run(500);
        }
        assertEquals(1, adapter.getItem(0).getStatus());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = AppHost.follow(works);
        assertTrue(detail instanceof VideoWorkActivity2);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.tv_video).performClick();
        AppHost.run(300);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(VipCenterActivity2.class.getName(), next.getComponent().getClassName());
    }
}
