package com.bl.twd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.twd.aiui.activity.AIDrawInfoActivity;
import com.bl.twd.aiui.activity.AIDrawSoleActivity;
import com.bl.twd.data.LoginManager;
import com.bl.twd.data.UserProfile;
import com.bl.twd.network.bean.AiDrawInfo2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 35 and 39: text-to-image from the app's start, logged in through the app's own SMS login. */
@RunWith(RobolectricTestRunner.class)
public class AiDrawTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    /** Logs in through LoginManager as the login screen does, with the given phone. */
    static void login(Context from, String phone) throws InterruptedException {
        LoginManager.getInstance(from).loginBySms(phone, new LoginManager.LoginListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(String result) {
                throw new AssertionError(result);
            }
        });
        AppHost.run(1500);
        assertTrue(UserProfile.getInstance().isLogin());
    }

    @Test
    public void aPromptIsDrawnAndItsDetailShowsThePictureAndPrompt() throws Exception {
        AppHost.start();
        Context app = RuntimeEnvironment.getApplication();
        login(app, "13800000035");
        Intent open = new Intent(app, AIDrawSoleActivity.class).putExtra("key", 0);
        Activity draw = Robolectric.buildActivity(AIDrawSoleActivity.class, open).setup().get();
        AppHost.run(1500);
        ((EditText) draw.findViewById(R.id.input_et)).setText("一只橘猫坐在窗台上");
        assertEquals("9/200", ((TextView) draw.findViewById(R.id.number_tv)).getText().toString());
        RecyclerView sizes = draw.findViewById(R.id.picture_scale_rv);
        sizes.measure(0, 0);
        sizes.layout(0, 0, 1080, 300);
        sizes.findViewHolderForAdapterPosition(0).itemView.performClick();
        draw.findViewById(R.id.submit_gv).performClick();
        AppHost.run(3000);
        Activity info = AppHost.follow(draw);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), info instanceof AIDrawInfoActivity);
        AiDrawInfo2 drawn = info.getIntent().getParcelableExtra("key");
        assertTrue(drawn.getPic_url(), drawn.getPic_url().startsWith(System.getProperty("twd.baseUrl")));
        assertEquals("一只橘猫坐在窗台上", ((TextView) info.findViewById(R.id.call_word_tv)).getText().toString());
    }
}
