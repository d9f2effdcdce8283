package com.dalsalor.compat_component.mvp.presenter;

import app.contract.AccountStatusView;
import app.contract.WithdrawalApi;

/**
 * Only wires the model and view. onDestroy just calls the base class.
 */
public class DrawingsPresenter extends BasePresenter<WithdrawalApi, AccountStatusView> {
    public DrawingsPresenter(WithdrawalApi model, AccountStatusView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
