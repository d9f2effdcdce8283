package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.settle;
import static com.dalsalor.Jobs.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.dalsalor.stub.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Jobs G1–G10 of the welfare and coupon screens, each from its route or caller, on the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class WelfareJobsTest {

    /** Opens the route as the app's callers do, and builds the screen it started. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T route(Postcard card) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        card.navigation(app);
        Intent next = shadowOf(app).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * ButterKnife's click debounce is static and re-arms from a main-looper message; a test that
     * ended right after a click (its looper reset) leaves it disarmed for the next one.
     */
    @Before
    public void armClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A small JPEG on disk, as the system picker hands back a photo. */
    static android.net.Uri photo() throws Exception {
        java.io.File file = java.io.File.createTempFile("photo", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 5, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        return android.net.Uri.fromFile(file);
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** G1: each tab lists the user's applications of its state. */
    @Test
    public void g1RebateRecordsByState() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        RebateListActivity screen = route(ARouter.getInstance().build("/welfare_compat/list").withInt("select", 3));
        settle();
        assertEquals(6, screen.vp.getAdapter().getCount());
        assertEquals(3, screen.vp.getCurrentItem());
        assertEquals(2, screen.hasGiveListFragment.adapter.getData().size());
        assertEquals("已发放", screen.hasGiveListFragment.adapter.getData().get(1).getHStatusText());
        assertEquals(1, screen.appendListFragment.adapter.getData().size());
    }

    /** G2: the form finds the typed account for the welfare; only a day its charges reach a tier may apply; the application sent shows under review. */
    @Test
    public void g2ApplyForRebate() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        Intent intent = new Intent().putExtra("welfareId", 500).putExtra("classifygameId", 101).putExtra("gameId", 1001);
        CommitRebateActivity screen = Robolectric.buildActivity(CommitRebateActivity.class, intent).setup().get();
        settle();
        screen.mRoleNameEt.setText("逍遥子");
        screen.mServiceEt.setText("双线1服");
        screen.mAccountEt.setText("fan_wang01");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
        assertEquals("未满足¥100档", screen.mRebateCommitTv.getText().toString());
        screen.mEditTimeImg.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(screen.mRebateCommitTv.isEnabled());
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.iv_upload).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo()));
        settle();
        screen.mRebateCommitTv.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_apply_ensure).performClick();
        settle();
        assertEquals(ApiStandIn.lastReceived("uploadFileMulti").get("stored"), ApiStandIn.lastReceived("submitWelfare").get("imageId"));
        RebateListActivity list = Robolectric.buildActivity(RebateListActivity.class, new Intent().putExtra("select", 2)).setup().get();
        settle();
        assertEquals("fan_wang01", list.reviewListFragment.adapter.getData().get(0).getAccount());
        assertEquals("王者征途充值返利", list.reviewListFragment.adapter.getData().get(0).getTitle());
    }

    /** G3: a given application shows its state and the gift codes it was given; a code copied stays marked copied. */
    @Test
    public void g3ApplicationDetail() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        JoinRebateInfoActivity screen = route(ARouter.getInstance().build("/welfare_compat/apply_detail").withInt("id", 1).withInt("classifygameId", 102));
        settle();
        assertEquals("已为您发放礼包码，需在游戏中兑换", screen.tvStatus.getText().toString());
        assertEquals(2, screen.giftCodes.size());
        assertEquals("XJQY-8H2K-91QD", screen.giftCodes.get(0).getGiftCode());
        assertEquals(View.VISIBLE, screen.rvGiftCode.getVisibility());
        rows(screen.rvGiftCode).getChildAt(0).findViewById(R.id.tv_copy).performClick();
        settle();
        JoinRebateInfoActivity again = route(ARouter.getInstance().build("/welfare_compat/apply_detail").withInt("id", 1).withInt("classifygameId", 102));
        settle();
        assertTrue(again.giftCodes.get(0).isCopied() && !again.giftCodes.get(1).isCopied());
    }

    /** G4: the welfare's detail shows its terms, and applying opens the form for that welfare. */
    @Test
    public void g4WelfareDetail() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        RebateInfoActivity screen = route(ARouter.getInstance().build("/welfare_compat/detail").withInt("classifygameId", 101).withInt("welfareId", 500));
        settle();
        assertEquals("王者征途充值返利", screen.tvName.getText().toString());
        assertEquals("单日充值", screen.tvRebateType.getText().toString());
        assertEquals(View.VISIBLE, screen.mCommitLayout.getVisibility());
        screen.findViewById(R.id.btn_join).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommitRebateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(500, next.getIntExtra("welfareId", 0));
    }

    /** G6: one game's welfare lists that game's activities; a row opens its detail. */
    @Test
    public void g6OneGamesWelfare() throws Exception {
        NewWelfareActActivity screen = Robolectric.buildActivity(NewWelfareActActivity.class, new Intent().putExtra("gameId", 101)).setup().get();
        settle();
        assertEquals(3, screen.welfareFragment.adapter.getData().size());
        assertEquals("开服活动", screen.welfareFragment.adapter.getData().get(1).getActivityName());
        RecyclerView list = screen.findViewById(R.id.rv_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RebateInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(901, next.getIntExtra("welfareId", 0));
    }

    /** G7: the game's coupons list, and claiming one turns it to claimed. */
    @Test
    public void g7GameCouponClaim() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        NewCouponActActivity screen = route(ARouter.getInstance().build("/voucher_compat/game_voucher").withInt("gameId", 101));
        settle();
        RecyclerView list = screen.recyclerView;
        assertEquals(2, screen.couponAdapter.getData().size());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView claim = list.getChildAt(0).findViewById(R.id.tv_get);
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        settle();
        list = screen.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("已领取", ((TextView) list.getChildAt(0).findViewById(R.id.tv_get)).getText().toString());
    }

    /** G9: the user's coupon purchases, each with its state. */
    @Test
    public void g9CouponPurchaseRecords() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        VoucherRecordActivity screen = Robolectric.buildActivity(VoucherRecordActivity.class).setup().get();
        settle();
        assertEquals(2, screen.adapter.getData().size());
        assertEquals("C202612100001", screen.adapter.getData().get(0).getOrderId());
    }

    /** G8: two coupons make an order at twice the price; the balance pays it only with the right pay password. */
    @Test
    public void g8BuyCoupon() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        BuyVoucherConfirmActivity screen = route(ARouter.getInstance().build("/voucher_compat/buy_voucher_confirm").withInt("couponId", 401));
        settle();
        screen.ivAdd.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("13.8", screen.tvPrice.getText().toString());
        screen.tvCommit.performClick();
        settle();
        assertEquals(13.8, screen.createOrderResult.getData().getMoney(), 0.001);
        screen.payMethodPopup.selectPayType(6);
        screen.payMethodPopup.getContentView().findViewById(R.id.btn_pay).performClick();
        ((PayPsdInputView) screen.passwordView.findViewById(R.id.payview)).setText("654321");
        settle();
        assertTrue(screen.errorPopup.isShowing());
        screen.errorView.findViewById(R.id.tv_confirm).performClick();
        ((PayPsdInputView) screen.passwordView.findViewById(R.id.payview)).setText("123456");
        settle();
        assertEquals("支付成功", screen.tv_pay_status.getText().toString());
    }

    /** G10: the user's used and expired coupons. */
    @Test
    public void g10CouponHistory() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        VoucherHisListActivity screen = Robolectric.buildActivity(VoucherHisListActivity.class).setup().get();
        settle();
        assertEquals(2, screen.adapter.getItemCount());
        assertEquals(View.GONE, screen.ll_empty.getVisibility());
        screen.rv_list.measure(0, 0);
        screen.rv_list.layout(0, 0, 1080, 1920);
        assertEquals("满50元可用", ((TextView) screen.rv_list.getChildAt(0).findViewById(R.id.tv_condition)).getText().toString());
    }
}
