/*
 * Routes a consume-count reply for the sell screen by its code: 0 passes it to showConsumeNum,
 * 1001 only hides loading, and any other code shows the server message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.GetConsumeNumResult;

import io.reactivex.functions.Consumer;

public final class ConsumeNumConsumer implements Consumer<GetConsumeNumResult> {

    public final AccountSellPresenter presenter;

    public ConsumeNumConsumer(AccountSellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(GetConsumeNumResult getConsumeNumResult) throws Exception {
        // mRootView is used unchecked, so a view must still be attached.
        if (getConsumeNumResult.getCode() == 0) { presenter.mRootView.showConsumeNum(getConsumeNumResult);}
        else {
            if(getConsumeNumResult.getCode()==1001) { presenter.mRootView.hideLoading();}
            else {presenter.mRootView.showMessage(getConsumeNumResult.getMessage());}
        }
    }

}
