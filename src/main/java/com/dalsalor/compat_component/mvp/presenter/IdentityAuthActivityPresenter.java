/*
 * Pairs an IdentityAuthContractModel with an IdentityAuthContractView and sends no requests;
 * CheckResult lint warnings are suppressed for the whole class.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import app.contract.IdentityAuthContractView;
import app.contract.IdentityAuthContractModel;

@SuppressLint("CheckResult")
public class IdentityAuthActivityPresenter extends BasePresenter<IdentityAuthContractModel, IdentityAuthContractView> {
    public IdentityAuthActivityPresenter(IdentityAuthContractModel model, IdentityAuthContractView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
