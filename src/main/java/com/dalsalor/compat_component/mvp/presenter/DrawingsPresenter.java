/*
 * Pairs a WithdrawalApi model with a DrawingsContractView and sends no requests; onDestroy only
 * defers to the base class.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.DrawingsContractView;
import app.contract.WithdrawalApi;

public class DrawingsPresenter extends BasePresenter<WithdrawalApi, DrawingsContractView> {
    public DrawingsPresenter(WithdrawalApi model, DrawingsContractView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
