/*
 * Passes the claimable-account check result to the recharge view. Code 1001 resets the recharge
 * state, and any other code, success or error, goes to showAccountCheck, so error codes other than
 * 1001 arrive there too.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;

import io.reactivex.functions.Consumer;

/** The claimable accounts arrived; 1001 asks for login again. */
public final class CheckGetAccountConsumer implements Consumer<CheckGetAccountResult> {
    public final RechargePresenter presenter;

    public CheckGetAccountConsumer(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(CheckGetAccountResult result) throws Exception {
        if (result.getCode() == 1001) {
            presenter.mRootView.resetRechargeState();
        } else {
            presenter.mRootView.showAccountCheck(result);
        }
    }
}
