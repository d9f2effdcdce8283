package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.compat_component.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/** A game's welfare lists, each row opening its detail, on the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WelfareRoutesJobsTest {

    /** The titles of game 101's welfare details, by welfare id. */
    static final Map<Integer, String> TITLES = new HashMap<>();

    @BeforeClass
    public static void startStandIn() throws Exception {
        Jobs.standIn();
        TITLES.put(901, "王者征途单日充值返利");
        TITLES.put(902, "王者征途开服冲级");
        TITLES.put(903, "王者征途累充送礼");
    }

    /** Taps each row of the list that opens a screen, and checks the welfare detail it opens shows that welfare; answers how many did. */
    static int openEachRow(Activity from, RecyclerView list) throws Exception {
        int opened = 0;
        for (int i = 0; i < Jobs.rows(list).getChildCount(); i++) {
            Jobs.tap(Jobs.rows(list).getChildAt(i));
            Intent next = org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity();
            if (next != null) {
                Activity detail = Jobs.started(from);
                settle();
                assertEquals(RebateInfoActivity.class, detail.getClass());
                String shown = Jobs.drawn(detail);
                assertTrue(shown, shown.contains(TITLES.get(next.getIntExtra("welfareId", 0))));
                opened++;
            }
        }
        return opened;
    }

    /** The game's welfare rows come grouped under one header per activity type, and each opens its detail; a row reads applied only for a user who applied to it; the title bar's back mark closes the screen. */
    @Test
    public void gameWelfareList() throws Exception {
        WelfareListActivity screen = Jobs.route(ARouter.getInstance().build("/welfare_compat/game_welfare").withInt("key_game_id", 101));
        settle();
        RecyclerView list = screen.welfareRv;
        String rows = Jobs.drawn(Jobs.rows(list));
        assertTrue(rows, rows.contains("充值返利") && rows.contains("开服活动") && rows.contains("开服七天冲级奖励"));
        assertTrue(rows, rows.contains("极速发放") && !rows.contains("已参与"));
        String types = Jobs.drawn(screen.welfareTypeRv); // the types sit side by side, the second one on screen too
        assertTrue(types, types.startsWith("充值返利\n") && types.contains("开服活动"));
        assertEquals(3, openEachRow(screen, list));
        Jobs.login("13800000001");
        WelfareListActivity mine = Jobs.route(ARouter.getInstance().build("/welfare_compat/game_welfare").withInt("key_game_id", 101));
        settle();
        String applied = Jobs.drawn(Jobs.rows(mine.welfareRv));
        assertTrue(applied, applied.contains("已参与\n开服七天冲级奖励") && applied.contains("已参与\n累计充值满500元送礼包") && !applied.contains("已参与\n单日充值满100元"));
        WelfareListActivity xianjian = Jobs.route(ARouter.getInstance().build("/welfare_compat/game_welfare").withInt("key_game_id", 102));
        settle();
        assertTrue(Jobs.drawn(Jobs.rows(xianjian.welfareRv)).contains("单日充值满100元 返10%平台币")); // its own content, not another game's
        android.widget.ImageView back = xianjian.findViewById(R.id.title_backImgV); // 游戏福利's title bar has a back mark, which closes the screen
        assertTrue(Jobs.drawn(xianjian), Jobs.drawn(xianjian).startsWith("游戏福利\n") && back.getDrawable() != null);
        Jobs.tap(back);
        assertTrue(xianjian.isFinishing());
    }

    /** One game's welfare lists that game's activities, each row opening its detail; a user who applied, back on the screen, sees 已参与 on the welfares they applied to. */
    @Test
    public void oneGamesWelfare() throws Exception {
        ActivityController<NewWelfareActActivity> opened = Robolectric.buildActivity(NewWelfareActActivity.class, new Intent().putExtra("gameId", 101)).setup();
        NewWelfareActActivity screen = opened.get();
        settle();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        String rows = Jobs.drawn(Jobs.rows(list));
        assertTrue(rows, rows.contains("累计充值满500元送礼包") && rows.contains("极速发放") && !rows.contains("已参与"));
        assertEquals(3, openEachRow(screen, list));
        Jobs.login("13800000001");
        opened.pause().resume();
        settle();
        String applied = Jobs.drawn(Jobs.rows(list));
        assertTrue(applied, applied.contains("已参与\n开服七天冲级奖励") && applied.contains("已参与\n累计充值满500元送礼包") && !applied.contains("已参与\n单日充值满100元"));
    }
}
