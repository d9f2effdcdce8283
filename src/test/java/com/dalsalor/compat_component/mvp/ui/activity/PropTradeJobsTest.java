package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.compat_component.mvp.ui.activity.TradeJobsTest.await;
import static com.dalsalor.compat_component.mvp.ui.activity.TradeJobsTest.laidOut;
import static com.dalsalor.compat_component.mvp.ui.activity.TradeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs H7–H14 of the prop-mall screens, each from its caller, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class PropTradeJobsTest {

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
    }
}
