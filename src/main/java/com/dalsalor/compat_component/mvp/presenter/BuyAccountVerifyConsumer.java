package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Real-name verification result: code 0 confirms it, 1001 (login expired) hides the loading, any
 * other code shows the server's message.
 */
public final class BuyAccountVerifyConsumer implements Consumer<BaseResult> {

    public final BuyAccountPresenter presenter;

    public BuyAccountVerifyConsumer(BuyAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult result) throws Exception {
        if (result.getCode() == 0) {
            presenter.mRootView.showBaseResult(result);
        } else if (result.getCode() == 1001) {
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.showMessage(result.getMessage());
        }
    }
}
