package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * A failed reservation shows a network error on the topic screen.
 */
public final class OrderGameErrorConsumer implements Consumer<Throwable> {

    public final GameCollectionTopicPresenter presenter;

    public OrderGameErrorConsumer(GameCollectionTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable throwable) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
