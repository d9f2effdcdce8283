package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.compat_component.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.contract.WithdrawModel;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.model.entity.KTXR;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;
import io.reactivex.Observable;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import okhttp3.RequestBody;

/** The money screens, each from its route or caller. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** The Me tab's 充值记录 lists the user's own orders under an explanation that 展开更多 opens; a successful one explains its arrival. */
    @Test
    public void rechargeRecords() throws Exception {
        // The record rows checked below belong to 13800000001; R20261205003 must not appear, which
        // checks that only this user's own orders are listed.
        Jobs.login("13800000001");
        RechargeRecordActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/recharge_record"));
        settle();
        assertTrue(Jobs.drawn(screen).contains("充值记录"));
        String rows = Jobs.drawn(screen);
        assertTrue(rows, rows.contains("R20261201001") && rows.contains("充值成功") && rows.contains("¥21.00")
                && rows.contains("2026-12-01 10:20") && rows.contains("充值中") && !rows.contains("R20261205003"));
        // ll_out1 expands the explanation; the drawn text then ends with its last line followed by
        // 收起, the collapse word.
        Jobs.tap(screen.findViewById(R.id.ll_out1));
        assertTrue(Jobs.drawn(screen), Jobs.drawn(screen).contains("请联系在线客服处理\n收起"));
        // Tapping the first row's tip opens an explanation screen, whose sv_out_xiaomi part must
        // be visible.
        Jobs.tap(((RecyclerView) screen.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.tv_prop_usetip));
        Activity explain = Jobs.started(screen);
        assertEquals(View.VISIBLE, explain.findViewById(R.id.sv_out_xiaomi).getVisibility());
    }

    /** The platform-coin statement shows the user's balance and rows with readable dates. */
    @Test
    public void platformCoinStatement() throws Exception {
        Jobs.login("13800000008");
        Activity screen = Jobs.route(ARouter.getInstance().build("/user_compat/platform_coin"));
        settle();
        assertTrue(Jobs.drawn(screen).contains("60.0"));
        String rows = Jobs.drawn(screen);
        assertTrue(rows, rows.contains("充值平台币") && rows.contains("2026-12-11"));
    }

    /** From the statement, 100 platform coins by Alipay stay unpaid; by bank, the chosen bank's transfer is shown and the order is still being paid. */
    @Test
    public void topUpPlatformCoin() throws Exception {
        Jobs.login("13800000001");
        Activity statement = Jobs.route(ARouter.getInstance().build("/user_compat/platform_coin"));
        settle();
        Jobs.tap(statement.findViewById(R.id.tv_drawings));
        RechargeBalanceActivity screen = (RechargeBalanceActivity) Jobs.started(statement);
        settle();
        // The taps pick Alipay, then the 100 tile, then confirm; settling after each lets each
        // answer land before the next tap.
        for (int button : new int[] {R.id.iv_recharge_by_alipay, R.id.rl_100, R.id.btn_confirm}) {
            Jobs.tap(screen.findViewById(button));
            settle();
        }
        settle();
        assertEquals("取消支付", Jobs.toast());
        Jobs.tap(screen.findViewById(R.id.iv_recharge_by_bank));
        settle();
        Jobs.tap(screen.findViewById(R.id.tv_selected_bank));
        settle();
        // Jobs.rows lays out the picker's list so that its rows exist; the second row, index 1, is
        // the bank whose transfer is expected below.
        RecyclerView banks = Jobs.rows(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_list));
        Jobs.tap(banks.getChildAt(1).findViewById(R.id.tv_bank_name));
        Jobs.tap(screen.findViewById(R.id.btn_confirm));
        await(() -> com.dalsalor.stub.ApiStandIn.lastReceived("queryPlatformBalanceRecharge") != null);
        settle();
        assertTrue(Jobs.drawn(screen.bankPayDialog.getWindow().getDecorView()).contains("招商银行转账"));
        assertTrue(screen.bankPayDialog.isShowing() && !screen.isFinishing() && ((android.view.ViewGroup) screen.bankPayDialog.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
    }

    /** A user with a bound card withdraws income to it from My income (the card picker lists the user's cards) with the pay password; the amount less the fee arrives, and the records show it. */
    @Test
    public void withdrawToTheBank() throws Exception {
        Jobs.login("13800000008");
        Activity income = Jobs.route(ARouter.getInstance().build("/user_compat/income"));
        settle();
        // The decor view goes through Jobs.laidOut before the withdraw button is looked up and
        // tapped.
        Jobs.tap(Jobs.laidOut(income.getWindow().getDecorView()).findViewById(R.id.tixian));
        WithdrawActivity screen = (WithdrawActivity) Jobs.started(income);
        settle();
        String shown = Jobs.drawn(screen);
        assertTrue(shown, shown.contains("招商银行(6225 **** **** 1234)") && shown.contains("可提现收入：¥80.0"));
        Jobs.tap(screen.clBank);
        settle();
        assertTrue(Jobs.drawn(Jobs.rows(screen.selectBankDialog.findViewById(R.id.recyclerView))).contains("招商银行"));
        screen.selectBankDialog.dismiss();
        screen.etMoney.setText("15");
        // With 15 entered, the screen shows 14.1 arriving, so the fee is 15 − 14.1 = 0.9.
        assertTrue(Jobs.drawn(screen).contains("到账金额¥14.1"));
        Jobs.tap(screen.btnCommit);
        assertTrue(Jobs.drawn(screen.payDialog.getWindow().getDecorView()).startsWith("取消\n提现金额：15") && ((android.view.ViewGroup) screen.payDialog.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        ((EditText) screen.payDialog.findViewById(R.id.pay_psd)).setText("246810");
        // Typing the six-digit password submits the withdrawal with no further tap; settling lets
        // the answer open the result screen.
        settle();
        Activity result = Jobs.started(screen);
        assertTrue(Jobs.drawn(result).contains("招商银行"));
        // A second withdrawal of 5 whose answer is lost after the server took it (a read timeout) shows the error and is sent once.
        WithdrawModel served = screen.mPresenter.mModel;
        screen.mPresenter.mModel = new WithdrawModel() {
            public Observable<KTXR> getWithdrawRule(HashMap map) {
                return served.getWithdrawRule(map);
            }
            public Observable<BindBankListBean> getWithdrawCheck(HashMap map) {
                return served.getWithdrawCheck(map);
            }
            public Observable<WithdrawResult> withdrawBank(RequestBody body) {
                return served.withdrawBank(body).flatMap(answer -> Observable.error(new SocketTimeoutException("timeout")));
            }
            public void onDestroy() {
                served.onDestroy();
            }
        };
        screen.etMoney.setText("5");
        // Submits directly with the pay password, without going through the pay dialog.
        WithdrawActivity.submitWithdraw(screen, "246810");
        await(() -> "连接超时，请检测网络是否可用".equals(Jobs.toast()));
        // The title's right-hand action opens the withdrawal records.
        Jobs.tap(screen.findViewById(R.id.ll_title_right1));
        WithdrawRecordActivity records = (WithdrawRecordActivity) Jobs.started(screen);
        settle();
        String rows = Jobs.drawn(Jobs.rows(records.listWithDraw));
        assertTrue(rows, rows.contains("提现金额 15.0元") && rows.contains("实际到账 14.1元") && rows.contains("审核中"));
        // Splitting with limit -1 gives n + 1 pieces for n matches; exactly one 5.0 row shows that
        // the timed-out withdrawal was sent only once.
        assertEquals(rows, 1, rows.split("提现金额 5.0元", -1).length - 1);
    }

    /** The get-balance screen, which nothing opens, builds with its presenter. */
    @Test
    public void getBalanceScreen() {
        // Built directly, because no route or caller opens this screen.
        NewGetBlanceActActivity screen = Robolectric.buildActivity(NewGetBlanceActActivity.class).setup().get();
        assertNotNull(screen.findViewById(android.R.id.content));
    }
}
