package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed platform account request: the view shows the network error.
 */
public final class PlatformInfoErrorConsumer implements Consumer<Throwable> {

    public final MainPresenter presenter;

    public PlatformInfoErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
