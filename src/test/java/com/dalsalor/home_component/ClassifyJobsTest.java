package com.dalsalor.home_component;

import static com.dalsalor.Jobs.drawn;
import static com.dalsalor.Jobs.page;
import static com.dalsalor.Jobs.rows;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.Jobs;
import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Classify tab: each tag, sort, open-test and open-server day lists its own games. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    /** The words of the game list on the page the pager of the fragment shows, read as a user scrolls it from its top to its end. */
    private static String games(Fragment host) {
        settle();
        Fragment shown = page(host.getChildFragmentManager(), host.requireView().findViewById(R.id.view_pager));
        RecyclerView list = shown.requireView().findViewById(R.id.rv_list);
        list.scrollToPosition(0);
        StringBuilder seen = new StringBuilder(drawn(rows(list)));
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, Jobs.height() / 2);
            seen.append(drawn(rows(list)));
        }
        return seen.toString();
    }

    /** Each tag, sort and calendar day lists its own games; a tag's row follows its download. */
    @Test
    public void tagsSortsAndCalendarsShowTheirOwnGames() throws Exception {
        Jobs.login("13800000031");
        MainActivity main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        settle();
        Jobs.tap(main.findViewById(com.dalsalor.compat_component.R.id.ll_category));
        settle();
        Fragment classify = FragmentCache.getInstance().get(3);
        ViewPager2 tabs = classify.requireView().findViewById(R.id.view_pager);
        Fragment tags = page(classify.getChildFragmentManager(), tabs);

        String legend = games(tags);
        assertTrue(legend, legend.indexOf("王者征途") >= 0 && legend.indexOf("王者征途") < legend.indexOf("天命传奇") && !legend.contains("仙剑奇缘"));
        RecyclerView tagGames = page(tags.getChildFragmentManager(), tags.requireView().findViewById(R.id.view_pager)).requireView().findViewById(R.id.rv_list);
        tagGames.requestLayout(); // laid out in its page again (games() laid it out window-wide), so a row's button sits at the page's end
        drawn(main);
        View second = tagGames.getChildAt(1);
        android.widget.TextView time = second.findViewById(R.id.tv_game_centre_second); // the whole open time in the tag column
        assertTrue(drawn(second), time.getText().toString().matches("\\d\\d-\\d\\d \\d\\d:\\d\\d") && drawn(second).contains(time.getText()) && time.getLayout().getEllipsisCount(0) == 0);
        String followed = Jobs.download(second);
        assertTrue(followed, followed.matches(".*%.*\\|安装"));
        Jobs.tap(tags.requireView().findViewById(R.id.sort_second));
        String newest = games(tags);
        assertTrue(newest, newest.indexOf("天命传奇") >= 0 && newest.indexOf("天命传奇") < newest.indexOf("王者征途"));
        RecyclerView tagList = rows(tags.requireView().findViewById(R.id.recyclerView));
        Jobs.tap(tagList.getChildAt(1));
        String xianxia = games(tags);
        assertTrue(xianxia, xianxia.contains("问道长生") && !xianxia.contains("王者征途"));

        ((TabLayout) classify.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        String testToday = games(page(classify.getChildFragmentManager(), tabs));
        assertTrue(testToday, testToday.contains("热血江湖行") && !testToday.contains("王者征途"));
        ((TabLayout) classify.requireView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        settle();
        Fragment servers = page(classify.getChildFragmentManager(), tabs);
        String serverToday = games(servers);
        assertTrue(serverToday, serverToday.contains("王者征途") && !serverToday.contains("热血江湖行"));
        // each of today's games opens today, and tomorrow's tomorrow, whatever day it is run
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        String tomorrow = java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        assertTrue(serverToday, serverToday.contains(today + " 10:00") && !serverToday.replace(today + " ", "").matches("(?s).*\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
        ((ViewPager2) servers.requireView().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        String serverTomorrow = games(servers);
        assertTrue(serverTomorrow, serverTomorrow.contains("天命传奇") && serverTomorrow.contains(tomorrow + " 10:00") && !serverTomorrow.contains(today));
        assertFalse(serverTomorrow.contains("王者征途"));
    }

    /** The reserve tab lists the games not yet online; reserving one from its row turns its button to 已预约; a tap on the row opens its game. */
    @Test
    public void reserveTab() throws Exception {
        Jobs.login("13800000002");
        MainActivity main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        settle();
        Jobs.tap(main.findViewById(com.dalsalor.compat_component.R.id.ll_category));
        settle();
        Fragment classify = FragmentCache.getInstance().get(3);
        ((TabLayout) classify.requireView().findViewById(R.id.tab_layout)).getTabAt(3).select();
        settle();
        RecyclerView rows = rows(page(classify.getChildFragmentManager(), classify.requireView().findViewById(R.id.view_pager)).requireView().findViewById(R.id.rv_list));
        String shown = drawn(rows);
        assertTrue(shown, shown.contains("三国战纪") && !shown.contains("王者征途") && !shown.contains("已预约"));
        Jobs.tap(rows.getChildAt(0).findViewById(R.id.download_button));
        settle();
        assertTrue(drawn(rows(rows)).contains("已预约"));
        Jobs.tap(rows.getChildAt(0));
        android.app.Activity game = Jobs.started(main);
        settle();
        assertTrue(drawn(game), game instanceof com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity && drawn(game).contains("三国战纪"));
    }
}
