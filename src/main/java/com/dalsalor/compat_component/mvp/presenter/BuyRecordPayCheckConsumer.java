package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import io.reactivex.functions.Consumer;

/**
 * Pay check (recharge info, type 3): every result goes to the view without a code check.
 */
public final class BuyRecordPayCheckConsumer implements Consumer<BaseIntResult> {
    public final BuyRecordDetailPresenter presenter;

    public BuyRecordPayCheckConsumer(BuyRecordDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseIntResult result) throws Exception {
        presenter.mRootView.showIntResult(result);
    }
}
