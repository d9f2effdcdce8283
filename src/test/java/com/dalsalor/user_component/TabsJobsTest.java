package com.dalsalor.user_component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.dalsalor.common_component.utils.QrCodeBitmapUtils;
import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.data_component.enums.PayAccountType;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs B1–B3, D1–D6: the home tabs and the Me area, each screen from its route against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class TabsJobsTest {

    @Before
    public void router() {
        RouteRegistry.init(ApplicationProvider.getApplicationContext(), null);
    }

    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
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
}
