package com.dalsalor.game_component;

import static com.dalsalor.Jobs.drawn;
import static com.dalsalor.Jobs.page;
import static com.dalsalor.Jobs.rows;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.ui.activity.AccountSellActivity;
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity;
import com.google.android.material.tabs.TabLayout;

import navigator.GameNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Game detail and its tabs, one game's open servers, gifts, each opened the way the program opens it. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    static GameDetailActivity detail(int gameId) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        GameNavigator.openGameDetail(app, gameId);
        GameDetailActivity screen = (GameDetailActivity) Jobs.started(app);
        settle();
        return screen;
    }

    /** The rows of the list of the detail's tab, after choosing it. */
    private static String tab(GameDetailActivity screen, int index, int listId) {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).select();
        settle();
        return drawn(rows(page(screen.getSupportFragmentManager(), screen.findViewById(R.id.view_pager)).requireView().findViewById(listId)));
    }

    /** Clicks the view of the row that shows the words. */
    private static void clickRow(RecyclerView list, String words, int viewId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (drawn(list.getChildAt(i)).contains(words) && list.getChildAt(i).findViewById(viewId) != null) {
                Jobs.tap(list.getChildAt(i).findViewById(viewId));
                return;
            }
        }
        throw new AssertionError(words + " is not shown: " + drawn(list));
    }

    /** The detail of the card's game with its own gift, voucher and welfare counts; its VIP price and role-trade tabs list their rows; the trade tip opens selling. */
    @Test
    public void detailTabs() throws Exception {
        GameDetailActivity sanguo = detail(103);
        String info = drawn(sanguo);
        // the info tab shows the short description whole: no 展开, and no welfare card without welfare words; no 专题 of other games
        assertTrue(info, info.contains("三国战纪") && info.contains("三国题材") && !info.contains("展开") && !info.contains("专题"));
        assertEquals("1 0 0", ((TextView) sanguo.findViewById(R.id.tv_game_gift_value)).getText() + " "
                + ((TextView) sanguo.findViewById(R.id.tv_game_voucher_value)).getText() + " " + ((TextView) sanguo.findViewById(R.id.tv_game_welfare_value)).getText());
        Jobs.login("13800000001");
        GameDetailActivity screen = detail(101);
        assertTrue(drawn(screen).contains("专题"));
        View cover = ((RecyclerView) screen.findViewById(R.id.rv_game_recommend)).getChildAt(0).findViewById(R.id.iv_game_cover); // 相关推荐 shows each game's icon icon-sized
        assertTrue(cover.getWidth() + "x" + cover.getHeight(), cover.getWidth() < Jobs.width() / 4 && cover.getWidth() == cover.getHeight());
        String vip = tab(screen, 1, R.id.rv_game_vip_table);
        assertTrue(vip, vip.contains("VIP3") && vip.contains("￥9.8"));
        String trade = tab(screen, 2, R.id.rv_game_transaction);
        assertTrue(trade, trade.contains("满级战士 全套神装 送坐骑") && trade.contains("¥388.0") && !trade.contains("五星卡组齐全"));
        View tip = screen.findViewById(R.id.tv_tip);
        assertTrue(drawn(tip).contains("出售"));
        Jobs.tap(tip);
        assertTrue(Jobs.started(screen) instanceof AccountSellActivity);
    }

    /** One game's open-server list (/game/open_server, as its caller routes it) draws that game's servers; another game's detail shows its server, and its 更多 opens its list. */
    @Test
    public void gameOpenServerList() throws Exception {
        Activity screen = Jobs.route(ARouter.getInstance().build("/game/open_server").withInt("gameId", 101).withString("gameName", "王者征途"));
        settle();
        String servers = drawn(screen);
        assertTrue(servers, servers.contains("开服表") && servers.contains("双线1服") && servers.contains("双线2服") && !servers.contains("仙缘1服"));
        Jobs.login("13800000001");
        GameDetailActivity xianjian = detail(102);
        assertTrue(drawn(xianjian), drawn(xianjian.findViewById(R.id.layout_game_open_server)).contains("仙缘1服\n预约"));
        // the server's 预约 books its opening reminder, and the detail then says so
        Jobs.tap(xianjian.findViewById(R.id.tv_reverse_server));
        settle();
        assertTrue(drawn(xianjian), drawn(xianjian.findViewById(R.id.layout_game_open_server)).contains("仙缘1服\n已预约"));
        Jobs.tap(xianjian.findViewById(R.id.tv_game_open_server_more));
        Activity list = Jobs.started(xianjian);
        settle();
        assertTrue(drawn(list), drawn(list).contains("仙缘1服") && !drawn(list).contains("双线1服"));
        // one server, one time, on the day it is run: the detail, its list and the schedule's 今日 tab
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        assertTrue(drawn(xianjian), drawn(xianjian.findViewById(R.id.layout_game_open_server)).contains(today + " 14:00 仙缘1服"));
        assertTrue(drawn(list), drawn(list).contains(today + " 14:00\n仙缘1服"));
        com.dalsalor.compat_component.mvp.ui.activity.GameOpenServerActivity schedule = Jobs.route(ARouter.getInstance().build("/open_server_compat/list"));
        settle();
        String shown = drawn(rows((RecyclerView) schedule.fragments.get(0).getView().findViewById(R.id.rv_list)));
        assertTrue(shown, shown.contains("仙缘1服\n14:00"));
    }

    /** From the detail's gift entry, a user receives a code of the gift, once; my gifts shows it; another user gets another code. */
    @Test
    public void receiveGiftOnceAndMyGifts() throws Exception {
        String first = receive("13800000002");
        Activity mine = Jobs.route(ARouter.getInstance().build("/gift/my_gift_list"));
        settle();
        assertTrue(drawn(mine).contains("我的礼包"));
        String gifts = drawn(rows(mine.findViewById(com.dalsalor.gift_component.R.id.rv_gift)));
        assertTrue(gifts, gifts.contains(first) && !gifts.contains("XJQY-3P9L-A1"));
        String second = receive("13800000003");
        assertTrue(second.startsWith("WZZT-NEW") && !second.equals(first));
    }

    /** Receives 王者征途's 新手礼包 from its gift list as the user; the code the dialog shows. A second try is refused, and so is its VIP3 gift. */
    private static String receive(String phone) throws Exception {
        Jobs.login(phone);
        GameDetailActivity game = detail(101);
        Jobs.tap(game.findViewById(R.id.layout_game_gift));
        Activity list = Jobs.started(game);
        settle();
        RecyclerView rows = rows(list.findViewById(com.dalsalor.gift_component.R.id.rv_gift));
        for (int i = 0; i < rows.getChildCount(); i++) { // the VIP gift's row shows its VIP mark
            assertTrue(!drawn(rows.getChildAt(i)).contains("VIP3可领") || rows.getChildAt(i).findViewById(com.dalsalor.gift_component.R.id.iv_vip).getWidth() > 0);
        }
        clickRow(rows, "新手礼包", com.dalsalor.gift_component.R.id.tv_receive);
        settle();
        String code = drawn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(code, code.contains("WZZT-NEW") && code.contains("确定"));
        android.widget.Button ok = ShadowDialog.getLatestDialog().findViewById(com.dalsalor.gift_component.R.id.btn_action); // in a padded box, 确定 in the app's blue
        assertTrue(ok.getLeft() > 0 && ok.getBackgroundTintList() == null && ok.getBackground() != null);
        com.dalsalor.Looping.await(() -> drawn(rows(rows)).matches("(?s).*新手礼包\n[^\n]*\n已领\n.*")); // the row reads 已领 at once
        assertTrue(drawn(rows), drawn(rows).matches("(?s).*新手礼包\n[^\n]*\n已领\n.*"));
        clickRow(rows, "新手礼包", com.dalsalor.gift_component.R.id.tv_receive);
        settle();
        assertEquals("您已领取过该礼包", Jobs.toast());
        clickRow(rows, "VIP专属礼包", com.dalsalor.gift_component.R.id.tv_receive);
        settle();
        assertEquals("VIP等级不足，无法领取该礼包", Jobs.toast());
        return code.substring(code.indexOf("WZZT-NEW"), code.indexOf("WZZT-NEW") + 14);
    }

    /** A follow gift of a game the user doesn't follow opens that game's detail instead. */
    @Test
    public void followGiftOpensItsGame() throws Exception {
        Activity list = Jobs.route(ARouter.getInstance().build("/gift/game_gift_list").withInt("gameId", 103).withString("gameName", "三国战纪"));
        settle();
        clickRow(rows(list.findViewById(com.dalsalor.gift_component.R.id.rv_gift)), "关注礼包", com.dalsalor.gift_component.R.id.tv_receive);
        assertEquals("未关注此游戏无法领取礼包", Jobs.toast());
        Activity game = Jobs.started(list);
        settle();
        assertTrue(drawn(game).contains("三国战纪"));
    }

    /** The gift detail asked for is the one shown; receiving logged out asks to log in; logged in, 领取 on the detail asks a user with fan accounts which one, and gives a code; a gift whose codes are gone reads 已领完. */
    @Test
    public void giftDetailAndLoggedOut() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AppParamsUtils.loginOut(app);
        GameNavigator.openGiftDetail(app, 8002);
        Activity detail = Jobs.started(app);
        settle();
        String shown = drawn(detail);
        assertTrue(shown, shown.contains("VIP专属礼包") && !shown.contains("新手礼包") && !shown.contains("礼包已经领完了"));
        Activity list = Jobs.route(ARouter.getInstance().build("/gift/game_gift_list").withInt("gameId", 102).withString("gameName", "仙剑奇缘"));
        settle();
        clickRow(rows(list.findViewById(com.dalsalor.gift_component.R.id.rv_gift)), "充值礼包", com.dalsalor.gift_component.R.id.tv_receive);
        settle();
        assertTrue(Jobs.started(list).getClass().getSimpleName().contains("Login"));
        for (String phone : new String[] {"13800000031", "13800000032"}) { // they receive 充值礼包's last two codes
            Jobs.login(phone);
            Activity gifts = Jobs.route(ARouter.getInstance().build("/gift/game_gift_list").withInt("gameId", 102).withString("gameName", "仙剑奇缘"));
            settle();
            clickRow(rows(gifts.findViewById(com.dalsalor.gift_component.R.id.rv_gift)), "充值礼包", com.dalsalor.gift_component.R.id.tv_receive);
            settle();
        }
        Jobs.login("13800000002");
        Activity gone = Jobs.route(ARouter.getInstance().build("/gift/game_gift_list").withInt("gameId", 102).withString("gameName", "仙剑奇缘"));
        settle();
        RecyclerView goneRows = rows(gone.findViewById(com.dalsalor.gift_component.R.id.rv_gift));
        String none = drawn(goneRows);
        assertTrue(none, none.contains("充值礼包") && none.contains("已领完"));
        for (int i = 0; i < goneRows.getChildCount(); i++) { // 已领完 reads in white on its greyed button
            TextView receive = goneRows.getChildAt(i).findViewById(com.dalsalor.gift_component.R.id.tv_receive);
            assertTrue(receive == null || !receive.getText().toString().startsWith("已领") || receive.getBackground() != null && receive.getCurrentTextColor() == android.graphics.Color.WHITE);
        }

        for (String phone : new String[] {"13800000004", "13800000031"}) { // a new user has no fan account and gets the code at once; 阿澈 picks one of his
            Jobs.login(phone);
            GameNavigator.openGiftDetail(app, 8001);
            Activity gift = Jobs.started(app);
            settle();
            Jobs.tap(gift.findViewById(com.dalsalor.gift_component.R.id.btn_commit));
            settle();
            if (phone.endsWith("31")) {
                androidx.appcompat.app.AlertDialog accounts = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
                assertTrue(drawn(Jobs.laidOut(accounts.getWindow().getDecorView())).contains("buff_fan_02（BUFF）"));
                accounts.getListView().performItemClick(accounts.getListView().getChildAt(1), 1, 1);
                settle();
            }
            assertTrue(drawn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("WZZT-NEW"));
        }
    }
}
