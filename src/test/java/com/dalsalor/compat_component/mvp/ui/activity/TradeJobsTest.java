package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.compat_component.R;
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity;
import com.dalsalor.stub.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.contract.BuyAccountContractModel;
import io.reactivex.Observable;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Account trade, each screen reached from its caller, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {

    /** A real-named buyer with pay password 246810 and 1000 in platform coin. */
    static final String BUYER = "13800002101";
    /** A real-named seller whose fan account yxf_21020 is bound to this phone. */
    static final String SELLER = "13800002102";

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** A user's taps are a second apart: the screens drop a tap within a wall-clock second of the last one. */
    @Before
    public void timePasses() throws InterruptedException {
        Thread.sleep(1000);
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The laid-out row of the list that shows the words, the list scrolled down to it as a user would. */
    static View row(RecyclerView list, String words) {
        list.scrollToPosition(0);
        for (int page = 0; page < 10; page++) {
            Jobs.rows(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Jobs.drawn(list.getChildAt(i)).contains(words)) {
                    return list.getChildAt(i);
                }
            }
            if (!list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, Jobs.height() / 2);
        }
        throw new AssertionError("no row shows " + words + " in:\n" + Jobs.drawn(list));
    }

    /** Whether the game's icon, laid out, has an icon's size rather than the screen's width. */
    static boolean iconSized(View icon) {
        return icon.getWidth() > 0 && icon.getWidth() < Jobs.width() / 4;
    }

    /** Opens the records' 出售记录 tab; the pager's slide to it ends as its frames are drawn (Robolectric draws none). */
    static void soldTab(AccountRecordActivity records) {
        Jobs.tap(records.findViewById(R.id.tv_my_user));
        settle();
        ((androidx.viewpager.widget.ViewPager) records.findViewById(R.id.viewpager)).computeScroll();
    }

    /** Opens the listing's detail, agrees to the buyer tips and waits for the pay popup of the new order. */
    static BuyAccountActivity order(int listing) throws Exception {
        BuyAccountActivity screen = Jobs.route(ARouter.getInstance().build("/game_compat/buy_account").withInt("id", listing));
        await(() -> screen.explainResult != null && text(screen, R.id.buy_account_tv_title).length() > 0);
        settle(); // a tap within a second of the last one (the login's) is dropped
        Jobs.tap(screen.findViewById(R.id.btn_drawings_commit));
        ((CheckBox) screen.tipsView.findViewById(R.id.cb_tip)).setChecked(true);
        Jobs.tap(screen.tipsView.findViewById(R.id.btn_agree));
        await(() -> screen.payDialog != null);
        return screen;
    }

    /** The market lists only accounts on sale; a reversed custom price range is put in order and narrows it; the price sort orders it; a row opens its listing. */
    @Test
    public void roleMarketFiltersAndSorts() throws Exception {
        RoleMarketActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/role_market"));
        RecyclerView list = screen.findViewById(R.id.rv_list);
        await(() -> Jobs.rows(list).getChildCount() > 2);
        assertTrue(Jobs.drawn(list), Jobs.drawn(list).contains("新手号 30级 送月卡\n王者征途\n¥45.0"));
        assertFalse(Jobs.drawn(list).contains("60级刺客 紫装一套"));
        Jobs.tap(screen.findViewById(R.id.rl_game));
        ((EditText) screen.findViewById(R.id.et_price_custom_low)).setText("700");
        ((EditText) screen.findViewById(R.id.et_price_custom_hight)).setText("300");
        settle();
        Jobs.tap(screen.findViewById(R.id.tv_ok));
        assertEquals("300", text(screen, R.id.et_price_custom_low));
        await(() -> !Jobs.drawn(Jobs.rows(list)).contains("新手号"));
        settle();
        Jobs.tap(screen.findViewById(R.id.rl_price));
        await(() -> Jobs.drawn(Jobs.rows(list)).startsWith("满级战士 全套神装 送坐骑"));
        assertEquals(2, screen.roleAdapter.getData().size());
        settle();
        Jobs.tap(screen.findViewById(R.id.rl_price));
        await(() -> Jobs.drawn(Jobs.rows(list)).startsWith("五星卡组齐全 竞技场前十"));
        Jobs.tap(row(list, "满级战士").findViewById(R.id.rl_father));
        BuyAccountActivity listing = (BuyAccountActivity) Jobs.started(screen);
        assertEquals(501, listing.accountId);
        Jobs.tap(screen.findViewById(R.id.rl_game)); // back closes the open filter, and back again leaves the market
        settle();
        back(screen);
        assertFalse(screen.mPriceFilterPopView.isShown() || screen.isFinishing());
        back(screen);
        assertTrue(screen.isFinishing());
    }

    private static void back(android.app.Activity screen) {
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    }

    /** A listing shows when it went on sale and what was paid into the account; a real-named buyer pays from the balance after one wrong pay password and gets the account. */
    @Test
    public void realNamedBuyerPaysFromBalance() throws Exception {
        Jobs.login(BUYER);
        BuyAccountActivity screen = order(502);
        String shown = Jobs.drawn(screen);
        assertTrue(shown, shown.contains("法师小号 80级 金币十万") && shown.contains("¥120.0") && shown.contains("¥860\n"));
        assertTrue(shown, text(screen, R.id.buy_account_tv_up_time).matches("2025-12-0[12].* 上架"));
        assertTrue(shown, iconSized(screen.findViewById(R.id.buy_account_iv_top)));
        View methods = screen.payDialog.getContentView();
        assertEquals("1000.0", ((TextView) methods.findViewById(R.id.tv_balance_number)).getText().toString());
        Jobs.tap(methods.findViewById(R.id.rl_balance));
        Jobs.tap(methods.findViewById(R.id.btn_pay));
        ((EditText) screen.pwdView.findViewById(R.id.payview)).setText("111111");
        await(() -> screen.errorPwdPopup != null);
        assertEquals("支付密码错误", ((TextView) screen.errorPwdView.findViewById(R.id.tv_title)).getText().toString());
        Jobs.tap(screen.errorPwdView.findViewById(R.id.tv_confirm));
        ((EditText) screen.pwdView.findViewById(R.id.payview)).setText("246810");
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        BuyRecordDetailActivity detail = (BuyRecordDetailActivity) Jobs.started(screen);
        await(() -> text(detail, R.id.tv_status).length() > 0);
        assertEquals("已完成", text(detail, R.id.tv_status));
        assertEquals("shxt_50201", text(detail, R.id.tv_fan_account));
        assertTrue(Jobs.drawn(detail), iconSized(detail.findViewById(R.id.iv_img)));
        // A second account paid from the balance whose answer is lost after the server took it (a read timeout) shows the error and is paid once.
        BuyAccountActivity lost = order(503);
        BuyAccountContractModel served = lost.mPresenter.mModel;
        AtomicInteger sent = new AtomicInteger();
        lost.mPresenter.mModel = new BuyAccountContractModel() {
            public Observable getRoleTradeExplain(HashMap map) {
                return served.getRoleTradeExplain(map);
            }
            public Observable selectPayChannel(HashMap map) {
                return served.selectPayChannel(map);
            }
            public Observable getTransactionOrder(HashMap map) {
                return served.getTransactionOrder(map);
            }
            public Observable tradePayOrder(HashMap map) {
                return served.tradePayOrder(map).doOnSubscribe(d -> sent.incrementAndGet()).flatMap(answer -> Observable.error(new SocketTimeoutException("timeout")));
            }
            public Observable verifiedName(HashMap map) {
                return served.verifiedName(map);
            }
            public Observable getTransactionDetails(HashMap map) {
                return served.getTransactionDetails(map);
            }
            public void onDestroy() {
                served.onDestroy();
            }
        };
        View pay = lost.payDialog.getContentView();
        Jobs.tap(pay.findViewById(R.id.rl_balance));
        Jobs.tap(pay.findViewById(R.id.btn_pay));
        ((EditText) lost.pwdView.findViewById(R.id.payview)).setText("246810");
        await(() -> "网络异常".equals(Jobs.toast()));
        assertEquals(1, sent.get());
    }

    /** A buyer who mistypes the pay password, asks to retype it and then closes the prompt is taken to the unpaid order. */
    @Test
    public void closingRetypedPasswordOpensOrder() throws Exception {
        Jobs.login(BUYER);
        BuyAccountActivity screen = order(506);
        View methods = screen.payDialog.getContentView();
        Jobs.tap(methods.findViewById(R.id.rl_balance));
        Jobs.tap(methods.findViewById(R.id.btn_pay));
        ((EditText) screen.pwdView.findViewById(R.id.payview)).setText("111111");
        await(() -> screen.errorPwdPopup != null);
        Jobs.tap(screen.errorPwdView.findViewById(R.id.tv_confirm));
        screen.pwdPopup.dismiss(); // back closes the prompt
        BuyRecordDetailActivity detail = (BuyRecordDetailActivity) Jobs.started(screen);
        await(() -> text(detail, R.id.tv_status).length() > 0);
        assertEquals("待付款", text(detail, R.id.tv_status));
    }

    /** A buyer without a real name is sent to verification, which refuses an ID number with a wrong check digit and takes a right one; back at the listing, buying goes on to 买家须知. */
    @Test
    public void buyerWithoutRealNameVerifies() throws Exception {
        Jobs.login("13800002109");
        BuyAccountActivity screen = Jobs.route(ARouter.getInstance().build("/game_compat/buy_account").withInt("id", 501));
        await(() -> text(screen, R.id.buy_account_tv_title).length() > 0);
        Jobs.tap(screen.findViewById(R.id.btn_drawings_commit));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Jobs.drawn(Jobs.laidOut(dialog)).contains("请先实名认证后购买小号") && ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        Jobs.tap(dialog.findViewById(R.id.tv_confirm));
        VerifiedActivity verify = (VerifiedActivity) Jobs.started(screen);
        ((EditText) verify.findViewById(R.id.et_name)).setText("陈晓峰");
        ((EditText) verify.findViewById(R.id.et_card)).setText("110101199003071234");
        Jobs.tap(verify.findViewById(R.id.btn_commit));
        await(() -> "身份证号码格式不正确".equals(Jobs.toast()));
        assertFalse(verify.isFinishing());
        ((EditText) verify.findViewById(R.id.et_card)).setText("110101199003071233");
        settle();
        Jobs.tap(verify.findViewById(R.id.btn_commit));
        await(verify::isFinishing);
        assertEquals("实名认证成功", Jobs.toast());
        settle();
        Jobs.tap(screen.findViewById(R.id.btn_drawings_commit));
        await(() -> screen.tipsView != null);
        assertTrue(Jobs.drawn(screen.tipsView).contains("买家须知"));
    }

    /** An order left unpaid shows what is due and, in its pay popup, the buyer's own balance; the buyer cancels it. */
    @Test
    public void unpaidOrderShowsOwnBalanceAndCancels() throws Exception {
        Jobs.login(BUYER);
        BuyAccountActivity buy = order(508);
        buy.payDialog.dismiss(); // leaving the payment opens the order
        BuyRecordDetailActivity detail = (BuyRecordDetailActivity) Jobs.started(buy);
        await(() -> text(detail, R.id.tv_status).length() > 0);
        assertEquals("待付款", text(detail, R.id.tv_status));
        assertEquals("¥99.0", text(detail, R.id.tv_pay_price));
        assertTrue(Jobs.drawn(detail), Jobs.drawn(detail).contains("需付\n¥99.0\n")); // the amount under its word
        Jobs.tap(detail.findViewById(R.id.btn1));
        await(() -> detail.payTypePopup != null);
        assertEquals("1000.0", ((TextView) detail.payTypePopup.getContentView().findViewById(R.id.tv_balance_number)).getText().toString());
        settle();
        Jobs.tap(detail.findViewById(R.id.btn2));
        Jobs.tap(detail.cancelOrderView.findViewById(R.id.tv_confirm));
        await(() -> "已取消".equals(text(detail, R.id.tv_status)));
        assertFalse(Jobs.drawn(detail), Jobs.drawn(detail).contains("取消订单"));
    }

    /** The seller's records list the seller's own purchases and listings only; a sold listing offers no 下架; a listing under review opens and its review is withdrawn. */
    @Test
    public void recordsAreTheUsersOwn() throws Exception {
        Jobs.login(SELLER);
        AccountRecordActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/account_record"));
        RecyclerView bought = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        RecyclerView sold = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        await(() -> Jobs.rows(bought).getChildCount() > 1 && Jobs.rows(sold).getChildCount() > 3);
        assertTrue(Jobs.drawn(bought).contains("订单号 BT20261115002"));
        assertFalse(Jobs.drawn(bought).contains("BT20261121001"));
        soldTab(screen);
        assertFalse(Jobs.drawn(sold).contains("JY20261204006"));
        Jobs.tap(row(sold, "商品号  JY20261121005"));
        SellRecordDetailActivity done = (SellRecordDetailActivity) Jobs.started(screen);
        await(() -> "交易成功".equals(text(done, R.id.tv_status)));
        assertFalse(Jobs.drawn(done), Jobs.drawn(done).contains("下架"));
        assertTrue(Jobs.drawn(done), iconSized(done.findViewById(R.id.iv_img)));
        settle();
        Jobs.tap(row(sold, "商品号  JY20261210004"));
        SellRecordDetailActivity detail = (SellRecordDetailActivity) Jobs.started(screen);
        await(() -> text(detail, R.id.tv_status).length() > 0);
        assertEquals("审核中", text(detail, R.id.tv_status));
        Jobs.tap(detail.findViewById(R.id.btn_status));
        Jobs.tap(shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        await(() -> "已撤销".equals(text(detail, R.id.tv_status)));
        Jobs.tap(row(sold, "商品号  JY20261201001")); // a listed one: a price of only "." is refused, not a crash
        SellRecordDetailActivity listed = (SellRecordDetailActivity) Jobs.started(screen);
        await(() -> text(listed, R.id.tv_status).length() > 0);
        Jobs.tap(listed.findViewById(R.id.btn_status));
        View price = shadowOf(listed.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) price.findViewById(R.id.et_price)).setText(".");
        Jobs.tap(price.findViewById(R.id.tv_confirm));
        assertEquals("请输入金额!", Jobs.toast());
    }

    /** From a game's 角色交易 tip the seller verifies the phone of the fan account, sees the role's paid amount, prices it and lists it for review; it joins the seller's records. */
    @Test
    public void sellAccountFromGameDetail() throws Exception {
        Jobs.login(SELLER);
        GameDetailActivity game = Jobs.route(ARouter.getInstance().build("/game/detail").withInt("gameId", 101).withInt("tabId", 2));
        settle();
        String roles = Jobs.drawn(game); // the game's roles on sale, not one under review
        assertTrue(roles, roles.contains("满级战士 全套神装 送坐骑") && !roles.contains("60级刺客 紫装一套"));
        Jobs.tap(game.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.tv_tip));
        AccountSellActivity screen = (AccountSellActivity) Jobs.started(game);
        assertTrue(Jobs.drawn(screen).contains("王者征途")); // laid out: the screenshot slot draws
        assertEquals("王者征途", text(screen, R.id.tv_game_name));
        assertTrue(Jobs.drawn(screen), iconSized(screen.findViewById(R.id.iv_game_icon)));
        String form = Jobs.drawn(screen);
        assertTrue(form, form.contains("自己上传") && form.contains("验证手机号，选择出售的Fan账号") && form.contains("确认出售") && !form.contains("更换"));
        Jobs.tap(screen.findViewById(R.id.tv_fan_account));
        screen.phoneVerifyPopup.phoneInput.setText(SELLER);
        Jobs.tap(screen.phoneVerifyPopup.getCodeButton);
        await(() -> "短信发送成功".equals(Jobs.toast()));
        screen.phoneVerifyPopup.codeInput.setText(ApiStandIn.lastCode(SELLER).equals("0000") ? "0001" : "0000");
        Jobs.tap(screen.phoneVerifyPopup.confirmButton);
        await(() -> "验证码错误".equals(Jobs.toast()));
        screen.phoneVerifyPopup.codeInput.setText(ApiStandIn.lastCode(SELLER));
        Jobs.tap(screen.phoneVerifyPopup.confirmButton);
        await(() -> text(screen, R.id.tv_has_consume).length() > 0);
        assertEquals("yxf_21020", text(screen, R.id.tv_fan_account));
        assertEquals("¥1268.0", text(screen, R.id.tv_has_consume));
        ((EditText) screen.findViewById(R.id.et_title)).setText("战神号 全服前五");
        ((EditText) screen.findViewById(R.id.et_game_service)).setText("双线1服");
        ((EditText) screen.findViewById(R.id.et_game_role_name)).setText("破军");
        ((EditText) screen.findViewById(R.id.et_recommend)).setText("坐骑三只，神装一套");
        ((EditText) screen.findViewById(R.id.et_price)).setText("5");
        assertEquals("定价不得低于6元", text(screen, R.id.tv_price_directions));
        ((EditText) screen.findViewById(R.id.et_price)).setText("300");
        assertEquals("到账¥285.00，手续费5%(最低6元)", text(screen, R.id.tv_price_directions));
        Jobs.tap(screen.findViewById(R.id.kfdc_root));
        assertTrue(screen.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) screen.findViewById(R.id.et_price)).setText("."); // a lone point is no price, and a field edited after it is no crash
        assertFalse(screen.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) screen.findViewById(R.id.et_title)).setText("战神号 全服前五");
        assertFalse(screen.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) screen.findViewById(R.id.et_price)).setText("300");
        assertTrue(screen.findViewById(R.id.btn_commit).isEnabled());
        settle();
        Jobs.tap(screen.findViewById(R.id.btn_commit));
        ((CheckBox) screen.tipsView.findViewById(R.id.cb_tip)).setChecked(true);
        Jobs.tap(screen.tipsView.findViewById(R.id.btn_agree));
        await(screen::isFinishing);
        assertEquals("提交成功，请等待审核", Jobs.toast());
        AccountRecordActivity records = Jobs.route(ARouter.getInstance().build("/user_compat/account_record"));
        RecyclerView sold = records.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        soldTab(records);
        await(() -> Jobs.drawn(Jobs.rows(sold)).contains("破军"));
        assertTrue(Jobs.drawn(row(sold, "破军")).contains("审核中"));
        Thread.sleep(ApiStandIn.REVIEW_SECONDS * 1000L); // the platform reviews it
        AccountRecordActivity later = Jobs.route(ARouter.getInstance().build("/user_compat/account_record"));
        RecyclerView onSale = later.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        soldTab(later);
        await(() -> Jobs.drawn(Jobs.rows(onSale)).contains("上架\n破军\n"));
        assertTrue(Jobs.drawn(onSale).contains("上架\n破军\n"));
        RoleMarketActivity market = Jobs.route(ARouter.getInstance().build("/user_compat/role_market"));
        settle();
        Jobs.tap(market.findViewById(R.id.rl_new));
        await(() -> Jobs.drawn(Jobs.rows(market.findViewById(R.id.rv_list))).startsWith("战神号 全服前五"));
        assertTrue(Jobs.drawn(market.findViewById(R.id.rv_list)).startsWith("战神号 全服前五"));
    }

    /** The seller changes the price of a listing on sale (not under 6 yuan), which the detail and the market show, then takes it off sale. */
    @Test
    public void changePriceAndTakeOffSale() throws Exception {
        Jobs.login(SELLER);
        AccountRecordActivity records = Jobs.route(ARouter.getInstance().build("/user_compat/account_record"));
        soldTab(records);
        RecyclerView sold = records.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        await(() -> Jobs.rows(sold).getChildCount() > 3);
        Jobs.tap(row(sold, "商品号  JY20261205007"));
        SellRecordDetailActivity screen = (SellRecordDetailActivity) Jobs.started(records);
        await(() -> "上架".equals(text(screen, R.id.tv_status)));
        Jobs.tap(screen.findViewById(R.id.btn_status));
        View price = shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Jobs.drawn(Jobs.laidOut(price.getRootView())).contains("修改价格\n取消\n确定"));
        ((EditText) price.findViewById(R.id.et_price)).setText("5");
        Jobs.tap(price.findViewById(R.id.tv_confirm));
        assertEquals("定价不得低于6元", Jobs.toast());
        ((EditText) price.findViewById(R.id.et_price)).setText("180");
        Jobs.tap(price.findViewById(R.id.tv_confirm));
        await(() -> "180.0".equals(text(screen, R.id.tv_price)));
        assertEquals("171.0", text(screen, R.id.tv_price_get));
        assertTrue(Jobs.drawn(screen), Jobs.drawn(screen).contains("价格\n180.0\n手续费\n9.0（费率5%，最低6元）\n到账\n171.0\n"));
        settle();
        Jobs.tap(screen.findViewById(R.id.btn_down));
        Jobs.tap(shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));
        await(() -> "已下架".equals(text(screen, R.id.tv_status)));
        RoleMarketActivity market = Jobs.route(ARouter.getInstance().build("/user_compat/role_market"));
        RecyclerView list = market.findViewById(R.id.rv_list);
        await(() -> Jobs.rows(list).getChildCount() > 2);
        assertFalse(Jobs.drawn(list).contains("弓手 70级 翅膀三阶"));
    }
}
