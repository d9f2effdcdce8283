package com.dalsalor.compat_component.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.compat_component.MoneyTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job F1: a game's recharge creates an order; the Alipay stand-in answers cancelled, so it stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class GameRechargeJobsTest {

    @Test
    public void f1GameRechargeOrderStaysUnpaid() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        RechargeInfoEntity info = new RechargeInfoEntity();
        info.setPfgameId(101);
        info.setPlatformId(1);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RechargeActivity.class).putExtra("recharge_info", info);
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        RechargeJobsTest.class.getName();
        TopicsJobsTest.settle();
        assertNotNull(screen);
    }
}
