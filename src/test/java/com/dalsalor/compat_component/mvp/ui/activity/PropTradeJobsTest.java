package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static com.dalsalor.Looping.settle;
import static com.dalsalor.compat_component.mvp.ui.activity.TradeJobsTest.iconSized;
import static com.dalsalor.compat_component.mvp.ui.activity.TradeJobsTest.row;
import static com.dalsalor.compat_component.mvp.ui.activity.TradeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.compat_component.R;
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** Prop trade, each screen reached from its caller, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PropTradeJobsTest {

    /** A real-named prop buyer with pay password 369258 and 500 in platform coin. */
    static final String BUYER = "13800002103";

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    @Before
    public void timePasses() throws InterruptedException {
        Thread.sleep(1000);
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
        Jobs.closeStarted();
    }

    /** The latest popup's content, its window laid out in a phone's window as Jobs.tap lays it out. */
    static View latestPopup() {
        Application app = ApplicationProvider.getApplicationContext();
        View content = shadowOf(app).getLatestPopupWindow().getContentView();
        Jobs.laidOut(content.getRootView());
        return content;
    }

    /** The prop market of 王者征途, opened from the game picker as the Me tab's prop mall opens it. */
    static MarketActivity market() throws Exception {
        SelectGameActivity picker = Jobs.route(ARouter.getInstance().build("/prop_compat/select_game"));
        await(() -> picker.gameListResult != null && picker.headListResult != null);
        ListView games = Jobs.laidOut((ListView) picker.findViewById(R.id.lv_game));
        assertTrue(Jobs.drawn(games), Jobs.drawn(games).contains("热门游戏\n王者征途\n2款道具出售中\nM\n梦幻西游记\n0款道具出售中\nS\n三国战纪\n1款道具出售中\n"));
        assertTrue(iconSized(games.getChildAt(1).findViewById(R.id.iv_all)) && iconSized(picker.headListView.getChildAt(0).findViewById(R.id.iv_all)));
        games.performItemClick(null, 3, 0); // row 0 is the header of hot games, then 梦幻西游记 (M), 三国战纪 (S), 王者征途 (W)
        return (MarketActivity) Jobs.started(picker);
    }

    /** Orders one 坐骑·青鸾 from its detail in the market and waits for the pay popup. */
    static PropTradeConfirmActivity orderOne() throws Exception {
        PropTradeConfirmActivity screen = confirm();
        ((EditText) screen.findViewById(R.id.et_server)).setText("双线2服");
        ((EditText) screen.findViewById(R.id.et_role)).setText("紫霞仙子");
        Jobs.tap(screen.btn_pay);
        await(() -> screen.payMethodPopup != null);
        return screen;
    }

    /** The order screen of one 坐骑·青鸾, opened from its detail in the market. */
    static PropTradeConfirmActivity confirm() throws Exception {
        MarketActivity market = market();
        RecyclerView list = market.findViewById(R.id.rv_list);
        await(() -> Jobs.drawn(Jobs.rows(list)).contains("坐骑·青鸾"));
        Jobs.tap(row(list, "坐骑·青鸾").findViewById(R.id.rl_father));
        GoodsDetailActivity goods = (GoodsDetailActivity) Jobs.started(market);
        await(() -> text(goods, R.id.tv_title).length() > 0);
        assertTrue(Jobs.drawn(goods), iconSized(goods.findViewById(R.id.iv_img)));
        Jobs.tap(goods.findViewById(R.id.tv_buy));
        PropTradeConfirmActivity screen = (PropTradeConfirmActivity) Jobs.started(goods);
        await(() -> text(screen, R.id.tv_goods_name).length() > 0);
        assertTrue(Jobs.drawn(screen), iconSized(screen.findViewById(R.id.iv_icon)));
        return screen;
    }

    /** Pays the order from the balance and opens it. */
    static PropTradeDetailsActivity paid(PropTradeConfirmActivity screen) throws Exception {
        View methods = screen.payMethodPopup.getContentView();
        Jobs.tap(methods.findViewById(R.id.rl_balance));
        Jobs.tap(methods.findViewById(R.id.btn_pay));
        ((EditText) screen.payPasswordView.findViewById(R.id.payview)).setText("369258");
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        PropTradeDetailsActivity detail = (PropTradeDetailsActivity) Jobs.started(screen);
        await(() -> text(detail, R.id.tv_good_state).length() > 0);
        return detail;
    }

    /** The user's prop orders on the tab of the position (0 all, 1 wait pay, 2 wait delivery, 4 refunds), opened from the Me tab's route. */
    static RecyclerView orders(int tab) throws Exception {
        PropTradeListActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/prop_record").withInt("select", tab));
        assertEquals(tab, screen.tabLayout.getSelectedTabPosition());
        androidx.fragment.app.Fragment page = tab == 0 ? screen.allFragment : tab == 1 ? screen.waitPayFragment
                : tab == 2 ? screen.waitDeliveryFragment : tab == 3 ? screen.finishFragment : screen.arbitrationFragment;
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        await(() -> Jobs.rows(list).getChildCount() > 1);
        return list;
    }

    /** The screen that a tap on the list started. */
    static PropTradeDetailsActivity opened(RecyclerView list) throws Exception {
        return (PropTradeDetailsActivity) Jobs.started(list.getContext());
    }

    /** The picker lists the prop games; a game's market lists its goods, its OS filter options have words, and the filters and the price sort narrow and order them. */
    @Test
    public void marketFiltersTheGamesGoods() throws Exception {
        MarketActivity screen = market();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        await(() -> Jobs.drawn(Jobs.rows(list)).contains("元宝x6480"));
        assertEquals("王者征途", text(screen, R.id.tv_game));
        assertFalse(Jobs.drawn(list).contains("限定皮肤礼包"));
        Jobs.tap(screen.findViewById(R.id.rl_price));
        await(() -> Jobs.drawn(Jobs.rows(list)).startsWith("元宝x6480"));
        settle();
        Jobs.tap(screen.findViewById(R.id.rl_os));
        View os = latestPopup();
        assertEquals("不限\n安卓\n苹果\n通用\n", Jobs.drawn(os));
        Jobs.tap(os.findViewById(R.id.tv_android));
        await(() -> !Jobs.drawn(Jobs.rows(list)).contains("元宝x6480"));
        assertEquals(1, screen.marketAdapter.getData().size());
        Jobs.tap(os.findViewById(R.id.tv_look));
        await(() -> screen.marketAdapter.getData().size() == 2);
        settle();
        Jobs.tap(screen.findViewById(R.id.rl_service));
        RecyclerView servers = latestPopup().findViewById(R.id.rv_server);
        await(() -> Jobs.drawn(Jobs.rows(servers)).contains("双线2服"));
        Jobs.tap(row(servers, "双线2服"));
        await(() -> screen.marketAdapter.getData().size() == 1);
        assertTrue(Jobs.drawn(Jobs.rows(list)).contains("坐骑·青鸾"));
    }

    /**
     * A good's detail leads to the order, its recent server and role the user's own (none
     * for a new user); a wrong pay password is refused, the right one pays from the balance and the
     * order waits for delivery; the next order starts from this one's server and role.
     */
    @Test
    public void orderIsPaidFromTheBalance() throws Exception {
        Jobs.login("13923000031");
        PropTradeConfirmActivity fresh = confirm();
        settle();
        assertEquals("", text(fresh, R.id.et_server) + text(fresh, R.id.et_role));
        Jobs.login(BUYER);
        PropTradeConfirmActivity screen = orderOne();
        assertEquals("请输入寄售物品名称 请输入交易密码", ((EditText) screen.findViewById(R.id.et_goods)).getHint() + " " + ((EditText) screen.findViewById(R.id.et_pwd)).getHint());
        View methods = screen.payMethodPopup.getContentView();
        assertEquals("500.0", ((android.widget.TextView) methods.findViewById(R.id.tv_balance_number)).getText().toString());
        Jobs.tap(methods.findViewById(R.id.rl_balance));
        Jobs.tap(methods.findViewById(R.id.btn_pay));
        ((EditText) screen.payPasswordView.findViewById(R.id.payview)).setText("111111");
        await(() -> screen.wrongPasswordPopup != null);
        Jobs.tap(screen.wrongPasswordView.findViewById(R.id.tv_confirm));
        ((EditText) screen.payPasswordView.findViewById(R.id.payview)).setText("369258");
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        PropTradeDetailsActivity detail = (PropTradeDetailsActivity) Jobs.started(screen);
        await(() -> text(detail, R.id.tv_good_state).length() > 0);
        assertEquals("待发货", text(detail, R.id.tv_good_state));
        assertEquals(screen.orderId, text(detail, R.id.tv_order_id));
        PropTradeConfirmActivity next = confirm();
        await(() -> "双线2服".equals(text(next, R.id.et_server)));
        assertEquals("紫霞仙子", text(next, R.id.et_role));
    }

    /**
     * An order left unpaid is in the user's wait-pay list with its pay countdown and
     * cancelled from its detail; a paid order, once delivered, is confirmed received by its buyer
     * from its detail and then offers buying again.
     */
    @Test
    public void orderDetailCancelsAndConfirms() throws Exception {
        Jobs.login(BUYER);
        PropTradeConfirmActivity confirm = orderOne();
        confirm.payMethodPopup.dismiss();
        Jobs.started(confirm); // giving up the payment opens the order
        RecyclerView waitPay = orders(1);
        PropTradeListActivity records = (PropTradeListActivity) waitPay.getContext(); // the wait-pay count sits on the tabs, white on red
        await(() -> records.waitPayBadge != null);
        Jobs.drawn(records);
        int[] badge = new int[2], send = new int[2], strip = new int[2];
        records.waitPayBadge.getLocationOnScreen(badge); records.waitDeliveryTab.getLocationOnScreen(send); records.tabLayout.getLocationOnScreen(strip);
        assertTrue(badge[0] < send[0] && badge[1] >= strip[1] && badge[1] + records.waitPayBadge.getHeight() <= strip[1] + records.tabLayout.getHeight());
        int red = ((android.graphics.drawable.GradientDrawable) records.waitPayBadge.getBackground()).getColor().getDefaultColor();
        assertTrue(records.waitPayBadge.getCurrentTextColor() == android.graphics.Color.WHITE && android.graphics.Color.red(red) > 200 && android.graphics.Color.green(red) < 100 && android.graphics.Color.blue(red) < 100);
        View unpaid = row(waitPay, confirm.orderId);
        assertTrue(confirm.iv_icon.getDrawable() != null && ((android.widget.ImageView) unpaid.findViewById(R.id.iv_game_icon)).getDrawable() != null); // the game's icon
        await(() -> Jobs.drawn(unpaid).matches("(?s).*支付1\\d:\\d\\d\n.*"));
        assertTrue(Jobs.drawn(unpaid), Jobs.drawn(unpaid).matches("(?s).*支付1\\d:\\d\\d\n.*")); // 15 minutes to pay
        Jobs.tap(unpaid); // the whole row is the tap target
        PropTradeDetailsActivity screen = opened(waitPay);
        await(() -> text(screen, R.id.tv_good_state).length() > 0);
        assertEquals("待付款", text(screen, R.id.tv_good_state));
        assertFalse(Jobs.drawn(screen).contains("确认收货"));
        assertEquals("坐骑·青鸾", text(screen, R.id.tv_goods_name));
        assertEquals("王者征途", text(screen, R.id.tv_classify_game)); // the whole detail is drawn
        assertTrue(Jobs.drawn(screen), iconSized(screen.findViewById(R.id.iv_icon)) && screen.iv_icon.getDrawable() != null);
        View pay = screen.findViewById(R.id.tv_pay_type_text), money = screen.findViewById(R.id.tv_pay_money);
        assertTrue(Jobs.drawn(screen), "需付".equals(text(screen, R.id.tv_pay_type_text)) && pay.getParent() == money.getParent() && pay.getRight() <= money.getLeft()); // the word beside its amount
        Jobs.tap(screen.findViewById(R.id.bt_pay_gray));
        Jobs.tap(latestPopup().findViewById(R.id.tv_confirm));
        await(() -> "已取消".equals(text(screen, R.id.tv_good_state)));

        settle(); // the order screen's pay button ignores a tap within a second of the last order's
        String bought = text(paid(orderOne()), R.id.tv_order_id);
        Thread.sleep(com.dalsalor.stub.ApiStandIn.DELIVERY_SECONDS * 1000L); // the seller delivers it
        RecyclerView all = orders(0);
        assertFalse(Jobs.drawn(all).contains("P20261128003")); // another user's order
        assertTrue(Jobs.drawn(row(all, bought)), Jobs.drawn(row(all, bought)).contains("待确收\n") && Jobs.drawn(row(all, bought)).contains("联系客服"));
        Jobs.tap(row(all, bought).findViewById(R.id.rl_out2));
        PropTradeDetailsActivity delivered = opened(all);
        await(() -> "待确收".equals(text(delivered, R.id.tv_good_state)));
        Jobs.tap(delivered.findViewById(R.id.bt_hand_yellow));
        await(() -> Jobs.drawn(latestPopup()).contains("是否确认已收货？"));
        Jobs.tap(latestPopup().findViewById(R.id.tv_confirm));
        await(() -> "已完成".equals(text(delivered, R.id.tv_good_state)));
        settle();
        Jobs.tap(delivered.findViewById(R.id.bt_pay_yellow));
        await(() -> shadowOf(delivered).peekNextStartedActivity() != null);
        Intent again = shadowOf(delivered).getNextStartedActivity();
        assertEquals(again.toString(), "G1001", again.getStringExtra("goodsNo"));
    }

    /** With more orders than a page of 5 holds, the full first page of all orders offers to load more. */
    @Test
    public void fullPageOfOrdersOffersMore() throws Exception {
        Jobs.login("13923000047"); // a new user, whose orders leave the other cases' lists as they are
        for (int i = 0; i < 6; i++) {
            settle();
            PropTradeConfirmActivity confirm = orderOne();
            confirm.payMethodPopup.dismiss();
            Jobs.started(confirm);
        }
        RecyclerView all = orders(0);
        await(() -> all.getAdapter().getItemCount() == 6); // a page of 5 and its footer
        all.scrollToPosition(5);
        String shown = Jobs.drawn((PropTradeListActivity) all.getContext());
        assertTrue(shown, shown.contains("上拉加载更多") && !shown.contains("没有更多内容"));
    }

    /** Dragging the wait-pay list rebinds its rows; an order's pay countdown goes on from the time left, not from the time first loaded. */
    @Test
    public void payCountdownGoesOnWhenTheListIsDragged() throws Exception {
        Jobs.login("13923000048"); // a new user, with this one unpaid order
        PropTradeConfirmActivity confirm = orderOne();
        confirm.payMethodPopup.dismiss();
        Jobs.started(confirm);
        RecyclerView waitPay = orders(1);
        await(() -> Jobs.drawn(row(waitPay, confirm.orderId)).contains("支付14:"));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.MINUTES); // two minutes pass
        assertTrue(Jobs.drawn(row(waitPay, confirm.orderId)), Jobs.drawn(row(waitPay, confirm.orderId)).contains("支付12:"));
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{android.view.MotionEvent.ACTION_DOWN, 600}, {android.view.MotionEvent.ACTION_MOVE, 500}, {android.view.MotionEvent.ACTION_UP, 500}}) {
            waitPay.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t += 50, e[0], 300, e[1], 0)); // the user drags the list up
        }
        settle();
        assertTrue(Jobs.drawn(row(waitPay, confirm.orderId)), Jobs.drawn(row(waitPay, confirm.orderId)).contains("支付12:"));
    }

    /** A just-paid order shows in the user's wait-delivery list; a refund asked before delivery is paid back at once and listed under 退款服务. */
    @Test
    public void refundBeforeDelivery() throws Exception {
        Jobs.login(BUYER);
        PropTradeDetailsActivity detail = paid(orderOne());
        String orderId = text(detail, R.id.tv_order_id);
        assertTrue(Jobs.drawn(orders(2)).contains(orderId));
        settle();
        Jobs.tap(detail.findViewById(R.id.bt_pay_gray)); // 申请退款
        ApplyArbitrationActivity apply = (ApplyArbitrationActivity) Jobs.started(detail);
        RecyclerView reasons = apply.findViewById(R.id.rv_reason);
        await(() -> Jobs.rows(reasons).getChildCount() == 4);
        Jobs.tap(reasons.getChildAt(0));
        assertTrue(Jobs.drawn(apply).contains("提交申请") && iconSized(apply.findViewById(R.id.iv_img)));
        Jobs.tap(apply.findViewById(R.id.tv_commit));
        await(apply::isFinishing);
        Application app = ApplicationProvider.getApplicationContext();
        ArbitrationDetailActivityActivity refund = (ArbitrationDetailActivityActivity) Jobs.started(app);
        await(() -> text(refund, R.id.tv_status).length() > 0);
        String shown = Jobs.drawn(refund);
        assertTrue(shown, shown.contains("已退款\n") && shown.contains("¥68.0\n已退回平台币\n") && shown.contains("坐骑·青鸾\n"));
        assertTrue(shown, text(refund, R.id.tv_time).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date())));
        assertTrue(Jobs.drawn(orders(4)).contains("坐骑·青鸾"));
    }

    /** A refund of a delivered order waits for review; the buyer cancels it with the words of its cancel label. */
    @Test
    public void refundAfterDeliveryWaitsAndIsCancelled() throws Exception {
        Jobs.login(BUYER);
        RecyclerView all = orders(0);
        Jobs.tap(row(all, "P20261202004").findViewById(R.id.rl_out2));
        PropTradeDetailsActivity detail = opened(all);
        await(() -> "待确收".equals(text(detail, R.id.tv_good_state)));
        Jobs.tap(detail.findViewById(R.id.bt_pay_gray));
        ApplyArbitrationActivity apply = (ApplyArbitrationActivity) Jobs.started(detail);
        RecyclerView reasons = apply.findViewById(R.id.rv_reason);
        await(() -> Jobs.rows(reasons).getChildCount() == 4);
        Jobs.tap(reasons.getChildAt(1));
        Jobs.tap(apply.findViewById(R.id.tv_commit));
        await(apply::isFinishing);
        ArbitrationDetailActivityActivity refund = (ArbitrationDetailActivityActivity) Jobs.started((Application) ApplicationProvider.getApplicationContext());
        await(() -> "待审核".equals(text(refund, R.id.tv_status)));
        assertEquals("元宝x6480", text(refund, R.id.tv_title));
        assertTrue(Jobs.drawn(refund), iconSized(refund.findViewById(R.id.iv_img)));
        assertEquals("取消退款", text(refund, R.id.tv_cancel));
        Jobs.tap(refund.findViewById(R.id.tv_cancel));
        View ask = latestPopup();
        assertTrue(Jobs.drawn(ask), Jobs.drawn(ask).contains("取消\n确定\n") && Jobs.drawn(ask).contains("是否确认取消退款？"));
        Jobs.tap(ask.findViewById(R.id.tv_confirm));
        await(() -> "已取消".equals(text(refund, R.id.tv_status)));
        assertFalse(Jobs.drawn(refund).contains("取消退款"));
    }

    /** A game's 角色交易 page lists the game's props on sale; a good opens its detail. */
    @Test
    public void gamesPropsOnItsTradePage() throws Exception {
        GameDetailActivity game = Jobs.route(ARouter.getInstance().build("/game/detail").withInt("gameId", 101).withInt("tabId", 2));
        settle();
        androidx.fragment.app.Fragment trade = game.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView props = trade.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        await(() -> Jobs.drawn(Jobs.rows(props)).contains("没有更多了"));
        assertTrue(Jobs.drawn(props).contains("坐骑·青鸾") && Jobs.drawn(props).contains("元宝x6480"));
        Jobs.tap(row(props, "坐骑·青鸾"));
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G1001", next.getStringExtra("goodsNo"));
    }

    /** A good's image opens large and saves to the gallery; where the gallery folder can't be written, no 保存成功 shows. */
    @Test
    public void goodsImageSavesOnlyWhenWritten() throws Exception {
        MarketActivity market = market();
        RecyclerView list = market.findViewById(R.id.rv_list);
        await(() -> Jobs.drawn(Jobs.rows(list)).contains("坐骑·青鸾"));
        Jobs.tap(row(list, "坐骑·青鸾").findViewById(R.id.rl_father));
        GoodsDetailActivity goods = (GoodsDetailActivity) Jobs.started(market);
        RecyclerView images = goods.findViewById(R.id.rv_img);
        await(() -> Jobs.rows(images).getChildCount() > 0);
        Jobs.tap(images.getChildAt(0));
        ViewBigImageActivity big = (ViewBigImageActivity) Jobs.started(goods);
        File folder = new File(Environment.getExternalStorageDirectory(), "Buff");
        assertTrue(folder.createNewFile()); // a file where the folder goes: the image can't be written
        Jobs.tap(big.findViewById(R.id.tv_save_big_image));
        await(() -> "保存成功".equals(Jobs.toast()));
        assertEquals("开始下载图片", Jobs.toast());
        assertTrue(folder.delete());
        Jobs.tap(big.findViewById(R.id.tv_save_big_image));
        await(() -> "保存成功".equals(Jobs.toast()));
        assertEquals(1, folder.list().length);
    }
}
