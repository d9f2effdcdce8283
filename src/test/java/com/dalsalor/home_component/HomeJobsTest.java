package com.dalsalor.home_component;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.home_component.ui.fragment.home.HomeFragment;
import com.dalsalor.stub.ApiStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home tab (B1): the template tabs come from the server and the first tab lists its cards, banner first; the banner turns its pages while the tab is shown. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        ApiStandIn.start();
    }

    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    @Test
    public void templateTabsShowCardListWithBanner() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Fragment home = FragmentCache.getInstance().get(0);
        assertTrue(home instanceof HomeFragment);
        View root = home.requireView();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        ViewPager2 pager = root.findViewById(R.id.view_pager);
        assertTrue(tabs.getTabCount() > 1);
        assertEquals(tabs.getTabCount(), pager.getAdapter().getItemCount());

        RecyclerView cards = root.findViewById(R.id.rv_card);
        assertNotNull(cards);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1080, 1920);
        assertTrue(cards.getAdapter().getItemCount() > 1);
        View banner = cards.getChildAt(0).findViewById(R.id.view_pager_banner);
        controller.pause().resume();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, ((ViewPager2) ((android.view.ViewGroup) banner).getChildAt(0)).getCurrentItem());
    }
}
