package com.dalsalor.user_component;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.common_component.utils.QrCodeBitmapUtils;
import com.dalsalor.home_component.ui.fragment.revenue_center.RevenueCenterFragment;
import com.dalsalor.user_component.ui.activities.pay_account_bind.PayAccountBindActivity;
import com.google.android.material.tabs.TabLayout;

import io.nayuki.qrcodegen.QrCode;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Pay-account bind by QR code, from the pay-account manage screen; the revenue-centre tab. */
@RunWith(RobolectricTestRunner.class)
public class TabsJobsTest {

    private static String root;

    @BeforeClass
    public static void standIn() throws Exception {
        root = Jobs.standIn();
    }

    /** Opens the bind screen from the manage screen's tab, whose button shows the word, and returns it with its QR code laid out. */
    private static PayAccountBindActivity bind(Activity manage, int tab, String word) throws Exception {
        ((TabLayout) manage.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        settle();
        assertTrue(Jobs.drawn(manage).contains(word));
        RecyclerView pages = (RecyclerView) ((ViewPager2) manage.findViewById(R.id.viewpager_active)).getChildAt(0);
        View page = pages.getLayoutManager().findViewByPosition(tab);
        Jobs.tap(page.findViewById(R.id.tv_bind_pay_account));
        PayAccountBindActivity screen = (PayAccountBindActivity) Jobs.started(manage);
        settle();
        return screen;
    }

    private static Bitmap qr(String url) {
        return QrCodeBitmapUtils.INSTANCE.toBitmap(QrCode.encodeText(url, QrCode.Ecc.LOW));
    }

    /** The manage screen lists the user's own bound accounts; WeChat and Alipay each show the user's own bind address of their kind as a QR code. */
    @Test
    public void payAccountBindQrCode() throws Exception {
        Jobs.login("13800000031");
        Activity manage = Jobs.route(ARouter.getInstance().build("/user/pay_account_manage"));
        settle();
        assertTrue(Jobs.drawn(manage), Jobs.drawn(manage).contains("微信用户")); // the user's own bound account
        PayAccountBindActivity wechat = bind(manage, 0, "绑定微信");
        assertTrue(Jobs.drawn(wechat).contains("请使用【微信】扫一扫二维码绑定"));
        Bitmap shown = ((BitmapDrawable) wechat.getDataBinding().qrCodeImage.getDrawable()).getBitmap();
        assertTrue(qr(root + "h5/payAccountBind/wechat?userId=5031").sameAs(shown));
        PayAccountBindActivity alipay = bind(manage, 1, "绑定支付宝");
        assertTrue(Jobs.drawn(alipay).contains("请使用【支付宝】扫一扫二维码绑定"));
        shown = ((BitmapDrawable) alipay.getDataBinding().qrCodeImage.getDrawable()).getBitmap();
        assertTrue(qr(root + "h5/payAccountBind/alipay?userId=5031").sameAs(shown));
        Jobs.login("13912000041"); // a new user has none bound
        Activity none = Jobs.route(ARouter.getInstance().build("/user/pay_account_manage"));
        settle();
        assertFalse(Jobs.drawn(none), Jobs.drawn(none).contains("微信用户"));
    }

    /** The revenue-centre tab loads the stand-in's revenue-centre page. */
    @Test
    public void revenueCenterPage() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RevenueCenterFragment tab = new RevenueCenterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        WebView page = (WebView) tab.getDataBinding().webView.getChildAt(0);
        assertEquals(root + "h5/revenueCenter", Shadows.shadowOf(page).getLastLoadedUrl());
    }
}
