package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import reactive.Consumer2;

/**
 * Passes every result to the view whatever its code, so showConfirmResult has to handle failure
 * codes.
 */
public final class PropTradeConfirmConsumer implements Consumer2<BaseIntResult> {

    public final PropTradeConfirmPresenter presenter;

    public PropTradeConfirmConsumer(PropTradeConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseIntResult result) throws Exception {
        presenter.mRootView.showConfirmResult(result);
    }
}
