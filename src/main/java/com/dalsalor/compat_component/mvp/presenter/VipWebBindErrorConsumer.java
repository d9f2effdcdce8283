package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed fan-account bind on the VIP page shows the network error text.
 */
public final class VipWebBindErrorConsumer implements Consumer<Throwable> {
    public final VipWebPresenter presenter;

    public VipWebBindErrorConsumer(VipWebPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
