/*
 * Hides loading on code 1001. Every other code, success or failure, goes to showTradeResult, so
 * that method has to check the code itself.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

public final class PropTradeListFinishResultConsumer implements Consumer<BaseResult> {

    public final PropTradeListFinishPresenter presenter;

    public PropTradeListFinishResultConsumer(PropTradeListFinishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult baseResult) throws Exception {
        if(baseResult.getCode() == 1001){
            // There is no null check on mRootView, so a view must be attached.
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.showTradeResult(baseResult);
        }
    }
}
