/*
 * Passes a recharge-screen server answer to the presenter's view, choosing the view method by the
 * result code.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/** The game was followed; 1001 asks for login again. */
public final class AttentionSuccessConsumer implements Consumer<BaseResult> {
    public final RechargePresenter presenter;

    public AttentionSuccessConsumer(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResult result) throws Exception {
        // Only code 1001 resets the recharge state. Any other code, success or failure, goes to
        // showRechargeResult with the whole result.
        if (result.getCode() == 1001) {
            presenter.mRootView.resetRechargeState();
        } else {
            presenter.mRootView.showRechargeResult(result);
        }
    }
}
