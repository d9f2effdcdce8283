package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import io.reactivex.functions.Consumer;

/**
 * Passes every result to the view whatever its code, so showIntResult has to handle failure
 * codes.
 */
public final class PropTradeConfirmConsumer implements Consumer<BaseIntResult> {

    public final PropTradeConfirmPresenter presenter;

    public PropTradeConfirmConsumer(PropTradeConfirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseIntResult result) throws Exception {
        presenter.mRootView.showIntResult(result);
    }
}
