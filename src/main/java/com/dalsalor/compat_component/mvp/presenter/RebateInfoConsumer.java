package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.CheckPriceResult;

import io.reactivex.functions.Consumer;

/**
 * The check of the application's amount and dates: code 0 shows it, 1001 ends the session, any
 * other code shows the server's message.
 */
public final class RebateInfoConsumer implements Consumer<CheckPriceResult> {

    public final CommitRebatePresenter presenter;

    public RebateInfoConsumer(CommitRebatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(CheckPriceResult result) throws Exception {
        if (result.getCode() == 0) {
            presenter.mRootView.showCheckPrice(result);
        } else if (result.getCode() == 1001) {
            presenter.mRootView.resetWelfareState();
        } else {
            presenter.mRootView.showWelfareError(result.getMessage());
        }
    }
}
