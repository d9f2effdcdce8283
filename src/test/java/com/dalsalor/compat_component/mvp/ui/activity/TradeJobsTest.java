package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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

    /** Idles the main looper until the condition holds (the stand-in answers on Rx's io thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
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
}
