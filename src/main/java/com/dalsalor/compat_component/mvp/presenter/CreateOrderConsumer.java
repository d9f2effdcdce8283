package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import io.reactivex.functions.Consumer;

/**
 * The pay config asked for when an unpaid order of the prop order list is paid: it opens the pay-method popup.
 */
public final class CreateOrderConsumer implements Consumer<BaseIntResult> {
    public final PropTradeListAllPresenter presenter;

    public CreateOrderConsumer(PropTradeListAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseIntResult result) throws Exception {
        presenter.mRootView.showIntResult(result);
    }
}
