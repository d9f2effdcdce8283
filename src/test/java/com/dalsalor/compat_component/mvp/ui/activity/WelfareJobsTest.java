package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.dalsalor.stub.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The welfare and coupon screens and my vouchers, each from its route or the click that opens it. */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    /** The user of the stand-in with applications, a game account, coupon purchases and a pay password. */
    static final String PLAYER = "13800000009";

    @BeforeClass
    public static void startStandIn() throws Exception {
        Jobs.standIn();
    }

    /**
     * ButterKnife's click debounce is static and re-arms from a main-looper message; a test that
     * ended right after a click (its looper reset) leaves it disarmed for the next one.
     */
    @Before
    public void armClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The words of a list's rows, laid out. */
    static String rowsOf(View list) {
        return Jobs.drawn(Jobs.rows((RecyclerView) list));
    }

    /** Each tab lists the user's applications of its state, and each row opens its application's detail. */
    @Test
    public void rebateRecordsByState() throws Exception {
        Jobs.login(PLAYER);
        RebateListActivity screen = Jobs.route(ARouter.getInstance().build("/welfare_compat/list"));
        settle();
        String[][] tabs = {{"王者征途充值返利", "三国战纪充值返利", "热血江湖行充值返利"}, {"梦幻西游记充值返利"}, {"问道长生充值返利"},
                {"仙剑奇缘充值返利", "星际战舰充值返利"}, {"热血江湖行充值返利"}, {"三国战纪充值返利"}};
        for (int tab = 0; tab < tabs.length; tab++) {
            screen.tabLayout.getTabAt(tab).select();
            settle();
            screen.vp.computeScroll(); // the frame that ends the pager's slide to the tab's page (Robolectric draws none)
            String rows = rowsOf(screen.fragments.get(tab).getView().findViewById(R.id.rv_list));
            for (String title : tabs[tab]) {
                assertTrue(tab + ": " + rows, rows.contains(title));
            }
            assertEquals(tab + ": " + rows, tab == 0, rows.contains("梦幻西游记") && rows.contains("问道长生"));
            assertTrue(rows, tab != 3 || rows.contains("仙剑奇缘充值返利\n仙剑奇缘 (安卓)") && rows.contains("单日充值满100元仙剑奇缘礼包×1") // each row's game and own content
                    && rows.contains("星际战舰充值返利\n星际战舰 (安卓)") && rows.contains("单日充值满100元星际战舰礼包×1"));
        }
        screen.tabLayout.getTabAt(0).select();
        settle();
        screen.vp.computeScroll();
        RecyclerView all = Jobs.rows(screen.fragments.get(0).getView().findViewById(R.id.rv_list));
        for (int i = 0; i < screen.allListFragment.adapter.getData().size(); i++) {
            TextView title = all.getChildAt(i).findViewById(R.id.tv_title);
            Jobs.tap(all.getChildAt(i));
            JoinRebateInfoActivity detail = (JoinRebateInfoActivity) Jobs.started(screen);
            settle();
            String shown = Jobs.drawn(detail);
            assertTrue(shown, shown.contains(title.getText()) && shown.contains("游戏内邮件发放"));
        }
        // 重新申请 on the turned-down row opens the form with its account, found; sent again, it waits for the platform
        RebateListActivity records = Jobs.route(ARouter.getInstance().build("/welfare_compat/list").withInt("select", 5));
        settle();
        TextView reapply = Jobs.rows(records.fragments.get(5).getView().findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.btn_recharge);
        assertEquals("重新申请", reapply.getText().toString());
        View line = (View) reapply.getParent(); // 联系客服 inside the row, the order number whole
        assertTrue(Jobs.drawn(line), line.findViewById(R.id.btn_confirm).getRight() <= line.getWidth() && ((TextView) line.findViewById(R.id.tv_order)).getLayout().getEllipsisCount(0) == 0);
        Jobs.tap(reapply);
        settle();
        CommitRebateActivity form = (CommitRebateActivity) Jobs.started(records);
        form.mRoleNameEt.setText("赵云");
        form.mServiceEt.setText("三国2区");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
        assertFalse(Jobs.drawn(form), Jobs.drawn(form).contains("未查询到该游戏账号") || !Jobs.drawn(form).contains("fan_zhao03"));
        pickDay(form, 3);
        Jobs.tap(form.mRebateCommitTv);
        ShadowLooper.idleMainLooper();
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(confirm.getWidth() > Jobs.width() / 2 && ((android.view.ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        Jobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply_ensure));
        settle();
        RebateListActivity pending = Jobs.route(ARouter.getInstance().build("/welfare_compat/list").withInt("select", 1));
        settle();
        assertTrue(rowsOf(pending.fragments.get(1).getView().findViewById(R.id.rv_list)).contains("三国战纪充值返利"));
    }

    /** The form finds the user's account for the welfare; only a day its charges reach a tier may apply; the application sent waits for the platform, on the day picked. */
    @Test
    public void applyForRebate() throws Exception {
        Jobs.login(PLAYER);
        Activity welfare = Jobs.route(ARouter.getInstance().build("/welfare_compat/detail").withInt("classifygameId", 101).withInt("welfareId", 500));
        settle();
        Jobs.tap(welfare.findViewById(R.id.btn_join));
        CommitRebateActivity screen = (CommitRebateActivity) Jobs.started(welfare);
        settle();
        screen.mRoleNameEt.setText("逍遥子");
        screen.mServiceEt.setText("双线1服");
        screen.mAccountEt.setText("fan_wang01");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
        assertEquals("未满足¥100档", screen.mRebateCommitTv.getText().toString());
        assertEquals(java.time.LocalDate.now().toString(), screen.mRebateTimeTv.getText().toString()); // the activity runs today, whatever day it is run
        pickDay(screen, 10);
        assertTrue(screen.mRebateCommitTv.isEnabled());
        screen.mAccountEt.setText("fan_wang0"); // an edited account keeps 点击申请 off until it is looked up
        screen.mRoleNameEt.setText("逍遥子二");
        assertFalse(screen.mRebateCommitTv.isEnabled());
        screen.mRoleNameEt.setText("逍遥子");
        screen.mAccountEt.setText("fan_wang01");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
        pickDay(screen, 10);
        assertTrue(screen.mRebateCommitTv.isEnabled());
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Jobs.tap(screen.findViewById(R.id.iv_upload));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo()));
        settle();
        Jobs.tap(screen.mRebateCommitTv);
        ShadowLooper.idleMainLooper();
        Jobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply_ensure));
        settle();
        assertEquals(ApiStandIn.lastReceived("uploadFileMulti").get("stored"), ApiStandIn.lastReceived("submitWelfare").get("imageId"));

        RebateListActivity list = Jobs.route(ARouter.getInstance().build("/welfare_compat/list").withInt("select", 1));
        settle();
        RecyclerView waiting = Jobs.rows(list.fragments.get(1).getView().findViewById(R.id.rv_list));
        assertTrue(Jobs.drawn(waiting).contains("王者征途充值返利"));
        Jobs.tap(waiting.getChildAt(0));
        JoinRebateInfoActivity detail = (JoinRebateInfoActivity) Jobs.started(list);
        settle();
        String shown = Jobs.drawn(detail);
        assertTrue(shown, shown.contains("fan_wang01") && shown.contains("逍遥子") && shown.contains("BUFF平台正在审核，请耐心等待"));
        assertEquals(java.time.LocalDate.now().minusDays(6).toString(), detail.tvJoinTime.getText().toString());
    }

    /** A small JPEG on disk, as the system picker hands back a photo. */
    static android.net.Uri photo() throws Exception {
        java.io.File file = java.io.File.createTempFile("photo", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 5, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return android.net.Uri.fromFile(file);
    }

    /** A given application shows its state, its four steps whole, and the gift codes it was given; a code copied stays marked copied. */
    @Test
    public void applicationDetail() throws Exception {
        Jobs.login(PLAYER);
        JoinRebateInfoActivity screen = Jobs.route(ARouter.getInstance().build("/welfare_compat/apply_detail").withInt("id", 1).withInt("classifygameId", 102));
        settle();
        String shown = Jobs.drawn(screen);
        assertTrue(shown, shown.contains("已为您发放礼包码，需在游戏中兑换") && shown.contains("fan_li02") && shown.contains("¥120"));
        RecyclerView steps = screen.findViewById(R.id.rv_status); // the four steps read whole, the screen's width, uncut by the column's padding
        int[] at = new int[2];
        steps.getLocationOnScreen(at);
        assertTrue(Jobs.drawn(steps), steps.getChildCount() == 4 && at[0] == 0 && steps.getChildAt(3).getRight() <= steps.getWidth() && !((ViewGroup) steps.getParent()).getClipToPadding());
        String codes = rowsOf(screen.rvGiftCode);
        assertTrue(codes, codes.contains("XJQY-8H2K-91QD") && codes.contains("复制") && codes.contains("一键复制"));
        Jobs.tap(Jobs.rows(screen.rvGiftCode).getChildAt(0).findViewById(R.id.tv_copy));
        settle();
        JoinRebateInfoActivity again = Jobs.route(ARouter.getInstance().build("/welfare_compat/apply_detail").withInt("id", 1).withInt("classifygameId", 102));
        settle();
        assertTrue(again.giftCodes.get(0).isCopied() && !again.giftCodes.get(1).isCopied());
    }

    /** An application of the user's, as its row opens it. */
    /** Picks in the form's date picker the given day of the stand-in's December 2026 (written with 12-16 as today), moved to the day it is run. */
    private static void pickDay(CommitRebateActivity form, int day) throws Exception {
        Jobs.tap(form.mEditTimeImg);
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.time.LocalDate picked = java.time.LocalDate.now().minusDays(16 - day);
        picker.updateDate(picked.getYear(), picked.getMonthValue() - 1, picked.getDayOfMonth());
        Jobs.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    private static JoinRebateInfoActivity application(int id, int game) throws Exception {
        JoinRebateInfoActivity screen = Jobs.route(ARouter.getInstance().build("/welfare_compat/apply_detail").withInt("id", id).withInt("classifygameId", game));
        settle();
        return screen;
    }

    /** A turned-down application opens the form to apply again; a prize is chosen; the game of one taking part is followed and unfollowed, and 去充值 opens its recharge. */
    @Test
    public void reapplyChoosePrizeFollowAndRecharge() throws Exception {
        Jobs.login("13800000001");
        JoinRebateInfoActivity turnedDown = application(8, 101);
        Jobs.tap(turnedDown.mReselectBtn);
        settle();
        Intent again = shadowOf(turnedDown).getNextStartedActivity();
        assertEquals(CommitRebateActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("isApplyAgain", 0));
        JoinRebateInfoActivity prize = application(9, 101);
        Jobs.tap(Jobs.rows(prize.rvAward).getChildAt(1));
        Jobs.tap(prize.llCommit);
        settle();
        String chosen = rowsOf(prize.rvList);
        assertTrue(chosen, chosen.contains("已选择：\n踏雪坐骑") && Jobs.drawn(prize).contains("BUFF平台正在审核，请耐心等待"));
        JoinRebateInfoActivity taking = application(7, 102);
        assertEquals("+ 关注", taking.tv_attention.getText().toString());
        Jobs.tap(taking.tv_attention);
        settle();
        assertEquals("已关注", taking.tv_attention.getText().toString());
        assertEquals(View.GONE, application(7, 102).ll_attention.getVisibility());
        Jobs.tap(taking.tv_attention);
        settle();
        Jobs.tap(shadowOf(taking.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        settle();
        assertEquals("+ 关注", taking.tv_attention.getText().toString());
        assertEquals(R.drawable.bg_round_2_orange2, shadowOf(taking.tv_attention.getBackground()).getCreatedFromResId()); // no longer the gray of 已关注
        Jobs.tap(taking.findViewById(R.id.tv_recharge));
        settle();
        assertEquals(RechargeActivity.class.getName(), shadowOf(taking).getNextStartedActivity().getComponent().getClassName());
        RebateListActivity records = Jobs.route(ARouter.getInstance().build("/welfare_compat/list"));
        settle();
        String row = Jobs.drawn(TradeJobsTest.row(records.fragments.get(0).getView().findViewById(R.id.rv_list), "仙剑奇缘单日返利"));
        assertTrue(row, row.contains("继续充值")); // its row offers 继续充值 as its detail does
    }

    /** The welfare's detail shows its terms and the user's applications to it. */
    @Test
    public void welfareDetail() throws Exception {
        Jobs.login(PLAYER);
        RebateInfoActivity screen = Jobs.route(ARouter.getInstance().build("/welfare_compat/detail").withInt("classifygameId", 101).withInt("welfareId", 500));
        settle();
        String shown = Jobs.drawn(screen);
        assertTrue(shown, shown.contains("王者征途充值返利") && shown.contains("单日充值") && shown.contains("点此可查看申请记录处理进度 >>"));
        assertTrue(shown, shown.contains("立即参与") && !shown.contains("暂无福利活动"));
        assertEquals(View.VISIBLE, screen.mCommitLayout.getVisibility());
        RebateInfoActivity closed = Jobs.route(ARouter.getInstance().build("/welfare_compat/detail").withInt("classifygameId", 102).withInt("welfareId", 501));
        settle();
        assertFalse(Jobs.drawn(closed).contains("立即参与"));
    }

    /** The game's coupons list; one claimed turns claimed for this user only and joins the user's vouchers. */
    @Test
    public void gameCouponClaim() throws Exception {
        Jobs.login(PLAYER);
        NewCouponActActivity screen = Jobs.route(ARouter.getInstance().build("/voucher_compat/game_voucher").withInt("gameId", 101));
        settle();
        String coupons = rowsOf(screen.recyclerView);
        assertTrue(coupons, coupons.contains("领取后30天内有效") && coupons.contains("满100元可用"));
        Jobs.tap(Jobs.rows(screen.recyclerView).getChildAt(1).findViewById(R.id.tv_get));
        settle();
        assertEquals("已领取", ((TextView) Jobs.rows(screen.recyclerView).getChildAt(1).findViewById(R.id.tv_get)).getText().toString());
        Activity mine = Jobs.route(ARouter.getInstance().build("/user/my_voucher"));
        settle();
        assertTrue(rowsOf(mine.findViewById(R.id.rv_voucher)).contains("满100元可用"));

        Jobs.login("13900000007");
        NewCouponActActivity other = Jobs.route(ARouter.getInstance().build("/voucher_compat/game_voucher").withInt("gameId", 101));
        settle();
        assertFalse(rowsOf(other.recyclerView).contains("已领取"));
    }

    /** Two coupons make an order at twice the price; the balance pays it only with the right pay password; the purchase records then show it. */
    @Test
    public void buyCoupon() throws Exception {
        Jobs.login(PLAYER);
        BuyVoucherConfirmActivity screen = Jobs.route(ARouter.getInstance().build("/voucher_compat/buy_voucher_confirm").withInt("couponId", 401));
        settle();
        Jobs.tap(screen.ivAdd);
        ShadowLooper.idleMainLooper();
        assertEquals("13.8", screen.tvPrice.getText().toString());
        Jobs.tap(screen.tvCommit);
        settle();
        screen.payMethodPopup.selectPayType(6);
        Jobs.tap(screen.payMethodPopup.getContentView().findViewById(R.id.btn_pay));
        ((PayPsdInputView) screen.passwordView.findViewById(R.id.payview)).setText("654321");
        settle();
        assertTrue(screen.errorPopup.isShowing());
        Jobs.tap(screen.errorView.findViewById(R.id.tv_confirm));
        ((PayPsdInputView) screen.passwordView.findViewById(R.id.payview)).setText("123456");
        settle();
        assertEquals("支付成功", screen.tv_pay_status.getText().toString());
        assertTrue(Jobs.drawn(screen), Jobs.drawn(screen).matches("(?s).*申请时间：\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}.*"));
        Jobs.tap(screen.findViewById(R.id.ll_title_right1));
        VoucherRecordActivity records = (VoucherRecordActivity) Jobs.started(screen);
        settle();
        String bought = Jobs.drawn(Jobs.rows(records.findViewById(R.id.rv_list)).getChildAt(0));
        assertTrue(bought, bought.contains(screen.createOrderResult.getData().getOrderId()) && bought.contains("数量：2"));
    }

    /** The purchase records are the user's own: the player's earlier purchases, none for a new user. */
    @Test
    public void couponPurchaseRecords() throws Exception {
        for (String phone : new String[] {PLAYER, "13900000008"}) {
            Jobs.login(phone);
            Activity records = Robolectric.buildActivity(VoucherRecordActivity.class).setup().get();
            settle();
            String rows = rowsOf(records.findViewById(R.id.rv_list));
            assertEquals(rows, phone.equals(PLAYER), rows.contains("C202612100001") && rows.contains("购买成功") && rows.contains("已取消")
                    && rows.contains("去使用") && rows.contains("再次抢购"));
        }
    }

    /** The user's used and expired coupons; a new user has none. */
    @Test
    public void couponHistory() throws Exception {
        Jobs.login(PLAYER);
        VoucherHisListActivity screen = Robolectric.buildActivity(VoucherHisListActivity.class).setup().get();
        settle();
        assertTrue(Jobs.drawn(screen).contains("历史代金券"));
        assertTrue(rowsOf(screen.rv_list).contains("满50元可用"));
        Jobs.login("13900000009");
        VoucherHisListActivity other = Robolectric.buildActivity(VoucherHisListActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, other.ll_empty.getVisibility());
        assertTrue(Jobs.drawn(other).contains("暂无历史代金券"));
    }

    /** My vouchers lists the user's own vouchers; the history link opens the used and expired ones. */
    @Test
    public void myVouchersAndHistory() throws Exception {
        Jobs.login("13800000001");
        Activity vouchers = Jobs.route(ARouter.getInstance().build("/user/my_voucher"));
        settle();
        String rows = rowsOf(vouchers.findViewById(R.id.rv_voucher));
        assertTrue(rows, rows.contains("¥10") && rows.contains("满100元可用") && rows.contains("¥6") && !rows.contains("¥5"));
        for (java.util.regex.Matcher until = java.util.regex.Pattern.compile("至 (\\S+)").matcher(rows); until.find(); ) { // valid today, whatever day it is run
            assertFalse(rows, java.time.LocalDate.parse(until.group(1)).isBefore(java.time.LocalDate.now()));
        }
        Jobs.tap(vouchers.findViewById(R.id.tv_history));
        Activity history = Jobs.started(vouchers);
        settle();
        String past = rowsOf(history.findViewById(R.id.rv_voucher_history));
        assertTrue(past, past.contains("已使用") && past.contains("已过期"));
    }

    /** A new user has none of another user's applications, and another user's game account is not found for them. */
    @Test
    public void aNewUserSeesOnlyOwnApplicationsAndAccounts() throws Exception {
        Jobs.login("13900000006");
        RebateListActivity list = Jobs.route(ARouter.getInstance().build("/welfare_compat/list"));
        settle();
        assertFalse(rowsOf(list.fragments.get(0).getView().findViewById(R.id.rv_list)).contains("充值返利"));
        Activity welfare = Jobs.route(ARouter.getInstance().build("/welfare_compat/detail").withInt("classifygameId", 101).withInt("welfareId", 500));
        settle();
        Jobs.tap(welfare.findViewById(R.id.btn_join));
        CommitRebateActivity form = (CommitRebateActivity) Jobs.started(welfare);
        settle();
        ((EditText) form.findViewById(R.id.et_game_account)).setText("fan_wang01");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
        assertTrue(Jobs.drawn(form).contains("未查询到该游戏账号，请核对后重新输入"));
    }
}
