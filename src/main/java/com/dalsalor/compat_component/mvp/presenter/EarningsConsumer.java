package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseDataResult;

import io.reactivex.functions.Consumer;

/**
 * Code 0 hands the payload from getData to showPromoterState, 1001 reports the login as invalid, and
 * any other code shows the server message.
 */
public final class EarningsConsumer implements Consumer<BaseDataResult> {

    public final EarningsPresenter presenter;

    public EarningsConsumer(EarningsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseDataResult fxInfoBaseDataResult)  throws Exception {
        if (fxInfoBaseDataResult.getCode() == 0) {
            presenter.mRootView.showPromoterState(fxInfoBaseDataResult.getData());
        } else if (fxInfoBaseDataResult.getCode() == 1001){
            presenter.mRootView.onLoginInvalid();
        } else {
            presenter.mRootView.showMessage(fxInfoBaseDataResult.getMessage());
        }
    }
}
