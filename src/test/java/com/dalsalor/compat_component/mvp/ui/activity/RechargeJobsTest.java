package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.RechargePlatformListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Jobs F2, F5, F8, F16 of the recharge and balance screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class RechargeJobsTest {

    /** F2: typing a game's name lists the stand-in's matching games; a game offers its platforms, and the one picked goes back. */
    @Test
    public void f2SearchListsMatchingGames() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        RechargeGameSearchActivity screen = Robolectric.buildActivity(RechargeGameSearchActivity.class).setup().get();
        screen.etSearch.setText("王者");
        settle();
        assertNotNull(screen.searchResult);
        assertTrue(screen.searchResult.getDataPage().getResult().size() > 0);
        tapRow(screen.rvList, 0);
        settle();
        tapRow(Shadows.shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list), 0);
        assertEquals(101, ((RechargePlatformListResult.DataListBean) Shadows.shadowOf(screen).getResultIntent().getSerializableExtra("platform")).getPfgameId());
    }

    private static void tapRow(RecyclerView list, int row) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(row).performClick();
    }

    /** F5: the QQ-coin price comes from the stand-in; a QQ and a count create an order. */
    @Test
    public void f5QQCoinOrderIsCreated() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        RechargeQQCoinActivity screen = Robolectric.buildActivity(RechargeQQCoinActivity.class).setup().get();
        settle();
        assertTrue(((TextView) screen.findViewById(R.id.tv_discount)).getText().toString().endsWith("/ Q币"));
        ((EditText) screen.findViewById(R.id.et_qq)).setText("10001");
        ((EditText) screen.findViewById(R.id.et_num)).setText("10");
        screen.findViewById(R.id.btn_pay).performClick();
        settle();
        assertNotNull(screen.orderResult);
    }

    /** F7: platform coin of a preset amount by Alipay; the Alipay stand-in answers cancelled, so nothing is paid; by bank, the chosen bank's transfer is shown and the order, asked after, is still being paid. */
    @Test
    public void f7TopUpPlatformCoinStaysUnpaid() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        RechargeBalanceActivity screen = Robolectric.buildActivity(RechargeBalanceActivity.class).setup().get();
        settle();
        screen.findViewById(R.id.iv_recharge_by_alipay).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.rl_100).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(100, screen.rechargeAmount);
        screen.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("取消支付", TopicsJobsTest.toastText());
        screen.findViewById(R.id.iv_recharge_by_bank).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_selected_bank).performClick();
        settle();
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        banks.measure(0, 0);
        banks.layout(0, 0, 1080, 1920);
        banks.getChildAt(1).findViewById(R.id.tv_bank_name).performClick();
        screen.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertTrue(screen.bankPayDialog.getMBinding().tvParam.getText().toString().startsWith("招商银行转账"));
        com.dalsalor.Looping.await(() -> com.dalsalor.stub.ApiStandIn.lastReceived("queryPlatformBalanceRecharge") != null);
        settle();
        assertTrue(screen.bankPayDialog.isShowing() && !screen.isFinishing());
    }

    /** F8: the overview shows the user's platform balance; the locked balance is unlocked by the code sent to the card's phone, and withdrawing then opens. */
    @Test
    public void f8PlatformBalanceShown() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        PlatformBalanceActivity screen = Robolectric.buildActivity(PlatformBalanceActivity.class).setup().get();
        settle();
        assertEquals("88.50", screen.tvBalance.getText().toString());
        screen.layoutWithdraw.performClick();
        settle();
        screen.getSecurityDialog().etVerifyCode.setText(com.dalsalor.stub.ApiStandIn.lastCode("13800000001"));
        screen.getSecurityDialog().tvSubmit.performClick();
        settle();
        screen.layoutWithdraw.performClick();
        settle();
        assertEquals(PlatformBalanceTurnoverActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** F16: the amount with the phone code moves balance to income and closes the screen. */
    @Test
    public void f16BalanceToIncome() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TranceBalanceActivity.class)
                .putExtra("BALANCE_ACCOUNT", "88.5");
        TranceBalanceActivity screen = Robolectric.buildActivity(TranceBalanceActivity.class, intent).setup().get();
        assertEquals("可用于收入：¥88.5", screen.tvCanTranceMoney.getText().toString());
        screen.etMoney.setText("10");
        screen.btnCommit.performClick();
        settle();
        assertTrue(screen.codeDialog.isShowing());
        screen.codeDialog.listener.onCodeSuccess("123456");
        settle();
        assertEquals("转入成功", TopicsJobsTest.toastText());
        assertTrue(screen.isFinishing());
    }
}
