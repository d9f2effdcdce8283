package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dalsalor.compat_component.TopicsTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs I1–I16: topics, open server, VIP and month card, lottery, each from its route or caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TopicsTestApp.class)
public class TopicsJobsTest {

    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** I6: the classification tags come from the stand-in as chips; a chip returns its tag id. */
    @Test
    public void i6ClassifyTags() {
        ClassifyWholeActivity screen = Robolectric.buildActivity(ClassifyWholeActivity.class).setup().get();
        settle();
        assertEquals(3, screen.olTag.getChildCount());
        TextView chip = (TextView) screen.olTag.getChildAt(1);
        assertEquals("仙侠", chip.getText().toString());
        chip.performClick();
        assertEquals(12, org.robolectric.Shadows.shadowOf(screen).getResultIntent().getIntExtra("categoryId", 0));
    }
}
