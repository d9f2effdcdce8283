/*
 * Routes a reply for the VerifyPayPswCode presenter by its code: 0 goes to showCancelResult, 1001
 * only hides loading, and any other code shows the server message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

public final class VerifyPayPswCodeResultConsumer implements Consumer<BaseResult> {

    public final VerifyPayPswCodePresenter presenter;

    public VerifyPayPswCodeResultConsumer(VerifyPayPswCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult baseResult) throws Exception {
        // mRootView is used without a null check, so a view must be attached.
        if(baseResult.getCode() == 0){
            presenter.mRootView.showCancelResult(baseResult);
        } else if(baseResult.getCode() == 1001){
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.showMessage(baseResult.getMessage());
        }
    }
}
