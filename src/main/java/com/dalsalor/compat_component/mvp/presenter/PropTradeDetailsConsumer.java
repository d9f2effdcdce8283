package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import io.reactivex.functions.Consumer;

/**
 * Hands every details result to the view without checking its code, so showIntResult handles
 * failures.
 */
public final class PropTradeDetailsConsumer implements Consumer<BaseIntResult> {

    public final PropTradeDetailsPresenter presenter;

    public PropTradeDetailsConsumer(PropTradeDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseIntResult baseIntResult) throws Exception {
        presenter.mRootView.showIntResult(baseIntResult);
    }
}
