/*
 * Routes a transaction details reply by its code: 0 shows the details, 1001 only hides loading,
 * and any other code shows the server message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.TransactionDetailsResult;

import io.reactivex.functions.Consumer;

public final class BuyAccountDetailsConsumer implements Consumer<TransactionDetailsResult> {

    public final BuyAccountPresenter presenter;

    public BuyAccountDetailsConsumer(BuyAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(TransactionDetailsResult transactionDetailsResult) throws Exception {
        if (transactionDetailsResult.getCode() == 0) {
            // mRootView is used without a null check, so a view must still be attached.
            presenter.mRootView.showTransactionDetails(transactionDetailsResult);
        } else if(transactionDetailsResult.getCode() == 1001){
            presenter.mRootView.hideLoading();
        } else {
            presenter.mRootView.showMessage(transactionDetailsResult.getMessage());
        }
    }
}
