package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static com.dalsalor.compat_component.mvp.ui.activity.TradeJobsTest.laidOut;
import static com.dalsalor.compat_component.mvp.ui.activity.TradeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.fragment.GameInfoPropFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Jobs H7–H14 of the prop-mall screens, each from its caller, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class PropTradeJobsTest {

    /** A user's taps are a second apart: the screens drop a tap within a wall-clock second of the last one, which TimeUtils keeps across tests. */
    @Before
    public void timePasses() throws InterruptedException {
        Thread.sleep(1000);
    }

    /** Runs what the last tap queued (ButterKnife re-arms its taps on the main looper) before the looper is reset. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(ApplicationProvider.getApplicationContext(), screen);
    }

    /** H7: the game picker lists the prop games A–Z; picking one opens that game's prop market. */
    @Test
    public void h7GamePickerOpensTheGamesMarket() throws Exception {
        SelectGameActivity screen = Robolectric.buildActivity(SelectGameActivity.class).setup().get();
        ListView games = screen.findViewById(R.id.lv_game);
        await(() -> screen.gameListResult != null);
        games.performItemClick(null, 2, 0); // row 0 is the header of hot games
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MarketActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("id", 0));
        assertEquals("山海仙途", next.getStringExtra("gameName"));
    }

    /** H8: a game's prop market lists only that game's goods; tapping one opens its detail. */
    @Test
    public void h8PropMarketListsTheGamesGoods() throws Exception {
        MarketActivity screen = Robolectric.buildActivity(MarketActivity.class,
                intent(MarketActivity.class).putExtra("isHaveValue", true).putExtra("id", 101).putExtra("gameName", "山海仙途")).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        await(() -> laidOut(list).getAdapter().getItemCount() >= 2 && list.getChildCount() > 0);
        assertEquals("山海仙途", text(screen, R.id.tv_game));
        assertEquals(2, screen.marketAdapter.getData().size());
        list.getChildAt(0).findViewById(R.id.rl_father).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G1001", next.getStringExtra("goodsNo"));
    }

    /** H9: a good's detail shows its name, price and game; buying one goes to the order confirmation. */
    @Test
    public void h9GoodsDetailShowsTheGoodAndBuys() throws Exception {
        GoodsDetailActivity screen = Robolectric.buildActivity(GoodsDetailActivity.class,
                intent(GoodsDetailActivity.class).putExtra("goodsNo", "G1002")).setup().get();
        await(() -> text(screen, R.id.tv_title).length() > 0);
        assertEquals("元宝x6480", text(screen, R.id.tv_title));
        assertEquals("520.00", text(screen, R.id.tv_price));
        assertEquals("山海仙途", text(screen, R.id.tv_game_name));
        screen.findViewById(R.id.tv_buy).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PropTradeConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G1002", next.getStringExtra("goodsNo"));
        assertEquals(1, next.getIntExtra("num", 0));
        assertEquals(101, next.getIntExtra("classified_id", 0));
    }

    /** Opens the order confirmation of one G1001, logged in as the user with pay password 123456, and makes the order. */
    private static PropTradeConfirmActivity orderOne() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        PropTradeConfirmActivity screen = Robolectric.buildActivity(PropTradeConfirmActivity.class, intent(PropTradeConfirmActivity.class)
                .putExtra("goodsNo", "G1001").putExtra("num", 1).putExtra("classified_id", 101).putExtra("classified_name", "山海仙途")).setup().get();
        await(() -> text(screen, R.id.tv_goods_name).length() > 0);
        ((EditText) screen.findViewById(R.id.et_server)).setText("双线1服");
        ((EditText) screen.findViewById(R.id.et_role)).setText("青云剑客");
        screen.btn_pay.performClick();
        await(() -> screen.payMethodPopup != null);
        return screen;
    }

    /** H10: the order is made and paid from the platform balance; a wrong pay password is refused, the right one pays and opens the order. */
    @Test
    public void h10ConfirmOrderPaysWithThePayPassword() throws Exception {
        PropTradeConfirmActivity screen = orderOne();
        View methods = screen.payMethodPopup.getContentView();
        assertEquals("¥68.0", ((TextView) methods.findViewById(R.id.tv_price)).getText().toString());
        methods.findViewById(R.id.rl_balance).performClick();
        methods.findViewById(R.id.btn_pay).performClick();
        ((EditText) screen.payPasswordView.findViewById(R.id.payview)).setText("111111");
        await(() -> screen.wrongPasswordPopup != null);
        assertEquals("支付密码错误", ((TextView) screen.wrongPasswordView.findViewById(R.id.tv_title)).getText().toString());
        screen.wrongPasswordView.findViewById(R.id.tv_confirm).performClick();
        ((EditText) screen.payPasswordView.findViewById(R.id.payview)).setText("123456");
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PropTradeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(screen.orderId, next.getStringExtra("orderId"));
    }

    /** H11: an order left unpaid shows in its detail as waiting for payment, with its good and amount. */
    @Test
    public void h11PropOrderDetailShowsTheOrder() throws Exception {
        PropTradeConfirmActivity confirm = orderOne();
        confirm.payMethodPopup.dismiss(); // giving up the payment opens the order
        Intent open = shadowOf(confirm).getNextStartedActivity();
        PropTradeDetailsActivity screen = Robolectric.buildActivity(PropTradeDetailsActivity.class, open).setup().get();
        await(() -> text(screen, R.id.tv_good_state).length() > 0);
        assertEquals("待付款", text(screen, R.id.tv_good_state));
        assertEquals(confirm.orderId, text(screen, R.id.tv_order_id));
        assertEquals("坐骑·青鸾", text(screen, R.id.tv_goods_name));
    }

    /** H12: my prop orders opened on the wait-delivery tab list only that state's order; a row opens its detail. */
    @Test
    public void h12MyPropOrdersByState() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        PropTradeListActivity screen = Robolectric.buildActivity(PropTradeListActivity.class,
                intent(PropTradeListActivity.class).putExtra("select", 2)).setup().get();
        RecyclerView list = screen.waitDeliveryFragment.getView().findViewById(R.id.rv_list);
        await(() -> laidOut(list).getChildCount() == 2); // the order and the list's foot
        assertEquals(2, screen.vp.getCurrentItem());
        assertEquals(2, screen.tabLayout.getSelectedTabPosition());
        assertEquals("元宝x6480", ((TextView) list.getChildAt(0).findViewById(R.id.tv_prop_good_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rl_out2).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PropTradeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P20261130002", next.getStringExtra("orderId"));
    }

    /** H13: the buyer asks for arbitration of an order with a reason; the new arbitration's detail shows it waiting for review. */
    @Test
    public void h13ArbitrationIsAppliedForAndShown() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        ApplyArbitrationActivity screen = Robolectric.buildActivity(ApplyArbitrationActivity.class, intent(ApplyArbitrationActivity.class)
                .putExtra("status", 2).putExtra("orderId", "R20261120007").putExtra("goodsName", "坐骑·青鸾").putExtra("gamename", "山海仙途")
                .putExtra("goodsDevice", 1).putStringArrayListExtra("serverList", new java.util.ArrayList<>(java.util.List.of("双线1服")))).setup().get();
        RecyclerView reasons = screen.findViewById(R.id.rv_reason);
        await(() -> laidOut(reasons).getChildCount() == 4);
        reasons.getChildAt(1).performClick();
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        laidOut(screen.rvImg).getChildAt(0).findViewById(R.id.iv_img).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK, new Intent().setData(WelfareJobsTest.photo()));
        await(() -> screen.uploadedImages.size() == 1);
        screen.findViewById(R.id.tv_commit).performClick();
        await(() -> screen.isFinishing());
        assertEquals(com.dalsalor.stub.ApiStandIn.lastReceived("uploadFileMulti").get("stored"), com.dalsalor.stub.ApiStandIn.lastReceived("applyArbitration").get("appuserImage"));
        Intent open = shadowOf(screen.getApplication()).getNextStartedActivity();
        ArbitrationDetailActivityActivity detail = Robolectric.buildActivity(ArbitrationDetailActivityActivity.class, open).setup().get();
        await(() -> text(detail, R.id.tv_status).length() > 0);
        assertEquals("待审核", text(detail, R.id.tv_status));
        assertEquals("收到的物品与描述不符", text(detail, R.id.tv_reason));
        assertEquals("坐骑·青鸾", text(detail, R.id.tv_title));
    }

    /** H14: a game's props tab lists that game's goods with the end of the list marked; a good opens its detail. */
    @Test
    public void h14GamesPropsTabListsItsGoods() throws Exception {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        GameInfoPropFragment tab = new GameInfoPropFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("id", 101);
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        await(() -> laidOut(list).getChildCount() == 3);
        assertEquals("坐骑·青鸾", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("没有更多了", ((TextView) list.getChildAt(2)).getText().toString());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("G1001", next.getStringExtra("goodsNo"));
    }
}
