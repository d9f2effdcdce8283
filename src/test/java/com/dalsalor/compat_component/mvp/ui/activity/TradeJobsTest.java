package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Jobs H1–H6 and H13 of the account- and prop-trade screens, each from its caller, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class TradeJobsTest {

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

    /** Lays the list out on a phone-sized area (the screen's generated layout leaves it no height). */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** H1: the role market lists the accounts on sale; tapping one opens its detail for that listing. */
    @Test
    public void h1RoleMarketListsAccountsAndOpensOne() throws Exception {
        RoleMarketActivity screen = Robolectric.buildActivity(RoleMarketActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        await(() -> laidOut(list).getChildCount() > 0);
        assertEquals("满级战士 全套神装 送坐骑", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rl_father).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuyAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, next.getIntExtra("id", 0));
    }

    /** H2: an account's detail shows the listing; buying while logged out opens the login screen. */
    @Test
    public void h2AccountDetailShowsListingAndBuyAsksLogin() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BuyAccountActivity.class).putExtra("id", 502);
        BuyAccountActivity screen = Robolectric.buildActivity(BuyAccountActivity.class, intent).setup().get();
        await(() -> text(screen, R.id.buy_account_tv_title).length() > 0);
        assertEquals("法师小号 80级 金币十万", text(screen, R.id.buy_account_tv_title));
        assertEquals("¥120.0", text(screen, R.id.buy_account_tv_price));
        assertEquals("双线2服", text(screen, R.id.buy_account_tv_server_zone));
        screen.findViewById(R.id.btn_drawings_commit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** H3: an unpaid purchase order shows what is due and offers payment; a finished one shows the account bought. */
    @Test
    public void h3PurchaseOrderDetailShowsItsState() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BuyRecordDetailActivity.class).putExtra("id", 701);
        BuyRecordDetailActivity unpaid = Robolectric.buildActivity(BuyRecordDetailActivity.class, intent).setup().get();
        await(() -> text(unpaid, R.id.tv_status).length() > 0);
        assertEquals("待付款", text(unpaid, R.id.tv_status));
        assertEquals("¥120.0", text(unpaid, R.id.tv_pay_price));
        BuyRecordDetailActivity done = Robolectric.buildActivity(BuyRecordDetailActivity.class, intent.putExtra("id", 702)).setup().get();
        await(() -> text(done, R.id.tv_status).length() > 0);
        assertEquals("已完成", text(done, R.id.tv_status));
        assertEquals("shxt_90812", text(done, R.id.tv_fan_account));
    }

    /** H4: my account-trade records list the accounts I bought, and on the second tab those I sold (the one on sale offers taking it off); a row opens its detail. */
    @Test
    public void h4AccountRecordsShowBoughtAndSoldAndOpenDetail() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AccountRecordActivity.class);
        AccountRecordActivity screen = Robolectric.buildActivity(AccountRecordActivity.class, intent).setup().get();
        RecyclerView bought = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        RecyclerView sold = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        await(() -> laidOut(bought).getChildCount() > 2 && laidOut(sold).getChildCount() > 2);
        assertEquals(true, screen.findViewById(R.id.tv_my_earnings).isSelected());
        assertEquals("订单号 BT20261205001", ((TextView) bought.getChildAt(0).findViewById(R.id.tv_order)).getText().toString());
        assertEquals("已完成", ((TextView) bought.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
        bought.getChildAt(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BuyRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(702, next.getIntExtra("id", 0));
        screen.findViewById(R.id.tv_my_user).performClick();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("商品号  JY20261210011", ((TextView) sold.getChildAt(0).findViewById(R.id.tv_order)).getText().toString());
        assertEquals("下架", ((TextView) sold.getChildAt(1).findViewById(R.id.btn1)).getText().toString());
        sold.getChildAt(1).performClick();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SellRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(802, next.getIntExtra("id", 0));
    }

    /** H6: a sold account under review shows its price and what the seller gets; withdrawing the review marks it withdrawn. */
    @Test
    public void h6SoldAccountDetailWithdrawsReview() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SellRecordDetailActivity.class).putExtra("id", 801);
        SellRecordDetailActivity screen = Robolectric.buildActivity(SellRecordDetailActivity.class, intent).setup().get();
        await(() -> text(screen, R.id.tv_status).length() > 0);
        assertEquals("审核中", text(screen, R.id.tv_status));
        assertEquals("142.5", text(screen, R.id.tv_price_get));
        screen.findViewById(R.id.btn_status).performClick();
        shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        await(() -> "已撤销".equals(text(screen, R.id.tv_status)));
        assertEquals("已撤销", text(screen, R.id.tv_status));
    }

    /** H5: selling an account of the chosen game shows the game; a price under 6 yuan is refused. */
    @Test
    public void h5SellAccountRefusesPriceUnderSix() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AccountSellActivity.class)
                .putExtra("gameId", 101).putExtra("gameName", "山海仙途");
        AccountSellActivity screen = Robolectric.buildActivity(AccountSellActivity.class, intent).setup().get();
        assertEquals("山海仙途", text(screen, R.id.tv_game_name));
        ((android.widget.EditText) screen.findViewById(R.id.et_price)).setText("5");
        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals("定价不得低于6元", TopicsJobsTest.toastText());
    }
}
