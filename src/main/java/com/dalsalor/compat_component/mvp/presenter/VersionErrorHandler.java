package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed version check tells the view "网络异常" while it is still attached.
 */
public final class VersionErrorHandler implements Consumer<Throwable> {

    public final AboutPresenter presenter;

    public VersionErrorHandler(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null)
            presenter.mRootView.showErrorMessage("网络异常");
    }
}
