package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Jobs.drawn;
import static com.dalsalor.Jobs.rows;
import static com.dalsalor.Jobs.started;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.dialog.DialogSelectAccount;
import com.dalsalor.compat_component.mvp.ui.dialog.DrawResultDialog;
import com.dalsalor.compat_component.mvp.ui.dialog.TaskReceiveDialog;
import com.dalsalor.compat_component.mvp.ui.fragment.BlindBoxTaskListsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Classification tags, one game's servers, the blind box, its draw, rules, prizes and tasks. */
@RunWith(RobolectricTestRunner.class)
public class TopicsJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** The blind-box home of an activity, opened by its route as the task page is. */
    static LotteryMainActivity blindBox(String actId) throws Exception {
        LotteryMainActivity home = Jobs.route(ARouter.getInstance().build(route.RoutePaths.TASK_PAGE).withString("actId", actId));
        settle();
        return home;
    }

    /** No caller in the program; the tags come as chips under the page's title; a chip hands back its tag id. */
    @Test
    public void classifyTags() {
        ClassifyWholeActivity screen = Robolectric.buildActivity(ClassifyWholeActivity.class).setup().get();
        settle();
        assertTrue(drawn(screen), drawn(screen).startsWith("全部分类\n传奇\n仙侠\n卡牌"));
        Jobs.tap(screen.olTag.getChildAt(1));
        assertEquals(12, org.robolectric.Shadows.shadowOf(screen).getResultIntent().getIntExtra("categoryId", 0));
    }

    /** No caller in the program; one game's open-server list shows that game's servers, today's first. */
    @Test
    public void gameOpenServers() {
        NewOpenSerActActivity screen = Robolectric.buildActivity(NewOpenSerActActivity.class, new Intent().putExtra("gameId", 101)).setup().get();
        settle();
        String shown = drawn(screen);
        assertTrue(shown, shown.contains("今日\n双线1服\n10:00") && shown.contains("双线3服") && !shown.contains("仙缘1服"));
    }

    /** The blind box shows the box in view with its prizes, the user's props and the barrage; the get-props button opens its tasks. */
    @Test
    public void blindBoxHome() throws Exception {
        Jobs.login("13923000003");
        LotteryMainActivity home = blindBox("7");
        String shown = drawn(home);
        assertTrue(shown, shown.contains("88元代金券\n王者征途礼包码") && shown.contains("用户8866开出了88元代金券")
                && shown.contains("我的奖品\n获取道具\n活动规则") && shown.contains("开盒"));
        assertEquals("1", home.boxPriceTv.getText().toString());
        assertEquals("2", home.userPriceTv.getText().toString());
        TextView firstPrize = home.prizeListRv.getChildAt(0).findViewById(R.id.prize_name_tv); // the prizes' names stand apart
        assertTrue(home.prizeListRv.getChildAt(1).findViewById(R.id.prize_name_tv).getLeft() + home.prizeListRv.getChildAt(1).getLeft()
                > firstPrize.getRight() + home.prizeListRv.getChildAt(0).getLeft());
        Jobs.tap(home.getToolsIv);
        BlindBoxTaskDetailsActivity tasks = (BlindBoxTaskDetailsActivity) started(home);
        assertEquals("7", tasks.actId);
    }

    /**
     * The draw's video plays to its end and then shows a prize of the box; its result dialog
     * opens the box again (while props last) and then leads to my prizes, which list both; a
     * prize just drawn is claimed once.
     */
    @Test
    public void drawShowsPrizeOfTheBox() throws Exception {
        Jobs.login("13923000006");
        LotteryMainActivity home = blindBox("7");
        Jobs.tap(home.openBoxIv);
        settle();
        LotteryDrawActivity draw = (LotteryDrawActivity) started(home);
        Jobs.tap(draw.openBoxView);
        settle();
        settle();
        assertEquals(View.VISIBLE, draw.drawResultLayout.getVisibility());
        String prize = draw.prizeNameTv.getText().toString();
        assertTrue(prize, prize.equals("88元代金券") || prize.equals("王者征途礼包码"));
        DrawResultDialog result = (DrawResultDialog) ShadowDialog.getLatestDialog();
        assertEquals(prize + "\n去领取\n再开一次\n", drawn(result.getWindow().getDecorView()).replaceFirst("^[^\n]*\n", ""));
        Jobs.tap(result.confirmTv);
        settle();
        settle();
        DrawResultDialog again = (DrawResultDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != result && again.isShowing() && !result.isShowing());
        String second = again.prizeNameTv.getText().toString();
        Jobs.tap(again.confirmTv);
        settle();
        assertEquals("道具不足，去做任务领取吧", Jobs.toast());
        assertTrue(again.isShowing());
        Jobs.tap(again.cancelTv);
        LotteryRecordActivity prizes = (LotteryRecordActivity) started(draw);
        settle();
        assertTrue(draw.isFinishing());
        assertEquals(second + "\n领取\n" + prize + "\n领取\n", drawnRows(prizes.prizeRv));
        // the prize just drawn is claimed once
        Jobs.tap(rows(prizes.prizeRv).getChildAt(0).findViewById(R.id.prize_receive_tv));
        settle();
        assertEquals(second + "\n已领取\n" + prize + "\n领取\n", drawnRows(prizes.prizeRv));
        Jobs.tap(rows(prizes.prizeRv).getChildAt(0).findViewById(R.id.prize_receive_tv));
        settle();
        assertEquals("奖品已领取", Jobs.toast());
    }

    /** Without props the box does not open. */
    @Test
    public void noPropsNoDraw() throws Exception {
        Jobs.login("13923000008");
        LotteryMainActivity home = blindBox("7");
        Jobs.tap(home.openBoxIv);
        settle();
        assertEquals("道具不足，去做任务领取吧", Jobs.toast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(home).getNextStartedActivity());
    }

    /** The rules are those of the blind box's own activity. */
    @Test
    public void lotteryRules() throws Exception {
        LotteryMainActivity home = blindBox("8");
        Jobs.tap(home.activityDescribeIv);
        LotteryDescribeActivity rules = (LotteryDescribeActivity) started(home);
        settle();
        assertTrue(drawn(rules), drawn(rules).contains("珍宝盲盒每周五上新，开出的道具发到所选游戏账号。"));
    }

    /** The user's prizes, opened from the blind box. */
    static LotteryRecordActivity prizes(String phone) throws Exception {
        Jobs.login(phone);
        LotteryMainActivity home = blindBox("7");
        Jobs.tap(home.myPrizeIv);
        LotteryRecordActivity prizes = (LotteryRecordActivity) started(home);
        settle();
        return prizes;
    }

    /** My prizes are my own; a prize is claimed once, its row then says so. */
    @Test
    public void myPrizesClaimOnce() throws Exception {
        LotteryRecordActivity prizes = prizes("13923000004");
        assertEquals("满50减5代金券\n领取\n仙剑奇缘礼包码\n领取\n", drawnRows(prizes.prizeRv));
        Jobs.tap(rows(prizes.prizeRv).getChildAt(0).findViewById(R.id.prize_receive_tv));
        settle();
        assertEquals("领取成功", Jobs.toast());
        assertEquals("满50减5代金券\n已领取\n仙剑奇缘礼包码\n领取\n", drawnRows(prizes.prizeRv));
        Jobs.tap(rows(prizes.prizeRv).getChildAt(0).findViewById(R.id.prize_receive_tv));
        settle();
        assertEquals("奖品已领取", Jobs.toast());
        // a gift code claimed shows its code, which its button copies
        Jobs.tap(rows(prizes.prizeRv).getChildAt(1).findViewById(R.id.prize_receive_tv));
        settle();
        android.app.Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(drawn(code.getWindow().getDecorView()), drawn(code.getWindow().getDecorView()).contains("奖品码：XJ2026\n复制奖品码"));
        Jobs.tap(code.findViewById(R.id.copy_layout));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) prizes.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("XJ2026", clipboard.getText().toString());
        Jobs.tap(code.findViewById(R.id.dialog_close_iv));
        assertFalse(code.isShowing());
    }

    /** A props prize goes to the game account the user picks among their own. */
    @Test
    public void propsPrizeToPickedAccount() throws Exception {
        LotteryRecordActivity prizes = prizes("13800000031");
        Jobs.tap(rows(prizes.prizeRv).getChildAt(0).findViewById(R.id.prize_receive_tv));
        settle();
        DialogSelectAccount pick = (DialogSelectAccount) ShadowDialog.getLatestDialog();
        assertEquals("选择领取账号\nbuff_fan_01\n最近登录\n阿澈 - 双线1服\nbuff_fan_02\n阿澈 - 双线2服\n输入新账号\n取消\n确定\n", drawn(pick.getWindow().getDecorView()));
        Jobs.tap(rows(pick.accountRv).getChildAt(1));
        Jobs.tap(pick.confirmTv);
        settle();
        assertEquals("buff_fan_02(10002_1_0)", com.dalsalor.stub.ApiStandIn.lastReceived("receiveLotteryPrize").get("account"));
        assertEquals("王者征途坐骑\n", drawn(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertEquals("王者征途坐骑\n已领取\n", drawnRows(prizes.prizeRv));
        Jobs.tap(rows(prizes.prizeRv).getChildAt(0).findViewById(R.id.prize_receive_tv)); // claimed, it asks for no account
        settle();
        assertEquals("奖品已领取", Jobs.toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogSelectAccount);
    }

    /** The tasks are reached from the blind box; signing in changes its state and props; a game-reservation task leads back to the blind box. */
    @Test
    public void blindBoxTasks() throws Exception {
        Jobs.login("13923000005");
        LotteryMainActivity home = blindBox("7");
        Jobs.tap(home.getToolsIv);
        BlindBoxTaskDetailsActivity tasks = (BlindBoxTaskDetailsActivity) started(home);
        settle();
        assertTrue(((android.widget.ImageView) tasks.ivBack).getDrawable() != null); // the back mark
        int today = java.time.LocalDate.now().getDayOfWeek().getValue() - 1; // a new user signed in on no day; today's weekday is marked
        String marked = "";
        for (com.dalsalor.compat_component.mvp.model.entity.BlindBoxDayEntity day : tasks.taskDetails.getDayList()) {
            assertEquals(0, day.getStatus());
            marked += day.getIsToday() == 1 ? day.getDayName() : "";
        }
        assertEquals("周" + "一二三四五六日".charAt(today), marked);
        View dayPage = ((BlindBoxTaskListsFragment) tasks.pagerAdapter.getItem(0)).getView();
        assertTrue(dayPage.getParent() == tasks.mViewpager);
        RecyclerView dayTasks = dayPage.findViewById(R.id.rv_task);
        assertTrue(drawn(tasks), drawn(tasks).contains("立即签到") && drawn(rows(dayTasks)).contains("预约游戏\n"));
        // each task reads its VIP mark, reward and tip apart; the props' count stands apart from 支付明细
        assertTrue(drawn(dayTasks), drawn(dayTasks).contains("每日实付\nVIP\nx1+1\n当日实付满6元可领\n"));
        assertEquals("去完成", ((TextView) dayTasks.getChildAt(0).findViewById(R.id.tv_sub)).getText().toString()); // a new user has not paid
        View vip = dayTasks.getChildAt(0).findViewById(R.id.tv_vip);
        assertTrue(vip.getLeft() + vip.getPaddingLeft() > dayTasks.getChildAt(0).findViewById(R.id.tv_task_name).getRight());
        assertTrue(tasks.tvPayDetails.getLeft() > tasks.tvHigh.getRight());
        Jobs.tap(tasks.tvPayDetails); // the paid amounts, closed by their close mark
        settle();
        assertEquals("当日实付：0元\n累计实付：0元\n", drawn(tasks.payDialog.getWindow().getDecorView()));
        assertTrue(tasks.payDialog.dayTv.getLineCount() == 1 && TradeJobsTest.iconSized(tasks.payDialog.closeIv));
        Jobs.tap(tasks.payDialog.closeIv);
        assertFalse(tasks.payDialog.isShowing());
        assertEquals("0", tasks.tvLower.getText().toString());
        Jobs.tap(tasks.btnSubmit);
        settle();
        assertEquals("1个抽奖道具", tasks.receiveDialog.numTv.getText().toString());
        assertTrue(tasks.receiveDialog.rootView.getBackground() != null && tasks.receiveDialog.rootView.getWidth() > Jobs.width() / 2); // a card, not words over the dimmed screen
        assertEquals("已签到", tasks.btnSubmit.getText().toString());
        assertEquals(1, tasks.taskDetails.getDayList().get(today).getStatus());
        assertFalse(tasks.btnSubmit.isEnabled());
        assertEquals("1", tasks.tvLower.getText().toString());

        View reserve = rows(dayTasks).getChildAt(1);
        assertEquals("预约游戏", ((TextView) reserve.findViewById(R.id.tv_task_name)).getText().toString());
        Jobs.tap(reserve.findViewById(R.id.tv_sub));
        TaskReceiveDialog dialog = (TaskReceiveDialog) ShadowDialog.getLatestDialog();
        assertTrue(drawn(dialog.getWindow().getDecorView()), drawn(dialog.getWindow().getDecorView()).contains("取消\n前往预约游戏\n")
                && TradeJobsTest.iconSized(dialog.ivTaskAward));
        Jobs.tap(dialog.confirmTv);
        LotteryMainActivity again = (LotteryMainActivity) started(tasks);
        settle();
        assertFalse(again.isFinishing());
        assertEquals("1", again.userPriceTv.getText().toString());
        // the limit-time tab lists its task with its tip
        Jobs.tap(tasks.tabLayout.getTabAt(1).view);
        assertEquals(1, tasks.mViewpager.getCurrentItem());
        View limit = rows((RecyclerView) ((BlindBoxTaskListsFragment) tasks.pagerAdapter.getItem(1)).getView().findViewById(R.id.rv_task)).getChildAt(0);
        assertEquals("限时下载", ((TextView) limit.findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals("下载任意游戏可领", ((TextView) limit.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals("去完成", ((TextView) limit.findViewById(R.id.tv_sub)).getText().toString());
    }

    /** A coupon bought today with platform coin shows in the buyer's 支付明细 and makes 每日实付 claimable, then 已领取. */
    @Test
    public void paidTaskClaimed() throws Exception {
        Jobs.login(WelfareJobsTest.PLAYER);
        BuyVoucherConfirmActivity buy = Jobs.route(ARouter.getInstance().build("/voucher_compat/buy_voucher_confirm").withInt("couponId", 401));
        settle();
        Jobs.tap(buy.tvCommit);
        settle();
        buy.payMethodPopup.selectPayType(6);
        Jobs.tap(buy.payMethodPopup.getContentView().findViewById(R.id.btn_pay));
        ((EditText) buy.passwordView.findViewById(R.id.payview)).setText("123456");
        settle();
        LotteryMainActivity home = blindBox("7");
        Jobs.tap(home.getToolsIv);
        BlindBoxTaskDetailsActivity tasks = (BlindBoxTaskDetailsActivity) started(home);
        settle();
        Jobs.tap(tasks.tvPayDetails);
        settle();
        assertEquals("当日实付：6.9元\n累计实付：6.9元\n", drawn(tasks.payDialog.getWindow().getDecorView()));
        Jobs.tap(tasks.payDialog.closeIv);
        RecyclerView dayTasks = ((BlindBoxTaskListsFragment) tasks.pagerAdapter.getItem(0)).getView().findViewById(R.id.rv_task);
        assertTrue(drawn(rows(dayTasks)), drawn(dayTasks).startsWith("每日实付\nVIP\nx1+1\n当日实付满6元可领\n领取\n"));
        Jobs.tap(dayTasks.getChildAt(0).findViewById(R.id.tv_sub));
        settle();
        Jobs.tap(home.getToolsIv); // the tasks again: an earlier test's screen, still subscribed, may have sent the claim first
        BlindBoxTaskDetailsActivity again = (BlindBoxTaskDetailsActivity) started(home);
        settle();
        dayTasks = ((BlindBoxTaskListsFragment) again.pagerAdapter.getItem(0)).getView().findViewById(R.id.rv_task);
        assertTrue(drawn(rows(dayTasks)), drawn(dayTasks).startsWith("每日实付\nVIP\nx1+1\n当日实付满6元可领\n已领取\n"));
        assertEquals("1", again.tvHigh.getText().toString());
    }

    /** The words of the prize rows, laid out. */
    static String drawnRows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        RecyclerView laid = rows(list);
        for (int i = 0; i < laid.getChildCount(); i++) {
            View row = laid.getChildAt(i);
            if (row.findViewById(R.id.prize_name_tv) != null) {
                out.append(((TextView) row.findViewById(R.id.prize_name_tv)).getText()).append('\n')
                        .append(((TextView) row.findViewById(R.id.prize_receive_tv)).getText()).append('\n');
            }
        }
        return out.toString();
    }
}
