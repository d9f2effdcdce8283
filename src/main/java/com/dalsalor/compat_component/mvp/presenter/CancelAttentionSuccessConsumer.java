/*
 * Hands a recharge-screen result to the view. Code 1001 resets the recharge state instead of
 * showing the result. Every other code, including error codes, goes to showRechargeStatus.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/** The game was unfollowed; 1001 asks for login again. */
public final class CancelAttentionSuccessConsumer implements Consumer<BaseResult> {
    public final RechargePresenter presenter;

    public CancelAttentionSuccessConsumer(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResult result) throws Exception {
        if (result.getCode() == 1001) {
            presenter.mRootView.resetRechargeState();
        } else {
            presenter.mRootView.showRechargeStatus(result);
        }
    }
}
