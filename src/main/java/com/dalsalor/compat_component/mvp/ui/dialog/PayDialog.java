/*
 * Shows a full-width withdrawal payment dialog with the amount and a PayPsdInputView for the pay
 * password, and passes the finished password to the public WithdrawCallback. onCreate inflates and
 * binds the layout, lets the window use the input method, focuses the field, and opens the
 * keyboard after a 100 ms delayed post; show repeats this once views exist. setMoney and
 * clearPassword touch views only after binding, and the cancel view dismisses.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseActivity;

/*
 * 功    能：支付弹窗
 */
public class PayDialog extends Dialog {

    public WithdrawCallback listener;
    public String amount;

    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;

    @BindView(R2.id.tv_money)
    TextView mTvMoney;

    @BindView(6851)
    PayPsdInputView payPsd;

    public PayDialog(BaseActivity mContext, String amount) {
        super(mContext, R.style.MyDialog);
        this.amount = amount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw_pay);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);

        ButterKnife.bind(this);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the input method, so the
        // keyboard requested below can appear for payPsd.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mTvMoney.setText("提现金额：" + amount);
        payPsd.setFocusableInTouchMode(true);
        payPsd.requestFocus();

        // The keyboard request runs 100 ms later, after this setup has returned, which gives the
        // field time to take focus before showSoftInput is called.
        new Handler().postDelayed(() -> requestPayInput(this), 100);
        payPsd.setComparePassword(new PayPsdInputView.PasswordInputListener() {

            @Override
            public void onEqual(String password) {

            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void inputFinished(String password) {
                // This fires once the whole password is typed. listener is read at that moment, so
                // it must be set before input finishes.
                listener.onPayPassword(password);
            }

        });
    }

    @Override
    public void show() {
        if (payPsd != null) {
            payPsd.setFocusableInTouchMode(true);
            payPsd.requestFocus();
            // As in onCreate, the keyboard request is delayed 100 ms. This branch only runs on
            // later shows, because onCreate, which binds payPsd, runs inside super.show().
            new Handler().postDelayed(() -> requestPayInputFocus(this), 100);
        }
        super.show();
        VdsAgent.showDialog(this);
    }

    /**
     * 弹起软键盘
     */
    public static void requestPayInput(PayDialog dialog) {
        InputMethodManager imm = (InputMethodManager) dialog.payPsd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(dialog.payPsd, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 弹起软键盘
     */
    public static void requestPayInputFocus(PayDialog dialog) {
        InputMethodManager imm = (InputMethodManager) dialog.payPsd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(dialog.payPsd, InputMethodManager.SHOW_IMPLICIT);
    }

    public interface WithdrawCallback {
        void onPayPassword(String payStr);
    }

    public void setMoney(String amount) {
        this.amount = amount;
        if (mTvMoney != null) {
            mTvMoney.setText("提现金额：¥" + amount);
        }

    }

    public void clearPassword() {
        if (payPsd != null) payPsd.clearInput();
    }

    @OnClick(R2.id.tv_cancel)
    public void onCLick(View v) {
        dismiss();
    }
}
