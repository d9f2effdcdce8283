package com.dalsalor.home_component;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.home_component.ui.fragment.classify.ClassifyFragment;
import com.dalsalor.stub.ApiStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Classify tab (B2): four child tabs; the tag column lists the server's tags and a click shows that tag's page. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        ApiStandIn.start();
    }

    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void tagsListAndClickShowsTagPage() {
        MainActivity main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        settle();
        main.findViewById(com.dalsalor.compat_component.R.id.ll_category).performClick();
        settle();
        Fragment classify = FragmentCache.getInstance().get(3);
        assertTrue(classify instanceof ClassifyFragment);
        View root = classify.requireView();
        assertEquals(4, ((TabLayout) root.findViewById(R.id.tab_layout)).getTabCount());

        RecyclerView tags = root.findViewById(R.id.recyclerView);
        layout(tags);
        assertTrue(tags.getAdapter().getItemCount() > 1);
        ViewPager2 details = (ViewPager2) ((View) tags.getParent()).findViewById(R.id.view_pager);
        assertEquals(0, details.getCurrentItem());
        tags.getChildAt(1).performClick();
        settle();
        assertEquals(1, details.getCurrentItem());
    }
}
