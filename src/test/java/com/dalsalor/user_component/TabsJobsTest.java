package com.dalsalor.user_component;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalsalor.common_component.utils.QrCodeBitmapUtils;
import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.data_component.enums.PayAccountType;
import com.dalsalor.home_component.ui.fragment.revenue_center.RevenueCenterFragment;
import com.dalsalor.stub.ApiStandIn;
import routeloader.RouteRegistry;
import com.dalsalor.user_component.ui.activities.pay_account_bind.PayAccountBindActivity;

import androidx.test.core.app.ApplicationProvider;

import io.nayuki.qrcodegen.QrCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Jobs B1–B3, D1–D6: the home tabs and the Me area, each screen from its route against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class TabsJobsTest {

    @Before
    public void router() {
        RouteRegistry.init(ApplicationProvider.getApplicationContext(), null);
    }

    /** D4: binding an Alipay account shows the stand-in's bind address as a QR code. */
    @Test
    public void d4PayAccountBindQrCode() throws Exception {
        String root = ApiStandIn.start();
        Intent intent = new Intent().putExtra("type", PayAccountType.ALIPAY);
        PayAccountBindActivity screen = Robolectric.buildActivity(PayAccountBindActivity.class, intent).setup().get();
        settle();
        assertEquals("请使用【支付宝】扫一扫二维码绑定", screen.getDataBinding().tipsText.getText().toString());
        Bitmap shown = ((BitmapDrawable) screen.getDataBinding().qrCodeImage.getDrawable()).getBitmap();
        Bitmap expected = QrCodeBitmapUtils.INSTANCE.toBitmap(QrCode.encodeText(root + "h5/payAccountBind", QrCode.Ecc.LOW));
        assertTrue(expected.sameAs(shown));
    }

    /** B3: the revenue-centre tab loads the stand-in's revenue-centre page. */
    @Test
    public void b3RevenueCenterPage() throws Exception {
        String root = ApiStandIn.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RevenueCenterFragment tab = new RevenueCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        WebView page = (WebView) tab.getDataBinding().webView.getChildAt(0);
        assertEquals(root + "h5/revenueCenter", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
