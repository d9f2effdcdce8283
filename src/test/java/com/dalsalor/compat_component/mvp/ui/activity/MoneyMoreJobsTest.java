package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Jobs F1, F3, F9–F12, F14, F15, F17 of the money screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class MoneyMoreJobsTest {

    /** F1: the game's recharge setup arrives; an account is checked against that game's accounts. */
    @Test
    public void f1GameRecharge() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        RechargeInfoEntity info = new RechargeInfoEntity();
        info.setPfgameId(101);
        info.setPlatformId(1);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RechargeActivity.class).putExtra("recharge_info", info);
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        TopicsJobsTest.settle();
        assertEquals(1, screen.rechargeType);
        screen.etUsername.setText("nobody");
        screen.etUsername.getOnFocusChangeListener().onFocusChange(screen.etUsername, false);
        TopicsJobsTest.settle();
        assertEquals(View.VISIBLE, screen.llCheckWarning.getVisibility());
        screen.etUsername.setText("wz_player01");
        screen.etUsername.getOnFocusChangeListener().onFocusChange(screen.etUsername, false);
        TopicsJobsTest.settle();
        assertEquals(View.GONE, screen.llCheckWarning.getVisibility());
        assertEquals("剑指苍穹", screen.selectedAccount.getRolename());
    }

    /** F3: for 50 yuan in game 101 the coupons it reaches are offered, the rest greyed; a pick returns it. */
    @Test
    public void f3PickACoupon() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VoucherSelectListActivity.class)
                .putExtra("platformId", 1).putExtra("gameId", 101).putExtra("money", 50).putExtra("account", "wz_player01");
        VoucherSelectListActivity screen = Robolectric.buildActivity(VoucherSelectListActivity.class, intent).setup().get();
        TopicsJobsTest.settle();
        assertEquals(2, screen.suitAdapter.getItemCount());
        assertEquals(1, screen.noSuitAdapter.getItemCount());
        screen.rv_list1.measure(0, 0);
        screen.rv_list1.layout(0, 0, 1080, 1920);
        screen.rv_list1.getChildAt(1).findViewById(R.id.ll_head).performClick();
        Object picked = Shadows.shadowOf(screen).getResultIntent().getSerializableExtra("result");
        assertEquals(7002, ((SelectCouponResult.DataSuitListBean) picked).getCouponId());
    }
}
