/*
 * Shows the fixed network error text on the voucher list when a voucher request fails, but only
 * while a view is attached.
 */
package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed voucher request: the voucher list shows a network error.
 */
public final class VoucherSelectErrorConsumer implements Consumer<Throwable> {

    public final VoucherSelectListPresenter presenter;

    public VoucherSelectErrorConsumer(VoucherSelectListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // A null check, because the view may have been detached before the error arrives.
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
