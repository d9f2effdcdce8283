/*
 * Screen for moving an account balance into income: it shows the available amount from the
 * launching intent's BALANCE_ACCOUNT extra, takes an amount in one text field, and hands the
 * trimmed text to the presenter when the commit button is clicked. Results come back through the
 * view interface methods. showGetCodeDialog stores the bank-code result and opens a
 * verification-code dialog for the returned phone, and setCommitEnabled toggles the button.
 * onWithdrawSuccess closes the dialog, shows the new total, toasts and finishes. initViews reads
 * the bound views and creates codeDialog, which onClick, showGetCodeDialog and onWithdrawSuccess
 * all dereference, so it has to run before any of them.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.utils.CallbackDispatcher;
import com.dalsalor.compat_component.di.component.DaggerTranceBalanceComponent;
import com.dalsalor.compat_component.mvp.model.entity.GetBankCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;
import com.dalsalor.compat_component.mvp.presenter.TranceBalancePresenter;
import com.dalsalor.compat_component.mvp.ui.dialog.GetCodeDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import contract.TranceBalanceView;
import com.jess.arms.di.component.AppComponent;
import com.dalsalor.common_component.utils.ToastUtils;

/**
 * 转入余额到收入页面
 *
 */
public class TranceBalanceActivity extends BuffBaseActivity<TranceBalancePresenter> implements TranceBalanceView {
    /**
     * Holds the most recent result passed to showGetCodeDialog, including when its phone is null
     * and no dialog is shown.
     */
    public GetBankCodeResult bankCodeResult;
    /**
     * Null until initViews creates it; its listener is a CallbackDispatcher built with this
     * activity.
     */
    public GetCodeDialog codeDialog;

    @BindView(R2.id.et_money)
    EditText etMoney;
    @BindView(R2.id.tv_can_trance_money)
    TextView tvCanTranceMoney;
    public static final int DEFAULT_STATE = 0;
    @BindView(R2.id.btn_commit)
    TextView btnCommit;

    @Override
    public final void setCommitEnabled(boolean isEnabled) {
        btnCommit.setEnabled(isEnabled);
    }

    @Override
    public final void showToast(String msg) {
        // Messages that StringUtil.isEmpty rejects produce no toast; DEFAULT_STATE is passed
        // through as the first argument of ToastUtils.show.
        if (!StringUtil.isEmpty(msg)) {
            ToastUtils.show(DEFAULT_STATE, msg, getApplication());
        }
    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_trance_balance;
    }


    @Override
    public final void initViews() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // The dialog starts with the phone from AppParamsUtils; showGetCodeDialog replaces it with
        // the phone from the server result before showing.
        codeDialog = new GetCodeDialog(this, AppParamsUtils.getPhone());
        // If the BALANCE_ACCOUNT extra is missing, getStringExtra returns null and String.format
        // prints the text null after the currency sign.
        tvCanTranceMoney.setText(String.format("可用于收入：¥%s", getIntent().getStringExtra("BALANCE_ACCOUNT")));
        codeDialog.listener = new CallbackDispatcher(11, this);

        etMoney.setFocusable(true);
        etMoney.setFocusableInTouchMode(true);
        etMoney.requestFocus();

        // The no-argument Handler posts to the looper of the thread running initViews, and the
        // anonymous Runnable holds the activity until it runs 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(TranceBalanceActivity.this);
            }
        }, 100);

        // Long-press and selection are turned off on the amount field, and every text change is
        // reported to TranceBalanceInputWatcher together with this activity.
        etMoney.setLongClickable(false);
        etMoney.setTextIsSelectable(false);
        etMoney.addTextChangedListener(new TranceBalanceInputWatcher(this));
    }

    /**
     * Static and given the activity explicitly so the delayed Runnable can call it; SHOW_IMPLICIT
     * asks for the keyboard without forcing it.
     */
    public static void showKeyboard(TranceBalanceActivity activity) {
        EditText inputText = activity.etMoney;
        InputMethodManager imm = (InputMethodManager) inputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public final void onWithdrawSuccess(WithdrawResult data) {
        codeDialog.dismiss();
        tvCanTranceMoney.setText(String.format("可用于收入：¥%s", data.getAllprofit()));
        showToast("转入成功");
        finish();
    }


    @OnClick(R2.id.btn_commit)
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Any code typed in an earlier attempt is cleared first; the amount goes out trimmed, so "
        // 12.5 " becomes "12.5" and a blank field becomes an empty string.
        codeDialog.clearCode();
        mPresenter.withdraw(etMoney.getText().toString().trim());
    }

    @Override
    public final void showGetCodeDialog(GetBankCodeResult data) {
        bankCodeResult = data;
        // The dialog opens only when the result carries a phone; with a null phone nothing
        // appears, though bankCodeResult has already been replaced.
        if (data.getData().getPhone() != null) {
            codeDialog.setPhone(data.getData().getPhone());
            codeDialog.show();
        }
    }


    @Override
    public final void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built from the app-wide component plus this view, then injects this
        // activity's dependencies.
        DaggerTranceBalanceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
