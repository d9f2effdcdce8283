/*
 * Confirmation screen after a withdrawal. start passes the card name and the amount text as intent
 * extras. initData copies them into two text views, and the button closes the screen. The
 * presenter comes from the component built in setupActivityComponent and is used here only to
 * report messages.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.WithdrawResultComponent;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.WithdrawResultContract;
import com.dalsalor.buff.mvp.presenter.WithdrawResultPresenter;
import com.dalsalor.common.utils.Eyes;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.LogUtils;

public class WithdrawResultActivity extends BaseActivity<WithdrawResultPresenter> implements WithdrawResultContract.View {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        WithdrawResultComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_withdraw_result;
    }

    /**
     * The extra keys must match those read in initData; the money is passed already formatted, for
     * example "¥100".
     */
    public static void start(Context context, String bankName, String money) {
        context.startActivity(new Intent(context, WithdrawResultActivity.class).putExtra("bankCardName", bankName)
                .putExtra("money", money));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // A missing extra leaves the view empty.
        tvBank.setText(getIntent().getStringExtra("bankCardName"));
        tvMoney.setText(getIntent().getStringExtra("money"));
    }


    @OnClick(R.id.btn_commit)
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics SDK, then closes the screen.
        VdsAgent.onClick(this, view);
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are logged as well as shown as a toast.
        LogUtils.debugInfo(message);
        ToastUtils.show(this, message);
    }
}
