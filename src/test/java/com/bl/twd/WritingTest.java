package com.bl.twd;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.bl.twd.aiui.activity.ResultShowActivity;
import com.bl.twd.aiui.activity.main.CreateActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** Jobs 16-26: AI writing, from its forms to the streamed result. */
@RunWith(RobolectricTestRunner.class)
public class WritingTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppHost.startBackend();
    }

    @Test
    public void freeWritingStreamsTheArticleIntoTheResultScreen() throws Exception {
        ChatTest.login("13800000017");
        Activity create = Robolectric.buildActivity(CreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.m_input_et)).setText("秋天的校园");
        create.findViewById(R.id.m_create_tv).performClick();
        AppHost.run(1000);
        Activity result = AppHost.follow(create);
        assertTrue(String.valueOf(result), result instanceof ResultShowActivity);
        AppHost.run(10000);
        String text = ((TextView) result.findViewById(R.id.m_result_tv)).getText().toString();
        assertTrue(text, text.startsWith("《秋天的校园》"));
        assertTrue(text, text.contains("值得我们继续关注和思考。"));
    }
}
