/*
 * Checks WithdrawPresenter's amount rules under Robolectric. The presenter is built with a real
 * WithdrawModel on the app component's repository manager and a recording Screen. checkAmountInput
 * is then fed editable text and the withdrawable income as a string. Input that is too long or too
 * precise is cut in place in the builder, and the fee-preview amount and the commit flag are read
 * back from what the presenter told the Screen.
 */
package com.dalsalor.compat_component.mvp.presenter;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;

import com.dalsalor.Jobs;
import com.dalsalor.compat_component.mvp.model.WithdrawModel;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.model.entity.KTXR;
import com.jess.arms.utils.ArmsUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.contract.WithdrawContractView;

/** The money rules the screens carry. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRulesTest {

    @BeforeClass
    public static void standIn() throws Exception {
        Jobs.standIn();
    }

    /** What the withdrawal screen is told: the amount for its fee preview and whether it may commit. */
    static final class Screen implements WithdrawContractView {
        String amount;
        boolean enabled;

        /**
         * Keeps the last flag the presenter sent, which the test reads as whether commit is
         * allowed.
         */
        @Override public void setCommitEnabled(boolean isLoading) { enabled = isLoading; }
        /**
         * Keeps the last amount sent for the fee preview; it is null until the first call.
         */
        @Override public void showArriveAmount(String input) { amount = input; }
        @Override public void showWithdrawSuccess() { }
        @Override public void showKtxrInfo(KTXR ktxr) { }
        @Override public void showBankList(BindBankListBean bindBankList) { }
        @Override public void showMessage(String message) { }
    }

    /**
     * Withdrawal amount: at most 8 whole digits and 2 decimals, more than 0 and no more than the
     * withdrawable income.
     */
    @Test
    public void withdrawalAmountLimits() {
        Screen screen = new Screen();
        // The repository manager comes from the application's component, so Robolectric's
        // application must already be set up.
        WithdrawPresenter presenter = new WithdrawPresenter(new WithdrawModel(
                ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()), screen);

        // Nine whole digits: the builder itself loses the ninth, leaving 12345678.
        SpannableStringBuilder tooLong = new SpannableStringBuilder("123456789");
        presenter.checkAmountInput(tooLong, "50");
        assertEquals("12345678", tooLong.toString());

        // Three decimals are cut to two, so 12.345 becomes 12.34.
        SpannableStringBuilder threeDecimals = new SpannableStringBuilder("12.345");
        presenter.checkAmountInput(threeDecimals, "50");
        assertEquals("12.34", threeDecimals.toString());

        // Zero still reaches the preview, but commit stays off because the amount must be above 0.
        presenter.checkAmountInput(new SpannableStringBuilder("0"), "50");
        assertEquals("0", screen.amount);
        assertEquals(false, screen.enabled);

        // An amount equal to the income of 50 is allowed, so the upper bound is inclusive.
        presenter.checkAmountInput(new SpannableStringBuilder("50"), "50");
        assertEquals("50", screen.amount);
        assertEquals(true, screen.enabled);

        // One cent over the income, 50.01, turns commit off.
        presenter.checkAmountInput(new SpannableStringBuilder("50.01"), "50");
        assertEquals(false, screen.enabled);
    }
}
