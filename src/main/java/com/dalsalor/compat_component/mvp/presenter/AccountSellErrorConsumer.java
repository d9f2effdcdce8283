/*
 * Handles a failed sell-screen request by printing the stack trace and passing an empty string to
 * showMessage.
 */
package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

public final class AccountSellErrorConsumer implements Consumer<Throwable> {
    public final AccountSellPresenter presenter;

    public AccountSellErrorConsumer(AccountSellPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // The null check skips the view call once the view has been detached.
        if (presenter.mRootView != null) { presenter.mRootView.showMessage("");}
    }
}
