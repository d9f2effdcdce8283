package com.dalsalor.compat_component.mvp.ui.activity;

import static com.dalsalor.Looping.await;
import static com.dalsalor.Looping.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsalor.Jobs;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.view.SixPhoneCode;
import com.dalsalor.stub.ApiStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.contract.BankCodeApi;
import com.dalsalor.compat_component.mvp.model.entity.GetBankCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;
import io.reactivex.Observable;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.RequestBody;

/** The platform balance, income and withdrawal screens, each from its route or caller. */
@RunWith(RobolectricTestRunner.class)
public class MoneyMoreJobsTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** The platform-balance overview as the Me tab opens it, with its list drawn. */
    private static PlatformBalanceActivity overview() throws Exception {
        PlatformBalanceActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/platform_balance"));
        Jobs.drawn(screen);
        settle();
        return screen;
    }

    /** My income as the Me tab opens it; its withdraw or transfer button is tapped. */
    private static Activity fromIncome(int button) throws Exception {
        Activity income = Jobs.route(ARouter.getInstance().build("/user_compat/income"));
        settle();
        Jobs.tap(Jobs.laidOut(income.getWindow().getDecorView()).findViewById(button));
        Activity next = Jobs.started(income);
        settle();
        return next;
    }

    /** The overview shows the user's own balance and statement, with readable dates. */
    @Test
    public void platformBalanceOverview() throws Exception {
        Jobs.login("13800000001");
        String shown = Jobs.drawn(overview());
        assertTrue(shown, shown.contains("银行卡充值") && shown.contains("2026-12-12") && shown.contains("余额108.50"));
        Jobs.login("13800000002");
        assertFalse(Jobs.drawn(overview()).contains("银行卡充值"));
    }

    /** A verified user without an account hands in both sides of the ID card; the name matches the identity on file, so the address step follows with it. */
    @Test
    public void identityBinding() throws Exception {
        Jobs.login("13800000002");
        PlatformBalanceActivity balance = overview();
        Jobs.tap(balance.tvMyCard);
        settle();
        PlatformBalanceBindUserActivity screen = (PlatformBalanceBindUserActivity) Jobs.started(balance);
        String form = Jobs.drawn(screen);
        assertTrue(form, form.contains("提交审核") && !form.contains("资料审核中"));
        shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (View side : new View[] {screen.ivIdCardFrontContainer, screen.ivIdCardBackContainer}) {
            Jobs.tap(side);
            java.io.File photo = java.io.File.createTempFile("idcard", ".jpg");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 5, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(android.net.Uri.fromFile(photo)));
        }
        Jobs.tap(screen.tvUpload);
        settle();
        Activity address = Jobs.started(screen);
        String shown = Jobs.drawn(address);
        assertTrue(shown, shown.contains("李华") && shown.contains("1101**********5678"));
        android.widget.ImageView agree = address.findViewById(R.id.iv_protocol); // the agreement mark, icon-sized with its picture
        assertTrue(agree.getDrawable() != null && agree.getWidth() == agree.getHeight());
        View submit = address.findViewById(R.id.tv_submit); // the mark's words beside it, 提交 under both address fields
        assertTrue(Jobs.drawn((View) agree.getParent()).contains("同意") && submit.getTop() > address.findViewById(R.id.et_company_info).getBottom());
        android.graphics.drawable.Drawable look = submit.getBackground(); // 提交 is grey until the agreement is ticked, then the app's blue
        int idle = ((android.graphics.drawable.GradientDrawable) look.getCurrent()).getColor().getDefaultColor();
        Jobs.tap(agree);
        assertTrue(idle != 0xFF1A8EF1 && ((android.graphics.drawable.GradientDrawable) look.getCurrent()).getColor().getDefaultColor() == 0xFF1A8EF1);
    }

    /** My card shows the opened card; a change needs the pay password, the new card's phone code, and the bank's review, which the result screen asks after. */
    @Test
    public void myCardAndChange() throws Exception {
        Jobs.login("13800000003");
        PlatformBalanceActivity balance = overview();
        Jobs.tap(balance.tvMyCard);
        settle();
        PlatformBalanceMyCardActivity myCard = (PlatformBalanceMyCardActivity) Jobs.started(balance);
        settle();
        String card = Jobs.drawn(myCard);
        assertTrue(card, card.contains("我的银行卡") && card.contains("**** 5678"));
        String overviewLimit = ((android.widget.TextView) balance.viewFlipper.getChildAt(1).findViewById(R.id.tv_notice)).getText().toString();
        assertTrue(overviewLimit + " / " + card, overviewLimit.startsWith("剩余日额度5000.00元") && card.contains("剩余日额度 5000.00")); // the card's 剩余日额度 is the overview's
        View pingan = myCard.findViewById(R.id.layout_pingan_card); // the balance account's white words read on its card
        int ground = ((android.graphics.drawable.GradientDrawable) pingan.getBackground()).getColor().getDefaultColor();
        assertTrue(card.contains("平安银行") && androidx.core.graphics.ColorUtils.calculateContrast(((android.widget.TextView) pingan.findViewById(R.id.tv_card_number)).getCurrentTextColor(), ground) > 4.5);
        myCard.setMyCardRefreshing(false); // the dialog a user with no pay password gets: sent to set one, with no input
        String asked = Jobs.drawn(Jobs.laidOut(myCard.getChangeBindDialog().getWindow().getDecorView()));
        assertTrue(asked, asked.contains("请先设置支付密码") && asked.contains("去设置") && !myCard.getChangeBindDialog().etPassword.isShown());
        myCard.getChangeBindDialog().dismiss();
        Jobs.tap(myCard.findViewById(R.id.ll_title_right1));
        settle();
        assertTrue(((android.view.ViewGroup) myCard.getChangeBindDialog().findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        android.widget.EditText pay = myCard.getChangeBindDialog().etPassword; // says what to type, and hides it
        assertTrue(pay.getInputType() == (android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD) && pay.getHint().length() > 0);
        for (String password : new String[] {"000000", "135790"}) {
            myCard.getChangeBindDialog().etPassword.setText(password);
            Jobs.tap(myCard.getChangeBindDialog().tvAction);
            settle();
        }
        PlatformBalanceBindCardActivity change = (PlatformBalanceBindCardActivity) Jobs.started(myCard);
        Jobs.tap(change.tvCardBank);
        settle();
        RecyclerView banks = Jobs.rows(ShadowDialog.getLatestDialog().findViewById(R.id.rv_list));
        Jobs.tap(banks.getChildAt(0).findViewById(R.id.item_layout));
        change.etCardNumber.setText("6222020200119999");
        change.etCardPhone.setText("13911114444");
        Jobs.tap(change.ivProtocol);
        Jobs.tap(change.tvSubmit);
        settle();
        change.getCodeDialog().etVerifyCode.setText("000000".equals(ApiStandIn.lastCode("13911114444")) ? "111111" : "000000");
        Jobs.tap(change.getCodeDialog().tvSubmit);
        settle();
        assertEquals("验证码错误，请重新输入", Jobs.toast());
        change.getCodeDialog().etVerifyCode.setText(ApiStandIn.lastCode("13911114444"));
        Jobs.tap(change.getCodeDialog().tvSubmit);
        settle();
        Activity result = Jobs.started(change);
        settle();
        assertTrue(Jobs.drawn(result).contains("换绑成功"));
    }

    /** The locked balance opens with the code sent to the card's phone; a withdrawal confirmed by the next code is processed, and the overview's statement then shows it. */
    @Test
    public void withdrawFromPlatformBalance() throws Exception {
        Jobs.login("13800000001");
        PlatformBalanceActivity balance = overview();
        Jobs.tap(balance.layoutWithdraw);
        settle();
        balance.getSecurityDialog().etVerifyCode.setText(ApiStandIn.lastCode("13800000001"));
        Jobs.tap(balance.getSecurityDialog().tvSubmit);
        settle();
        Jobs.tap(balance.layoutWithdraw);
        settle();
        PlatformBalanceTurnoverActivity screen = (PlatformBalanceTurnoverActivity) Jobs.started(balance);
        settle();
        assertTrue(Jobs.drawn(screen), Jobs.drawn(screen).contains("中国工商银行 **** 2233") && Jobs.drawn(screen).contains("可提现金额 88.50元"));
        Jobs.tap(screen.tvWithdrawAll);
        Jobs.tap(screen.tvNextStep);
        settle();
        assertTrue(Jobs.toast(), screen.getCodeDialog() != null && screen.getCodeDialog().getAmount().contains("88.50"));
        screen.getCodeDialog().dismiss();
        screen.etMoney.setText("20");
        Jobs.tap(screen.tvNextStep);
        settle();
        screen.getCodeDialog().etVerifyCode.setText(ApiStandIn.lastCode("13800000001"));
        Jobs.tap(screen.getCodeDialog().tvSubmit);
        settle();
        Activity result = Jobs.started(screen);
        settle();
        String shown = Jobs.drawn(result);
        assertTrue(shown, shown.contains("提现成功") && shown.contains("20.00"));
        String after = Jobs.drawn(overview());
        assertTrue(after, after.contains("提现至银行卡") && after.contains("-20.00") && after.contains("余额68.50"));
    }

    /** A promoter's income, its rows with readable dates and the accounts that paid, and the users it invited, counted from them. */
    @Test
    public void myIncome() throws Exception {
        Jobs.login("13800000001");
        EarningsActivity screen = Jobs.route(ARouter.getInstance().build("/user_compat/income"));
        settle();
        assertTrue(Jobs.drawn(screen).contains("12.00"));
        String rows = Jobs.drawn(screen);
        assertTrue(rows, rows.contains("Buff平台-王者征途") && rows.contains("2026-12-11") && rows.contains("游戏账号：wz_friend02")
                && rows.contains("BUFF账号：138****0002") && !rows.contains("null"));
        settle();
        rows = Jobs.drawn(screen);
        assertEquals(rows, 1, rows.split("wz_friend02", -1).length - 1);
        Jobs.tap(screen.mUserTv);
        settle();
        // Robolectric draws no frames, so the pager's smooth scroll to the tab is run to its end here.
        screen.findViewById(R.id.viewpager).computeScroll();
        View users = screen.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("2", ((android.widget.TextView) users.findViewById(R.id.tv_user_num)).getText().toString());
        Jobs.drawn(screen);
        settle();
        String invited = Jobs.drawn(users);
        assertEquals(invited, 1, invited.split("138\\*\\*\\*\\*0002", -1).length - 1);
    }

    /** Income to Alipay needs the right pay password; the withdrawal then leads the user's records. */
    @Test
    public void withdrawToAlipay() throws Exception {
        Jobs.login("13800000009");
        DrawingsActivity screen = (DrawingsActivity) fromIncome(R.id.tixian);
        screen.mMoneyEt.setText("20");
        screen.mAccountEt.setText("alipay_xm@example.com");
        screen.mNikeEt.setText("王小明");
        screen.etInputPayPsw.setText("654321");
        Jobs.tap(screen.mCommitTv);
        settle();
        assertEquals("支付密码错误", Jobs.toast());
        screen.etInputPayPsw.setText("123456");
        Jobs.tap(screen.mCommitTv);
        settle();
        assertEquals("提现申请已提交", Jobs.toast());
        DrawingsRecordActivity records = (DrawingsRecordActivity) Jobs.started(screen);
        settle();
        String rows = Jobs.drawn(Jobs.rows(records.recyclerView));
        assertTrue(rows, rows.contains("支付宝：alipay_xm@example.com") && rows.contains("处理中") && rows.contains("支付宝：138****0009")
                && rows.contains("2026-12-"));
    }

    /** Income to platform coin, confirmed in the popup, needs the right pay password. */
    @Test
    public void incomeToPlatformCoin() throws Exception {
        Jobs.login("13800000009");
        ToBalanceActivity screen = (ToBalanceActivity) fromIncome(R.id.zhuanyue);
        screen.mMoneyEt.setText("10");
        for (String[] attempt : new String[][] {{"111111", "支付密码错误"}, {"123456", "转入平台币成功"}}) {
            screen.etInputPayPsw.setText(attempt[0]);
            Jobs.tap(screen.findViewById(R.id.btn_drawings_commit));
            Jobs.tap(screen.popupView.findViewById(R.id.tv_confirm));
            settle();
            assertEquals(attempt[1], Jobs.toast());
        }
        assertTrue(screen.isFinishing());
    }

    /** Balance moves into income with the code sent to the user's phone; a wrong code is refused. */
    @Test
    public void balanceToIncome() throws Exception {
        Jobs.login("13800000008");
        TranceBalanceActivity screen = (TranceBalanceActivity) fromIncome(R.id.zhuanyue);
        screen.etMoney.setText("10");
        Jobs.tap(screen.btnCommit);
        settle();
        String code = ApiStandIn.lastCode("13800000008");
        EditText digits = ((SixPhoneCode) screen.codeDialog.findViewById(R.id.phone_code)).codeInput;
        assertTrue(((android.view.ViewGroup) screen.codeDialog.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        digits.setText("000000".equals(code) ? "111111" : "000000");
        settle();
        assertEquals("验证码错误", Jobs.toast());
        Jobs.tap(screen.btnCommit);
        settle();
        digits.setText(ApiStandIn.lastCode("13800000008"));
        settle();
        assertEquals("转入成功", Jobs.toast());
        assertTrue(screen.isFinishing());
        // A second 10 whose answer is lost after the server took it (a read timeout) shows the error and is moved once.
        TranceBalanceActivity again = (TranceBalanceActivity) fromIncome(R.id.zhuanyue);
        BankCodeApi served = again.mPresenter.mModel;
        AtomicInteger sent = new AtomicInteger();
        again.mPresenter.mModel = new BankCodeApi() {
            public Observable<WithdrawResult> submitBankCode(RequestBody body) {
                return served.submitBankCode(body).doOnSubscribe(d -> sent.incrementAndGet()).flatMap(answer -> Observable.error(new SocketTimeoutException("timeout")));
            }
            public Observable<GetBankCodeResult> queryBankCode(HashMap map) {
                return served.queryBankCode(map);
            }
            public void onDestroy() {
                served.onDestroy();
            }
        };
        again.etMoney.setText("10");
        Jobs.tap(again.btnCommit);
        settle();
        ((SixPhoneCode) again.codeDialog.findViewById(R.id.phone_code)).codeInput.setText(ApiStandIn.lastCode("13800000008"));
        await(() -> "连接超时，请检查网络情况".equals(Jobs.toast()));
        assertEquals("连接超时，请检查网络情况", Jobs.toast());
        assertEquals(1, sent.get());
    }

    /** From the profile, a credit card's bank is not taken, with the server's word; a number corrected while the first is being checked gets its own bank; a card whose number finds its bank is bound with the phone's code; the bank list and the profile's count then show it; withdrawing asks once for the identity, confirmed by the phone's code. */
    @Test
    public void bindWithdrawalBankCard() throws Exception {
        Jobs.login("13800000001");
        Activity profile = Jobs.route(ARouter.getInstance().build("/user_compat/info"));
        settle();
        assertTrue(Jobs.drawn(profile).contains("绑定0张"));
        Jobs.tap(profile.findViewById(R.id.bank));
        BankListActivity banks = (BankListActivity) Jobs.started(profile);
        settle();
        Jobs.tap(banks.findViewById(R.id.add));
        BindBankActActivity screen = (BindBankActActivity) Jobs.started(banks);
        settle();
        assertEquals("王小明", screen.name.getText().toString());
        screen.bank.setText("4392250187654321");
        settle();
        assertEquals("暂不支持信用卡，请更换储蓄卡", screen.open.getHint().toString());
        screen.bank.setText("6222020187654321");
        screen.bank.setText("6225880187654321");
        settle();
        assertEquals("招商银行", screen.open.getText().toString());
        screen.phone.setText("13911113333");
        Jobs.tap(screen.ok);
        Jobs.tap(screen.next);
        settle();
        AuthBindBankPhoneActActivity auth = (AuthBindBankPhoneActActivity) Jobs.started(screen);
        auth.code.setText(ApiStandIn.lastCode("13911113333"));
        Jobs.tap(auth.next);
        settle();
        View bound = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Jobs.drawn(bound).contains("绑定成功"));
        Jobs.tap(bound.findViewById(R.id.confirm));
        assertTrue(auth.isFinishing());
        profile = Jobs.route(ARouter.getInstance().build("/user_compat/info"));
        settle();
        assertTrue(Jobs.drawn(profile).contains("绑定1张"));
        Jobs.tap(profile.findViewById(R.id.bank));
        banks = (BankListActivity) Jobs.started(profile);
        settle();
        assertTrue(Jobs.drawn(banks).contains("6225 **** **** 4321"));
        IdentityAuthActivityActivity identity = (IdentityAuthActivityActivity) fromIncome(R.id.tixian);
        Jobs.tap(identity.ok);
        settle();
        Jobs.tap(identity.tvGetVerify);
        settle();
        identity.verifyCode.setText(ApiStandIn.lastCode("13800000001"));
        Jobs.tap(identity.commit);
        settle();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_success).getVisibility());
        assertTrue(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
        Jobs.route(ARouter.getInstance().build("/user_compat/info"));
        settle();
        assertEquals(WithdrawActivity.class, fromIncome(R.id.tixian).getClass());
    }
}
