package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import io.reactivex.functions.Consumer;

/** The pay channel info of an order arrived; the view picks the pay flow from it. */
public final class PayInfoConsumer implements Consumer<BaseIntResult> {
    public final RechargePresenter presenter;

    public PayInfoConsumer(RechargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseIntResult result) throws Exception {
        presenter.mRootView.showRechargeIntStatus(result);
    }
}
