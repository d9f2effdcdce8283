package com.dalsalor.home_component;

import static com.dalsalor.Jobs.drawn;
import static com.dalsalor.Jobs.rows;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.game_component.R;
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity;
import com.dalsalor.stub.ApiStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Game search: hot words first; a keyword's results page past the first page and end in the hot-word row, whose 申请游戏 asks for the game. */
@RunWith(RobolectricTestRunner.class)
public class GameSearchJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** Opens the search as the home's search icon does and searches the keyword; the result list. */
    private static RecyclerView search(String keyword) throws Exception {
        GameSearchActivity search = Jobs.route(ARouter.getInstance().build("/game/search"));
        settle();
        // the hot games are numbered in order; 搜索历史 shows only once there is a search
        assertTrue(drawn(search), drawn(search).contains("仙侠") && drawn(search).contains("1\n王者征途\n1折\n2\n三国战纪"));
        android.view.ViewGroup history = search.findViewById(R.id.label_search_history);
        assertEquals(drawn(search), history.getChildCount() > 0, drawn(search).contains("搜索历史"));
        assertFalse(drawn(search), drawn(search).contains("最近在玩")); // no user here has played a game
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        Jobs.tap(search.findViewById(R.id.tv_search));
        settle();
        return rows(search.findViewById(R.id.rv_search_result));
    }

    /** 25 games hold 首充; scrolling down brings the second page and then the hot-word row. */
    @Test
    public void resultsPagePastTheFirstPage() throws Exception {
        RecyclerView results = search("首充");
        assertTrue(drawn(results).contains("王者征途"));
        // a found game is one row with an icon's size, so a screen holds several, and no row reads a stray 交易
        assertTrue(drawn(results), results.getChildCount() >= 6 && !drawn(results).contains("交易"));
        assertTrue(results.getChildAt(0).findViewById(R.id.iv_game_logo).getWidth() < Jobs.width() / 4);
        for (int i = 0; i < 4; i++) {
            results.scrollToPosition(results.getAdapter().getItemCount() - 1);
            settle();
        }
        String end = drawn(rows(results));
        assertTrue(end, end.contains("天命传奇") && end.contains("申请游戏"));
    }

    /** Nothing found shows the hot words; 申请游戏 sends the typed name with the keyword. */
    @Test
    public void applyForAGameNotFound() throws Exception {
        Jobs.login("13800000002");
        RecyclerView results = search("星际迷航");
        String none = drawn(results);
        assertTrue(none, none.contains("没有找到想要的游戏？") && none.contains("三国"));
        Jobs.tap(results.findViewById(R.id.tv_apply));
        Dialog ask = ShadowDialog.getLatestDialog();
        settle();
        android.view.View box = ((android.view.ViewGroup) ask.findViewById(android.R.id.content)).getChildAt(0); // a white box, wide enough for its words
        assertTrue(box.getWidth() + "px", box.getBackground() != null && box.getWidth() >= 280 * box.getResources().getDisplayMetrics().density);
        ((EditText) ask.findViewById(R.id.et_content)).setText("星际迷航OL");
        Jobs.tap(ask.findViewById(R.id.tv_positive));
        settle();
        assertEquals("申请已提交", Jobs.toast());
        assertEquals("星际迷航OL", ApiStandIn.lastReceived("saveapplycontent").get("applyContent"));
        assertEquals("星际迷航", ApiStandIn.lastReceived("saveapplycontent").get("searchContent"));
    }
}
