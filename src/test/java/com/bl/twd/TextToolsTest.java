package com.bl.twd;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.bl.twd.aiui.activity.tools.ArticleSegmentationActivity;
import com.bl.twd.aiui.activity.tools.ArticleSegmentationResultActivity;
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

/** Job 29: article segmentation, and the inputs it refuses. */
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
        ArrayList<TextBean> parts = result.getIntent().getParcelableArrayListExtra("key");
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
        assertEquals("请输入文案", ShadowToast.getTextOfLatestToast());
        ((EditText) seg.findViewById(R.id.input_et)).setText("春眠不觉晓");
        seg.findViewById(R.id.start_btn).performClick();
        AppHost.run(300);
        assertEquals("分段失败", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.follow(seg));
    }
}
