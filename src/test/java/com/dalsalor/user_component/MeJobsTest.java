package com.dalsalor.user_component;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.stub.ApiStandIn;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Me tab (D1: user card and action grid) and its my-games pages (D2). */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        ApiStandIn.start();
    }

    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private View openMe() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        MainActivity main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        settle();
        main.findViewById(com.dalsalor.compat_component.R.id.ll_me).performClick();
        settle();
        Fragment me = FragmentCache.getInstance().get(1);
        return me.requireView();
    }

    /** D1: the signed-in user's card shows the nickname; the info page lists the common actions in a grid. */
    @Test
    public void userCardAndActionGrid() throws Exception {
        View me = openMe();
        assertEquals("小明", ((TextView) me.findViewById(R.id.tv_nickname)).getText().toString());
        ViewPager2 pages = me.findViewById(R.id.view_pager);
        assertEquals(2, ((TabLayout) me.findViewById(R.id.tab_layout)).getTabCount());
        pages.setCurrentItem(1, false);
        settle();
        RecyclerView actions = laidOut(me, R.id.rv_common_function);
        assertTrue(actions.getAdapter().getItemCount() > 4);
    }

    /** D2: my games has four tabs; installed lists the user's games, reserved the reserved ones. */
    @Test
    public void myGamesTabs() throws Exception {
        View me = openMe();
        TabLayout gameTabs = (TabLayout) ((View) me.findViewById(R.id.tab_bg_container).getParent()).findViewById(R.id.tab_layout);
        assertEquals(4, gameTabs.getTabCount());
        assertTrue(laidOut(me, R.id.rv_game_reserved).getAdapter().getItemCount() > 0);
        gameTabs.getTabAt(2).select();
        settle();
        assertTrue(laidOut(me, R.id.rv_game).getAdapter().getItemCount() > 0);
    }
}
