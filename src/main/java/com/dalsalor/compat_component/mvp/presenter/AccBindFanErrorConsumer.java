package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * The fan account unbind failed on the network: the screen (if still there) shows "网络异常".
 */
public final class AccBindFanErrorConsumer implements Consumer<Throwable> {

    public final AccBindFanPresenter presenter;

    public AccBindFanErrorConsumer(AccBindFanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
