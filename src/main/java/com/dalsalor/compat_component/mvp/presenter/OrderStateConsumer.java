package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import io.reactivex.functions.Consumer;

/**
 * Hands the reservation reminder state read after a reservation to the topic screen.
 */
public final class OrderStateConsumer implements Consumer<BaseIntResult> {

    public final GameCollectionTopicPresenter presenter;

    public OrderStateConsumer(GameCollectionTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseIntResult result) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showIntResult(result);
        }
    }
}
