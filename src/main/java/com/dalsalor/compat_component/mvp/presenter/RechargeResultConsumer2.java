/*
 * Code 1001 resets the recharge view's state. Every other code, 0 included, goes to
 * showRechargeResult, which must tell success from failure itself.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

public final class RechargeResultConsumer2 implements Consumer<BaseResult> {
    public final RechargePresenter presenter;

    public RechargeResultConsumer2(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult baseResult) throws Exception {
        // mRootView is not null-checked, so a view must be attached.
        if (baseResult.getCode() == 1001) {
            presenter.mRootView.resetRechargeState();
        } else {
            presenter.mRootView.showRechargeResult(baseResult);
        }
    }
}
