package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import io.reactivex.functions.Consumer;

/**
 * The pay config asked for when an order waiting for payment is paid: it opens the pay-method popup.
 */
public final class RequestSuccessConsumer implements Consumer<BaseIntResult> {
    public final PropTradeListWaitPayPresenter presenter;

    public RequestSuccessConsumer(PropTradeListWaitPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseIntResult result) throws Exception {
        presenter.mRootView.showPropOrderStatus(result);
    }
}
