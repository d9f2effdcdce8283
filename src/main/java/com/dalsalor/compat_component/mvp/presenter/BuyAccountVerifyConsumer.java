package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * The real-name check of the buyer: code 0 closes the form with the server message, 1001 is an
 * expired login, other codes show the message.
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
