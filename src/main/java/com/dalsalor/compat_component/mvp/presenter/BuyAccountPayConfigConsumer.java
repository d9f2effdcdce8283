package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import io.reactivex.functions.Consumer;

/**
 * The pay config asked for once an order is created: it opens the pay-method popup.
 */
public final class BuyAccountPayConfigConsumer implements Consumer<BaseIntResult> {

    public final BuyAccountPresenter presenter;

    public BuyAccountPayConfigConsumer(BuyAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseIntResult result) throws Exception {
        presenter.mRootView.showIntResult(result);
    }
}
