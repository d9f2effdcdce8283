/*
 * Binds a PayPasswordApi model to a VerifyResultView with no requests of its own; onDestroy only
 * calls the base class.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.PayPasswordApi;
import app.contract.VerifyResultView;

public class ConfirmPayPswPresenter extends BasePresenter<PayPasswordApi, VerifyResultView> {
    public ConfirmPayPswPresenter(PayPasswordApi model, VerifyResultView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
