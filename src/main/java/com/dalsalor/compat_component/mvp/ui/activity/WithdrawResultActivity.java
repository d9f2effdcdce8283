package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.AccountModelFactory;
import com.dalsalor.compat_component.mvp.presenter.AccountRecordPresenterFactory;
import com.dalsalor.compat_component.mvp.presenter.WithdrawResultPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.base.BaseActivity;

import app.contract.PlaceholderView;
import di.AppComponent;
import inject.Provider;
import providers.WithdrawResultAppManagerProvider;
import providers.WithdrawResultApplicationProvider;
import providers.WithdrawResultGsonProvider;
import providers.WithdrawResultImageLoaderProvider;
import providers.WithdrawResultRepositoryManagerProvider;
import providers.WithdrawResultRxErrorHandlerProvider;

/**
 * Withdrawal result screen: it shows the bank card name and amount, and its only button closes the
 * screen.
 */
public class WithdrawResultActivity extends BaseActivity<WithdrawResultPresenter> implements PlaceholderView {

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_bank)
    TextView tvBank;

    @Override
    public final int P0(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_result;
    }

    @Override
    public final void N() {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        tvBank.setText(getIntent().getStringExtra("bankCardName"));
        tvMoney.setText(getIntent().getStringExtra("money"));
    }

    @Override
    public final void s0(AppComponent appComponent) {
        WithdrawResultRepositoryManagerProvider repositoryManagerProvider = new WithdrawResultRepositoryManagerProvider(appComponent);
        WithdrawResultGsonProvider gsonProvider = new WithdrawResultGsonProvider(appComponent);
        WithdrawResultApplicationProvider applicationProvider = new WithdrawResultApplicationProvider(appComponent);
        Provider modelProvider = dagger.internal.a_2.b(new AccountModelFactory(repositoryManagerProvider, gsonProvider,
                applicationProvider, 17));
        dagger.internal.c_2 viewFactory = dagger.internal.c_2.a(this);
        WithdrawResultRxErrorHandlerProvider rxErrorHandlerProvider = new WithdrawResultRxErrorHandlerProvider(appComponent);
        WithdrawResultImageLoaderProvider imageLoaderProvider = new WithdrawResultImageLoaderProvider(appComponent);
        WithdrawResultAppManagerProvider appManagerProvider = new WithdrawResultAppManagerProvider(appComponent);
        e = (WithdrawResultPresenter) dagger.internal.a_2.b(new AccountRecordPresenterFactory(modelProvider, viewFactory,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, 29)).get();
    }

    @OnClick(R.id.btn_commit)
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the analytics agent before finish() closes the screen.
        VdsAgent.onClick(this, view);
        finish();
    }
}
