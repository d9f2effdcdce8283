package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.compat_component.R;
import com.dalsalor.data_component.bean.RechargeParams;
import com.dalsalor.stub.ApiStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Game recharge, picking its game and coupon, and QQ coins, as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** The recharge page of game 101 as a game's platform row opens it. */
    private static RechargeActivity recharge() throws Exception {
        RechargeActivity screen = Jobs.route(ARouter.getInstance().build("/common_compat/recharge").withInt("sourceType", 2)
                .withParcelable("params", new RechargeParams("王者征途", null, 1, 101, "Buff平台", null, 0.7f, 0.9f, 1, "王者征途", "")));
        settle();
        return screen;
    }

    /** Types the account and leaves the field, as the account check runs then. */
    private static void account(RechargeActivity screen, String account) {
        screen.etUsername.setText(account);
        screen.etUsername.getOnFocusChangeListener().onFocusChange(screen.etUsername, false);
        settle();
    }

    /** Pays the order from the pay-method popup by the way of that row. */
    private static void payBy(RechargeActivity screen, int row) {
        Jobs.tap(screen.btn_pay);
        settle();
        Jobs.tap(screen.msgHelper.getContentView().findViewById(row));
        Jobs.tap(screen.msgHelper.getContentView().findViewById(R.id.btn_pay));
        settle();
    }

    /** A tap near the top of a popup's window, where it is dimmed. */
    private static void tapAbove(View content) {
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
    }

    /** An unknown account offers the one the user may take; the first-recharge discount prices the order, Alipay leaves it unpaid, a pay password set from 平台币's popup is asked for by the next 支付, the platform balance with the card phone's code pays it. */
    @Test
    public void gameRecharge() throws Exception {
        Jobs.login("13800000001");
        RechargeActivity screen = recharge();
        account(screen, "nobody");
        assertEquals(View.VISIBLE, screen.llCheckWarning.getVisibility());
        assertEquals("wz_gift01", screen.accountResult.getData().getAccount());
        Jobs.tap(screen.llCheckWarning); // the account to take sits in a white box on the dim, and a tap on the dim closes it
        View taken = (View) screen.accountConfirmDialog.getContentView().findViewById(R.id.tv_account).getParent();
        assertTrue(Jobs.drawn(taken).contains("wz_gift01") && taken.getBackground() != null && taken != screen.accountConfirmDialog.getContentView());
        Jobs.tap(screen.accountConfirmDialog.getContentView().findViewById(R.id.rl_parent));
        assertFalse(screen.accountConfirmDialog.isShowing());
        account(screen, "wz_player01");
        screen.etPrice.setText("100");
        settle();
        assertEquals("剑指苍穹", screen.selectedAccount.getRolename());
        assertTrue(Jobs.drawn(screen).contains("70.00"));
        View rebate = screen.findViewById(R.id.rebate); // 当前折扣 beside its 首充 discount
        assertTrue(Jobs.drawn(screen).contains("当前折扣:\n首充") && rebate.getTop() == screen.findViewById(R.id.tv_rebate).getTop());
        payBy(screen, R.id.rl_ali);
        assertEquals("付款金额：¥70.0", screen.tv_pay_price.getText().toString());
        await(() -> ApiStandIn.lastReceived("getOderInfo") != null);
        assertEquals("支付中...", screen.tv_pay_status.getText().toString());
        payBy(screen, R.id.rl_balance); // 平台币 with no pay password: the one set from the popup is the one 支付 then asks for
        Jobs.tap(screen.noticeView.findViewById(R.id.tv_confirm));
        Activity verify = Jobs.started(screen);
        Jobs.tap(verify.findViewById(R.id.bt_vetify));
        await(() -> "验证码已发送".equals(Jobs.toast()));
        ((EditText) verify.findViewById(R.id.et_vetify)).setText(ApiStandIn.lastCode("13800000001"));
        Jobs.tap(verify.findViewById(R.id.bt_summit));
        await(verify::isFinishing);
        Activity set = Jobs.started(verify), confirm;
        ((EditText) set.findViewById(R.id.payview)).setText("246810");
        Jobs.tap(set.findViewById(R.id.bt_summit));
        ((EditText) (confirm = Jobs.started(set)).findViewById(R.id.payview)).setText("246810");
        Jobs.tap(confirm.findViewById(R.id.bt_summit));
        await(confirm::isFinishing);
        payBy(screen, R.id.rl_balance);
        assertTrue(!screen.passwordTipPopup.isShowing() && screen.payPsdPopup != null && screen.payPsdPopup.isShowing());
        screen.payPsdPopup.dismiss();
        payBy(screen, R.id.layout_platform_balance);
        screen.balanceCodeDialog.etVerifyCode.setText(ApiStandIn.lastCode("13800000001"));
        Jobs.tap(screen.balanceCodeDialog.tvSubmit);
        await(() -> "充值中...".equals(screen.tv_pay_status.getText().toString()));
        assertEquals("充值中...", screen.tv_pay_status.getText().toString());
        Activity coins = Jobs.route(ARouter.getInstance().build("/user_compat/platform_coin")); // 平台币 stays as it was
        settle();
        assertTrue(Jobs.drawn(coins), Jobs.drawn(coins).contains("88.5") && !Jobs.drawn(coins).contains("游戏充值"));
        Activity balance = Jobs.route(ARouter.getInstance().build("/user_compat/platform_balance")); // 平台余额 paid it and lists it
        settle();
        String flows = Jobs.drawn(balance);
        assertTrue(flows, flows.contains("游戏充值") && flows.contains("-70.00") && flows.contains("余额18.50"));
    }

    /** A user with coins pays a game recharge by platform coin with the pay password; the order leads 充值记录, recharging, and the coin statement takes the coins off. */
    @Test
    public void payByPlatformCoin() throws Exception {
        Jobs.login("13800000009");
        RechargeActivity screen = recharge();
        account(screen, "wz_player09");
        screen.etPrice.setText("50");
        settle();
        payBy(screen, R.id.rl_balance);
        ((EditText) screen.orderView.findViewById(R.id.payview)).setText("123456");
        await(() -> "充值中...".equals(screen.tv_pay_status.getText().toString()));
        assertEquals("充值中...", screen.tv_pay_status.getText().toString());
        Activity records = Jobs.route(ARouter.getInstance().build("/user_compat/recharge_record"));
        settle();
        String rows = Jobs.drawn(records);
        assertTrue(rows, rows.contains(screen.createOrderResult.getData().getOrderId()) && rows.contains("充值中") && rows.contains("¥35.00"));
        Activity coins = Jobs.route(ARouter.getInstance().build("/user_compat/platform_coin"));
        settle();
        String statement = Jobs.drawn(coins);
        assertTrue(statement, statement.contains("游戏充值") && statement.contains("-35.0"));
    }

    /** A Tencent game: the page holds the user's latest child account; the account popup lists the user's own, and its last row gives a new one. */
    @Test
    public void tencentChildAccounts() throws Exception {
        Jobs.login("13800000001");
        RechargeActivity screen = Jobs.route(ARouter.getInstance().build("/common_compat/recharge").withInt("sourceType", 2)
                .withParcelable("params", new RechargeParams("王者荣耀", null, 18, 103, "腾讯手游", null, 0.98f, 0.98f, 1, "王者荣耀", "")));
        settle();
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog(); // 充值前请联系客服 on its own card
        assertTrue(tip instanceof com.dalsalor.compat_component.mvp.ui.dialog.RechargeTipDialog && ((android.view.ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        assertEquals("2850500102", screen.etUsername.getText().toString());
        Jobs.tap(screen.findViewById(R.id.et_tencent_password));
        Jobs.tap(screen.findViewById(R.id.tv_tencent_change));
        settle();
        RecyclerView rows = Jobs.rows(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list));
        String offered = Jobs.drawn(rows);
        assertTrue(offered, offered.contains("2850500101") && offered.contains("领取新账号"));
        Jobs.tap(rows.getChildAt(2));
        settle();
        assertEquals("2850500103", screen.etUsername.getText().toString());
    }

    /** A game recharged by set amounts: the amount row offers the game's amounts, and the one picked is priced at its discount and ordered. */
    @Test
    public void pickAnAmount() throws Exception {
        Jobs.login("13800000031");
        RechargeActivity screen = Jobs.route(ARouter.getInstance().build("/common_compat/recharge").withInt("sourceType", 2)
                .withParcelable("params", new RechargeParams("烈焰传奇", null, 6, 1013, "BUFF平台", null, 0.2f, 0.6f, 3, "烈焰传奇", "H5")));
        settle();
        account(screen, "nobody"); // no account to take in this game: the download offer sits in a white box on the dim, and a tap on the dim closes it
        Jobs.tap(screen.llCheckWarning);
        View offer = (View) screen.accountSelectDialog.getContentView().findViewById(R.id.btn_close2).getParent();
        assertTrue(offer.getBackground() != null && offer != screen.accountSelectDialog.getContentView());
        Jobs.tap(screen.accountSelectDialog.getContentView().findViewById(R.id.rl_parent));
        assertFalse(screen.accountSelectDialog.isShowing());
        account(screen, "ly_blaze");
        Jobs.tap(screen.findViewById(R.id.ll_select_price));
        settle();
        tapAbove(screen.amountProvider.getContentView()); // a tap on the dimmed part above the amounts closes them
        assertFalse(screen.amountProvider.isShowing());
        Jobs.tap(screen.findViewById(R.id.ll_select_price));
        settle();
        RecyclerView amounts = Jobs.rows(screen.amountProvider.getContentView().findViewById(R.id.rv_list));
        assertTrue(Jobs.drawn(amounts), Jobs.drawn(amounts).startsWith("6\n30\n68\n128\n328\n648"));
        Jobs.tap(amounts.getChildAt(2));
        View picked = Jobs.rows(amounts).getChildAt(2).findViewById(R.id.tv_price), other = amounts.getChildAt(0).findViewById(R.id.tv_price);
        assertTrue(picked.isSelected() && picked.getBackground().getCurrent().getConstantState() != other.getBackground().getCurrent().getConstantState());
        assertEquals("确定\n", Jobs.drawn(screen.amountProvider.mSureBtn));
        Jobs.tap(screen.amountProvider.mSureBtn);
        settle();
        assertEquals("68", screen.tv_select_price.getText().toString());
        assertTrue(Jobs.drawn(screen), Jobs.drawn(screen).contains("13.60"));
        Jobs.tap(screen.btn_pay); // and one above the ways to pay closes them
        settle();
        tapAbove(screen.msgHelper.getContentView());
        assertFalse(screen.msgHelper.isShowing());
        payBy(screen, R.id.rl_ali);
        assertEquals("付款金额：¥13.6", screen.tv_pay_price.getText().toString());
    }

    /** In a VIP-discount game the picked coupon takes the place of the VIP discount line, which goes with its row. */
    @Test
    public void couponInAVipGame() throws Exception {
        Jobs.login("13800000001");
        RechargeActivity screen = Jobs.route(ARouter.getInstance().build("/common_compat/recharge").withInt("sourceType", 2)
                .withParcelable("params", new RechargeParams("仙剑奇缘", null, 1, 102, "Buff平台", null, 0.3f, 0.5f, 1, "仙剑奇缘", "(折扣服)")));
        settle();
        account(screen, "xj_moon");
        screen.etPrice.setText("50");
        settle();
        assertTrue(Jobs.drawn(screen), Jobs.drawn(screen).contains("VIP返利\n首充3.0折"));
        Jobs.tap(screen.findViewById(R.id.ll_coupon));
        VoucherSelectListActivity coupons = (VoucherSelectListActivity) Jobs.started(screen);
        settle();
        Jobs.tap(Jobs.rows(coupons.rv_list1).getChildAt(0).findViewById(R.id.ll_head));
        shadowOf(screen).receiveResult(coupons.getIntent(), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        settle();
        String shown = Jobs.drawn(screen);
        assertTrue(shown, shown.contains("首充10.0折") && !shown.contains("首充3.0折"));
    }

    /** The search opens on the games the user recharged lately, which the typed name narrows; the game picked in the search, on the platform picked in its popup, becomes the page's game. */
    @Test
    public void pickTheGame() throws Exception {
        Jobs.login("13800000001");
        RechargeActivity screen = recharge();
        Jobs.tap(screen.findViewById(R.id.rl_game));
        RechargeGameSearchActivity search = (RechargeGameSearchActivity) Jobs.started(screen);
        settle();
        String recent = Jobs.drawn(search);
        assertTrue(recent, recent.contains("最近玩过的游戏\n") && recent.contains("仙剑奇缘\nBuff平台") && recent.contains("王者征途\nBuff平台"));
        search.etSearch.setText("仙剑");
        settle();
        RecyclerView games = Jobs.rows(search.rvList);
        assertTrue(Jobs.drawn(games).contains("仙剑奇缘"));
        assertFalse(Jobs.drawn(search.rv_history).contains("王者征途"));
        assertTrue("row " + games.getChildAt(0).getHeight(), games.getChildAt(0).getHeight() < Jobs.height() / 4);
        android.widget.ImageView vip = games.getChildAt(0).findViewById(R.id.iv_vip); // a VIP game's mark, a picture in its tappable ll_vip
        assertTrue(vip.getDrawable() != null && TradeJobsTest.iconSized(vip) && games.getChildAt(0).findViewById(R.id.ll_vip).getHeight() > 0);
        Jobs.tap(games.getChildAt(0));
        settle();
        View choice = shadowOf(search.getApplication()).getLatestPopupWindow().getContentView(); // both platforms at once, icon-sized
        assertTrue(Jobs.drawn(choice), Jobs.drawn(choice).contains("Buff平台") && Jobs.drawn(choice).contains("BUFF平台") && choice.getHeight() < Jobs.height()
                && TradeJobsTest.iconSized(choice.findViewById(R.id.iv_img)) && ((android.widget.ImageView) choice.findViewById(R.id.iv_close)).getDrawable() != null);
        RecyclerView platforms = Jobs.rows(choice.findViewById(R.id.rv_list));
        Jobs.tap(platforms.getChildAt(0));
        shadowOf(screen).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        settle();
        String shown = Jobs.drawn(screen);
        assertTrue(shown, shown.contains("仙剑奇缘") && !shown.contains("王者征途"));
    }

    /** The coupon row counts the user's coupons the amount reaches in this game (a new user has none), which are offered; the one picked comes off the amount in place of the discount, and the order charges that price. */
    @Test
    public void pickACoupon() throws Exception {
        Jobs.login("13912000043"); // a new user has no coupon
        RechargeActivity none = recharge();
        account(none, "wz_player01");
        none.etPrice.setText("50");
        settle();
        assertTrue(Jobs.drawn(none), Jobs.drawn(none).contains("代金券\n无可用券"));
        Jobs.login("13800000001");
        RechargeActivity screen = recharge();
        assertFalse(Jobs.drawn(screen), Jobs.drawn(screen).contains("代金券\n代金券"));
        account(screen, "wz_player01");
        screen.etPrice.setText("50");
        settle();
        assertTrue(Jobs.drawn(screen), Jobs.drawn(screen).contains("代金券\n2张可用"));
        Jobs.tap(screen.findViewById(R.id.ll_coupon));
        VoucherSelectListActivity coupons = (VoucherSelectListActivity) Jobs.started(screen);
        settle();
        RecyclerView suit = Jobs.rows(coupons.rv_list1);
        String offered = Jobs.drawn(suit);
        assertTrue(offered, offered.contains("王者征途专属无门槛券") && !offered.contains("满200元"));
        for (java.util.regex.Matcher until = java.util.regex.Pattern.compile("(\\S+) 到期").matcher(offered); until.find(); ) { // valid today, whatever day it is run
            assertFalse(offered, java.time.LocalDate.parse(until.group(1)).isBefore(java.time.LocalDate.now()));
        }
        Jobs.tap(suit.getChildAt(1).findViewById(R.id.ll_head));
        shadowOf(screen).receiveResult(coupons.getIntent(), Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        settle();
        String shown = Jobs.drawn(screen);
        assertTrue(shown, shown.contains("减3\n使用代金券后不享受折扣") && shown.contains("47.00"));
        payBy(screen, R.id.rl_ali);
        assertEquals("付款金额：¥47.0", screen.tv_pay_price.getText().toString());
        await(() -> "¥3.0".equals(screen.tv_pay_discount.getText().toString())); // the order panel's saving is the coupon's
        assertEquals("(优惠券-¥3.0，折扣-¥0)", screen.tv_discount_info.getText().toString());
        payBy(screen, R.id.layout_platform_balance); // paid, the coupon is used up: no longer counted
        screen.balanceCodeDialog.etVerifyCode.setText(ApiStandIn.lastCode("13800000001"));
        Jobs.tap(screen.balanceCodeDialog.tvSubmit);
        await(() -> "充值中...".equals(screen.tv_pay_status.getText().toString()));
        RechargeActivity again = recharge();
        account(again, "wz_player01");
        again.etPrice.setText("50");
        settle();
        assertTrue(Jobs.drawn(again), Jobs.drawn(again).contains("代金券\n1张可用"));
    }

    /** A QQ-coin order is paid by Alipay (left unpaid), by WeChat (not installed here) and by platform coin with the pay password; 充值记录 lists it. */
    @Test
    public void qqCoins() throws Exception {
        Jobs.login("13800000009");
        RechargeQQCoinActivity screen = Jobs.route(ARouter.getInstance().build("/common_compat/recharge_qq_coin"));
        settle();
        ((EditText) screen.findViewById(R.id.et_qq)).setText("10001");
        ((EditText) screen.findViewById(R.id.et_num)).setText("10");
        String shown = Jobs.drawn(screen);
        assertTrue(shown, shown.contains("¥0.95/ Q币") && shown.contains("¥9.50"));
        payBy(screen, R.id.rl_ali);
        await(() -> "支付中...".equals(screen.tv_pay_status.getText().toString()));
        assertTrue(Jobs.drawn(screen).contains("付款金额： ¥9.5"));
        payBy(screen, R.id.rl_weChat);
        assertEquals("未安装微信！", Jobs.toast());
        payBy(screen, R.id.rl_balance);
        ((EditText) screen.passwordView.findViewById(R.id.payview)).setText("123456");
        await(() -> "充值中...".equals(screen.tv_pay_status.getText().toString()));
        assertEquals("充值中...", screen.tv_pay_status.getText().toString());
        Activity records = Jobs.route(ARouter.getInstance().build("/user_compat/recharge_record"));
        settle();
        String rows = Jobs.drawn(records);
        assertTrue(rows, rows.contains("Q币充值") && rows.contains("10001"));
        Activity coins = Jobs.route(ARouter.getInstance().build("/user_compat/platform_coin"));
        settle();
        assertTrue(Jobs.drawn(coins), Jobs.drawn(coins).contains("Q币充值\n") && Jobs.drawn(coins).contains("-9.5"));
    }

    /** Pays the QQ-coin order from its pay-method popup by the way of that row. */
    private static void payBy(RechargeQQCoinActivity screen, int row) {
        Jobs.tap(screen.findViewById(R.id.btn_pay));
        settle();
        Jobs.tap(screen.payTypePopup.rootView.findViewById(row));
        Jobs.tap(screen.payTypePopup.rootView.findViewById(R.id.btn_pay));
        settle();
    }
}
