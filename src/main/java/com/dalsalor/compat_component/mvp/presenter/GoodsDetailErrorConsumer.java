package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed check of a good before buying it again: the prop order list shows a network error.
 */
public final class GoodsDetailErrorConsumer implements Consumer<Throwable> {
    public final PropTradeListAllPresenter presenter;

    public GoodsDetailErrorConsumer(PropTradeListAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        presenter.mRootView.showMessage("网络异常");
    }
}
