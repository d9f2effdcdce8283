/*
 * Result screen after a withdrawal. It shows the bank card name and the amount passed as intent
 * extras, and its only button closes the screen. initView supplies the layout, and
 * setupActivityComponent builds the presenter by hand. The three views are filled by the matching
 * ViewBinding, whose debounced listener calls onClick.
 */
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
import com.dalsalor.compat_component.mvp.model.WithdrawResultModel;
import com.dalsalor.compat_component.mvp.presenter.WithdrawResultPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jess.arms.base.BaseActivity;

import app.contract.PlaceholderModel;
import app.contract.WithdrawResultContractView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public class WithdrawResultActivity extends BaseActivity<WithdrawResultPresenter> implements WithdrawResultContractView {

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_bank)
    TextView tvBank;

    @Override
    public final int initView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_result;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        // A missing extra makes getStringExtra return null, and the text view then shows nothing.
        tvBank.setText(getIntent().getStringExtra("bankCardName"));
        tvMoney.setText(getIntent().getStringExtra("money"));
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // The model is wrapped in a DoubleCheck single-instance provider and the view in an
        // InstanceFactory. Both are read at once, so they serve only to build one presenter on the
        // repository manager.
        Provider modelProvider = DoubleCheck.provider(InstanceFactory.create(new WithdrawResultModel(appComponent.repositoryManager())));
        Provider viewFactory = InstanceFactory.create(this);
        mPresenter = new WithdrawResultPresenter((PlaceholderModel) modelProvider.get(), (WithdrawResultContractView) viewFactory.get());
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @OnClick(R.id.btn_commit)
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // No result is set before closing, so a caller that used startActivityForResult receives
        // RESULT_CANCELED.
        finish();
    }
}
