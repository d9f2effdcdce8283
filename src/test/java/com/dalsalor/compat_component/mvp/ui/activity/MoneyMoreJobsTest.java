package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dalsalor.common.jssdk.RechargeInfoEntity;
import com.dalsalor.compat_component.MoneyTestApp;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBindCardResult;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceTurnoverResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceBindCardType;
import com.dalsalor.compat_component.mvp.model.eumu.PlatformBalanceTurnoverType;
import com.dalsalor.compat_component.mvp.ui.fragment.MyEarningsFragment;
import com.dalsalor.compat_component.mvp.ui.fragment.MyUserFragment;
import com.dalsalor.stub.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs F1, F3, F9–F12, F14, F15, F17 of the money screens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MoneyTestApp.class)
public class MoneyMoreJobsTest {

    /** F1: the game's recharge setup arrives; an account is checked against that game's accounts (an unknown one offers the account the user may take); its first-recharge discount prices the order, which Alipay's stand-in leaves unpaid; paid again from the platform balance with the code sent to the card's phone, it is recharging. */
    @Test
    public void f1GameRecharge() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        RechargeInfoEntity info = new RechargeInfoEntity();
        info.setPfgameId(101);
        info.setPlatformId(1);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RechargeActivity.class).putExtra("recharge_info", info);
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        settle();
        assertEquals(1, screen.rechargeType);
        screen.etUsername.setText("nobody");
        screen.etUsername.getOnFocusChangeListener().onFocusChange(screen.etUsername, false);
        settle();
        assertEquals(View.VISIBLE, screen.llCheckWarning.getVisibility());
        assertEquals("wz_gift01", screen.accountResult.getData().getAccount());
        screen.etUsername.setText("wz_player01");
        screen.etUsername.getOnFocusChangeListener().onFocusChange(screen.etUsername, false);
        settle();
        assertEquals(View.GONE, screen.llCheckWarning.getVisibility());
        assertEquals("剑指苍穹", screen.selectedAccount.getRolename());
        screen.etPrice.setText("100");
        settle();
        assertEquals("70.00", screen.tvPrice.getText().toString());
        screen.btn_pay.performClick();
        settle();
        View payMethods = screen.msgHelper.getContentView();
        payMethods.findViewById(R.id.rl_ali).performClick();
        payMethods.findViewById(R.id.btn_pay).performClick();
        settle();
        assertEquals("付款金额：¥70.0", screen.tv_pay_price.getText().toString());
        assertEquals("支付中...", screen.tv_pay_status.getText().toString());
        com.dalsalor.Looping.await(() -> ApiStandIn.lastReceived("getOderInfo") != null); // Alipay's answer is in
        screen.btn_pay.performClick();
        settle();
        screen.msgHelper.getContentView().findViewById(R.id.layout_platform_balance).performClick();
        screen.msgHelper.getContentView().findViewById(R.id.btn_pay).performClick();
        settle();
        screen.balanceCodeDialog.etVerifyCode.setText(ApiStandIn.lastCode("13800000001"));
        screen.balanceCodeDialog.tvSubmit.performClick();
        com.dalsalor.Looping.await(() -> "充值中...".equals(screen.tv_pay_status.getText().toString()));
        assertEquals("充值中...", screen.tv_pay_status.getText().toString());
    }

    /** F3: for 50 yuan in game 101 the coupons it reaches are offered, the rest greyed; a pick returns it. */
    @Test
    public void f3PickACoupon() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), VoucherSelectListActivity.class)
                .putExtra("platformId", 1).putExtra("gameId", 101).putExtra("money", 50).putExtra("account", "wz_player01");
        VoucherSelectListActivity screen = Robolectric.buildActivity(VoucherSelectListActivity.class, intent).setup().get();
        settle();
        assertEquals(2, screen.suitAdapter.getItemCount());
        assertEquals(1, screen.noSuitAdapter.getItemCount());
        screen.rv_list1.measure(0, 0);
        screen.rv_list1.layout(0, 0, 1080, 1920);
        screen.rv_list1.getChildAt(1).findViewById(R.id.ll_head).performClick();
        Object picked = Shadows.shadowOf(screen).getResultIntent().getSerializableExtra("result");
        assertEquals(7002, ((SelectCouponResult.DataSuitListBean) picked).getCouponId());
    }

    /** F9: both sides of the ID card picked and uploaded; the name matches the identity on file, so the address step follows. */
    @Test
    public void f9IdentityBinding() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PlatformBalanceBindUserActivity.class)
                .putExtra(PlatformBalanceBindUserActivity.KEY_TRUE_NAME, "王小明");
        PlatformBalanceBindUserActivity screen = Robolectric.buildActivity(PlatformBalanceBindUserActivity.class, intent).setup().get();
        Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (View side : new View[] {screen.ivIdCardFrontContainer, screen.ivIdCardBackContainer}) {
            side.performClick();
            java.io.File photo = java.io.File.createTempFile("idcard", ".jpg");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 5, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
            Shadows.shadowOf(screen).receiveResult(Shadows.shadowOf(screen).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(photo)));
        }
        screen.tvUpload.performClick();
        settle();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PlatformBalanceBindUserSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4403**********1234", next.getStringExtra(PlatformBalanceBindUserActivity.KEY_USER_ID_CARD));
    }

    /** F10: a bank, card number and reserved phone bring a code to that phone; a wrong code is refused, the right one submits the opening, whose review the result screen asks after; my card shows the card; a change needs the pay password and is reviewed the same way. */
    @Test
    public void f10OpenBankCard() throws Exception {
        MoneyTestApp.loginAs("13800000003");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PlatformBalanceBindCardActivity.class)
                .putExtra("key_bind_card_type", PlatformBalanceBindCardType.BIND_CARD);
        PlatformBalanceBindCardActivity screen = Robolectric.buildActivity(PlatformBalanceBindCardActivity.class, intent).setup().get();
        submitCard(screen, "6225880112345678", "13911112222");
        screen.getCodeDialog().etVerifyCode.setText("000000".equals(ApiStandIn.lastCode("13911112222")) ? "111111" : "000000");
        screen.getCodeDialog().tvSubmit.performClick();
        settle();
        assertEquals("验证码错误，请重新输入", TopicsJobsTest.toastText());
        screen.getCodeDialog().etVerifyCode.setText(ApiStandIn.lastCode("13911112222"));
        screen.getCodeDialog().tvSubmit.performClick();
        settle();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        PlatformBalanceBindCardResult result = next.getParcelableExtra("key_result");
        assertEquals(3, result.getStatus());
        PlatformBalanceBindCardResultActivity review = Robolectric.buildActivity(PlatformBalanceBindCardResultActivity.class, next).setup().get();
        settle();
        assertEquals("开卡成功", review.tvStatus.getText().toString());
        assertEquals("招商银行", screen.getSelectedBank().getBankName());
        PlatformBalanceMyCardActivity myCard = Robolectric.buildActivity(PlatformBalanceMyCardActivity.class).setup().get();
        settle();
        assertEquals("**** 5678", ((TextView) myCard.layoutMayCard.findViewById(R.id.tv_card_number)).getText().toString());
        myCard.findViewById(R.id.ll_title_right1).performClick();
        settle();
        for (String password : new String[] {"000000", "135790"}) {
            myCard.getChangeBindDialog().etPassword.setText(password);
            myCard.getChangeBindDialog().tvAction.performClick();
            settle();
        }
        assertEquals("支付密码错误", TopicsJobsTest.toastText());
        PlatformBalanceBindCardActivity change = Robolectric.buildActivity(PlatformBalanceBindCardActivity.class, Shadows.shadowOf(myCard).getNextStartedActivity()).setup().get();
        submitCard(change, "6222020200119999", "13911114444");
        change.getCodeDialog().etVerifyCode.setText(ApiStandIn.lastCode("13911114444"));
        change.getCodeDialog().tvSubmit.performClick();
        settle();
        PlatformBalanceBindCardResultActivity changed = Robolectric.buildActivity(PlatformBalanceBindCardResultActivity.class,
                Shadows.shadowOf(change).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("换绑成功", changed.tvStatus.getText().toString());
    }

    /** Picks the second bank of the list, types the card and its reserved phone, agrees and submits. */
    private static void submitCard(PlatformBalanceBindCardActivity screen, String cardNo, String phone) {
        screen.tvCardBank.performClick();
        settle();
        RecyclerView banks = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        banks.measure(0, 0);
        banks.layout(0, 0, 1080, 1920);
        banks.getChildAt(1).findViewById(R.id.item_layout).performClick();
        screen.etCardNumber.setText(cardNo);
        screen.etCardPhone.setText(phone);
        screen.ivProtocol.performClick();
        screen.tvSubmit.performClick();
        settle();
    }

    /** F11: a withdrawal to the bound card, confirmed by the code sent to its phone, is processed; the result screen asks after it and shows the amount. */
    @Test
    public void f11WithdrawToCardAndResult() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PlatformBalanceTurnoverActivity.class)
                .putExtra("key_type", PlatformBalanceTurnoverType.WITHDRAW);
        PlatformBalanceTurnoverActivity screen = Robolectric.buildActivity(PlatformBalanceTurnoverActivity.class, intent).setup().get();
        settle();
        assertEquals("中国工商银行 **** 2233", screen.tvBankName.getText().toString());
        screen.etMoney.setText("20");
        screen.tvNextStep.performClick();
        settle();
        screen.getCodeDialog().etVerifyCode.setText(ApiStandIn.lastCode("13800000001"));
        screen.getCodeDialog().tvSubmit.performClick();
        settle();
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(true, ((PlatformBalanceTurnoverResult) next.getParcelableExtra("key_data")).isProcessing());
        PlatformBalanceTurnoverResultActivity result = Robolectric.buildActivity(PlatformBalanceTurnoverResultActivity.class, next).setup().get();
        settle();
        assertEquals("提现成功", result.tvResult.getText().toString());
        assertEquals("20.00", result.tvMoney.getText().toString());
    }

    /** F12: a promoter's income shows all of it, and the users tab lists the invited users' count. */
    @Test
    public void f12MyIncome() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        EarningsActivity screen = Robolectric.buildActivity(EarningsActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), EarningsActivity.class)).setup().get();
        settle();
        assertEquals(View.VISIBLE, screen.llTitle.getVisibility());
        MyEarningsFragment income = (MyEarningsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals("12.00", ((TextView) income.getView().findViewById(R.id.tv_earnings_num)).getText().toString());
        screen.mUserTv.performClick();
        settle();
        MyUserFragment users = (MyUserFragment) screen.getSupportFragmentManager().getFragments().get(1);
        assertEquals("2", ((TextView) users.getView().findViewById(R.id.tv_user_num)).getText().toString());
    }

    /** F14: income to Alipay needs the right pay password; the withdrawal then leads the records. */
    @Test
    public void f14WithdrawToAlipayAndRecords() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        DrawingsActivity screen = Robolectric.buildActivity(DrawingsActivity.class).setup().get();
        settle();
        assertEquals("50.0", screen.mBalanceTv.getText().toString());
        screen.mMoneyEt.setText("20");
        screen.mAccountEt.setText("alipay_xm@example.com");
        screen.mNikeEt.setText("王小明");
        screen.etInputPayPsw.setText("654321");
        screen.mCommitTv.performClick();
        settle();
        assertEquals("支付密码错误", TopicsJobsTest.toastText());
        screen.etInputPayPsw.setText("123456");
        screen.mCommitTv.performClick();
        settle();
        assertEquals("提现申请已提交", TopicsJobsTest.toastText());
        DrawingsRecordActivity records = Robolectric.buildActivity(DrawingsRecordActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(2, records.adapter.getData().size());
        assertEquals("alipay_xm@example.com", records.adapter.getData().get(0).getAlipayUsername());
    }

    /** F15: income to platform coin, confirmed in the popup, needs the right pay password. */
    @Test
    public void f15IncomeToPlatformCoin() throws Exception {
        MoneyTestApp.loginAs("13800000009");
        ToBalanceActivity screen = Robolectric.buildActivity(ToBalanceActivity.class).setup().get();
        settle();
        assertEquals("50.0", screen.mBalanceTv.getText().toString());
        screen.mMoneyEt.setText("10");
        for (String[] attempt : new String[][] {{"111111", "支付密码错误"}, {"123456", "转入平台币成功"}}) {
            screen.etInputPayPsw.setText(attempt[0]);
            screen.findViewById(R.id.btn_drawings_commit).performClick();
            screen.popupView.findViewById(R.id.tv_confirm).performClick();
            settle();
            assertEquals(attempt[1], TopicsJobsTest.toastText());
        }
        assertEquals(true, screen.isFinishing());
    }

    /** F17: the identity on file fills the form, the card number finds its bank, the phone's code binds it and the bank list shows it. */
    @Test
    public void f17BindWithdrawalBankCard() throws Exception {
        MoneyTestApp.loginAs("13800000001");
        BindBankActActivity screen = Robolectric.buildActivity(BindBankActActivity.class).setup().get();
        settle();
        assertEquals("王小明", screen.name.getText().toString());
        screen.bank.setText("6225880187654321");
        settle();
        assertEquals("招商银行", screen.open.getText().toString());
        screen.phone.setText("13911113333");
        screen.ok.performClick();
        screen.next.performClick();
        settle();
        AuthBindBankPhoneActActivity auth = Robolectric.buildActivity(AuthBindBankPhoneActActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        auth.code.setText(ApiStandIn.lastCode("13911113333"));
        auth.next.performClick();
        settle();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class).setup().get();
        settle();
        View first = banks.listView.getAdapter().getView(0, null, banks.listView);
        assertEquals("6225 **** **** 4321", ((TextView) first.findViewById(R.id.num)).getText().toString());
    }
}
