package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * The check of a good before buying it again: the answer goes to the prop order list.
 */
public final class GoodsDetailConsumer implements Consumer<BaseResult> {
    public final PropTradeListAllPresenter presenter;

    public GoodsDetailConsumer(PropTradeListAllPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult result) throws Exception {
        if (presenter.mRootView == null) {
            return;
        }
        presenter.mRootView.showBaseResult(result);
    }
}
