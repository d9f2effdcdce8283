package com.dalsalor.home_component;

import static com.dalsalor.Jobs.drawn;
import static com.dalsalor.Jobs.page;
import static com.dalsalor.Jobs.rows;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsalor.Jobs;
import com.dalsalor.compat_component.app.FragmentCache;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home tab: template tabs, cards, ranks and web tab; its title bar's words; the revenue centre tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        controller.pause().stop().destroy();
    }

    private MainActivity main() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    /** The address the web view inside the X5 view (its engine) last loaded. */
    private static String loaded(View x5) {
        return shadowOf((android.webkit.WebView) ((ViewGroup) x5).getChildAt(0)).getLastLoadedUrl();
    }

    /** The server's template tabs; the first lists its cards, each rank tab its own games (a row follows its download), the web tab its page. */
    @Test
    public void templateTabsCardsRanksAndWeb() throws Exception {
        Jobs.login("13800000031");
        MainActivity main = main();
        Fragment home = FragmentCache.getInstance().get(0);
        TabLayout tabs = home.requireView().findViewById(R.id.tab_layout);
        ViewPager2 pager = home.requireView().findViewById(R.id.view_pager);
        RecyclerView cards = rows(page(home.getChildFragmentManager(), pager).requireView().findViewById(R.id.rv_card));
        // a card's picture is a strip, so the screen shows the cards below it too
        assertTrue(drawn(cards), drawn(cards).contains("新人福利") && drawn(cards).contains("热门推荐"));
        // a game of a card opens its detail
        RecyclerView hotGames = cards.getChildAt(2).findViewById(R.id.rv_game);
        Jobs.tap(hotGames.getChildAt(0));
        android.app.Activity game = Jobs.started(main);
        settle();
        assertTrue(drawn(game), drawn(game).contains("王者征途") && drawn(game).contains("游戏简介"));
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        rows(cards);
        settle(); // the last card's games, bound in that layout, fade in
        String end = drawn(cards);
        assertTrue(end, end.contains("限时折扣") && end.contains("仙剑奇缘"));

        tabs.getTabAt(1).select();
        settle();
        Fragment ranks = page(home.getChildFragmentManager(), pager);
        ViewPager2 rankPager = ranks.requireView().findViewById(R.id.view_pager);
        RecyclerView hotRows = rows(page(ranks.getChildFragmentManager(), rankPager).requireView().findViewById(R.id.rv_list));
        String hot = drawn(hotRows);
        assertTrue(hot, hot.contains("王者征途") && !hot.contains("梦幻西游记"));
        // the rank tabs' words are drawn in a colour that shows
        TextView rankWord = ((TabLayout) ranks.requireView().findViewById(R.id.tab_layout)).getTabAt(1).getCustomView().findViewById(R.id.tab_text);
        assertTrue(android.graphics.Color.alpha(rankWord.getCurrentTextColor()) > 0 && drawn(rankWord).length() > 0);
        String followed = Jobs.download(hotRows.getChildAt(0));
        assertTrue(followed, followed.matches(".*%.*\\|安装"));
        ((TabLayout) ranks.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        String fresh = drawn(rows(page(ranks.getChildFragmentManager(), rankPager).requireView().findViewById(R.id.rv_list)));
        assertTrue(fresh, fresh.contains("梦幻西游记") && !fresh.contains("王者征途"));

        tabs.getTabAt(2).select();
        settle();
        View web = page(home.getChildFragmentManager(), pager).requireView().findViewById(R.id.webView);
        assertTrue(loaded(web).endsWith("/h5/homeActivity"));
    }

    /** The title bar's 充值 opens the recharge screen, its search icon the game search. */
    @Test
    public void homeWordsOpenWhatTheySay() throws Exception {
        Jobs.login("13800000001");
        MainActivity main = main();
        View root = FragmentCache.getInstance().get(0).requireView();
        TextView entry = root.findViewById(R.id.entry_view);
        assertEquals("充值", entry.getText().toString());
        Jobs.tap(entry);
        assertTrue(Jobs.started(main) instanceof RechargeActivity);
        View search = root.findViewById(R.id.iv_dialog_entry);
        assertEquals("搜索", search.getContentDescription().toString());
        Jobs.tap(search);
        GameSearchActivity searching = (GameSearchActivity) Jobs.started(main);
        settle(); // the user's 最近在玩 game is an icon-sized entry
        View recent = ((RecyclerView) searching.findViewById(com.dalsalor.game_component.R.id.rv_recent_play)).getChildAt(0);
        assertTrue(drawn(searching), drawn(searching).contains("最近在玩\n仙剑奇缘") && recent.findViewById(com.dalsalor.game_component.R.id.iv_game_icon).getWidth() < Jobs.width() / 4);
    }

    /** The revenue-centre tab shows the revenue centre's page. */
    @Test
    public void revenueCentreLoadsItsPage() {
        MainActivity main = main();
        Jobs.tap(main.findViewById(com.dalsalor.compat_component.R.id.ll_income_center));
        settle();
        View web = FragmentCache.getInstance().get(2).requireView().findViewById(R.id.webView);
        assertTrue(loaded(web), loaded(web).endsWith("/h5/revenueCenter"));
    }
}
