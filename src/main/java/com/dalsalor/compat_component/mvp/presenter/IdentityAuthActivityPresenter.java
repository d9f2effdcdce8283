package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import app.contract.BankBindView;
import app.contract.IdentityAuthContractModel;

/**
 * Lint's CheckResult warning about ignored return values is suppressed for the whole class.
 */
@SuppressLint("CheckResult")
public class IdentityAuthActivityPresenter extends BasePresenter<IdentityAuthContractModel, BankBindView> {
    public IdentityAuthActivityPresenter(IdentityAuthContractModel model, BankBindView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
