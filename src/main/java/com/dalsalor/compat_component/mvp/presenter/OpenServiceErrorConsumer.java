/*
 * Any failure of the open-server request shows the fixed network error text, but only while the
 * presenter still has a view attached; the throwable itself is not used.
 */
package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed open-server request: the view shows its empty block.
 */
public final class OpenServiceErrorConsumer implements Consumer<Throwable> {
    public final GameInfoOpenServicePresenter presenter;

    public OpenServiceErrorConsumer(GameInfoOpenServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
