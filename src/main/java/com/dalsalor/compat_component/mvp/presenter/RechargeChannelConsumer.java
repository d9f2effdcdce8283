package com.dalsalor.compat_component.mvp.presenter;

import app.contract.RechargeView;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import io.reactivex.functions.Consumer;

/** The pay channel chosen for the recharge screen: a good answer goes to the view. */
public final class RechargeChannelConsumer implements Consumer<BaseIntResult> {
    public final RechargeBalancePresenter presenter;

    public RechargeChannelConsumer(RechargeBalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseIntResult result) throws Exception {
        RechargeView view = presenter.mRootView;
        if (view != null && result.getCode() == 0) {
            view.showRechargeIntResult(result);
        }
    }
}
