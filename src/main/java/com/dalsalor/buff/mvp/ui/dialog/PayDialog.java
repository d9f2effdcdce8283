/*
 * Shows a withdrawal amount and collects a payment password in a PayPsdInputView, then hands the
 * finished password to the listener. The views come from ButterKnife in onCreate, so setAmount and
 * clearPassword touch them only once they are bound. onCreate and show both focus the password
 * field and open the soft keyboard 100 ms later. The first show runs onCreate, and later shows
 * only refocus.
 */
package com.dalsalor.buff.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;
import com.dalsalor.buff.yingyongbao.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class PayDialog extends Dialog {
    @BindView(com.dalsalor.buff.R.id.tv_money)
    TextView mTvMoney;
    @BindView(com.dalsalor.buff.R.id.pay_psd)
    PayPsdInputView payPsd;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    /**
     * Called without a null check when the password is complete, so it must be set before the user
     * can finish typing.
     */
    private CodeSuccessListener listener;
    private String amount;


    public PayDialog(@NonNull Context context, String amount) {
        super(context, com.dalsalor.buff.R.style.MyDialog);
        this.amount = amount;
    }

    /**
     * Before onCreate this only stores the amount, which onCreate then displays.
     */
    public void setAmount(String amount) {
        this.amount = amount;
        if (mTvMoney != null) {
            mTvMoney.setText("提现金额：¥" + amount);
        }

    }


    public void clearPassword(){
        if(payPsd!=null){
            payPsd.clear();
        }

    }

    @Override
    public void show() {
        if (payPsd != null) {
            payPsd.setFocusableInTouchMode(true);
            payPsd.requestFocus();
            // The keyboard request is posted 100 ms later so it arrives after the window has been
            // shown. new Handler() uses the calling thread's looper, so show must run on the UI
            // thread.
            new Handler().postDelayed(() -> showKeyboardDelayed(), 100);
        }
        super.show();
        VdsAgent.showDialog((Dialog) this);
    }

    /**
     * Same steps as showKeyboard; this one is the method posted from show.
     */
    private void showKeyboardDelayed() {
        InputMethodManager imm = (InputMethodManager) payPsd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(payPsd, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dalsalor.buff.R.layout.dialog_withdraw_pay);
        setFullWidth();
        ButterKnife.bind(this);

        // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the soft keyboard, which
        // the password field needs.
        PayDialog.this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        mTvMoney.setText("提现金额：" + amount);
        payPsd.setFocusableInTouchMode(true);
        payPsd.requestFocus();
        new Handler().postDelayed(() -> showKeyboard(), 100);

        // Only inputFinished acts. The difference and equality callbacks have empty bodies.
        payPsd.setComparePassword(new PayPsdInputView.PasswordInputListener() {
            @Override
            public void inputFinished(String inputPsd) {
                listener.onCodeSuccess(inputPsd);
            }

            @Override
            public void onDifference(String s, String s1) {

            }

            @Override
            public void onEqual(String s) {

            }
        });
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) payPsd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(payPsd, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Only the width attribute is changed; the window's other attributes keep their current
     * values.
     */
    private void setFullWidth() {
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowParams);
    }


    /**
     * Bound only to tv_cancel, so every call dismisses.
     */
    @OnClick(R.id.tv_cancel)
    public void onCLick(View view) {
        dismiss();
    }

    public void setOnCodeSuccessListener(CodeSuccessListener listener) {
        this.listener = listener;
    }

    public interface CodeSuccessListener {
        void onCodeSuccess(String code);
    }
}
