/*
 * Handles the latest-download reply. Code 1001 resets the recharge state, and every other code,
 * failures included, is passed to showLateDownInfo.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.GetLateDownResult;

import io.reactivex.functions.Consumer;

/** The last downloaded game to recharge arrived; 1001 asks for login again. */
public final class RechargeResultConsumer implements Consumer<GetLateDownResult> {
    public final RechargePresenter presenter;

    public RechargeResultConsumer(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(GetLateDownResult result) throws Exception {
        if (result.getCode() == 1001) {
            presenter.mRootView.resetRechargeState();
        } else {
            // The view, not this consumer, has to tell a failed code apart from a good one.
            presenter.mRootView.showLateDownInfo(result);
        }
    }
}
