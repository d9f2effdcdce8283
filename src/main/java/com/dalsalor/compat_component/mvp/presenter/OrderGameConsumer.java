package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.functions.Consumer;

/**
 * Hands the result of reserving a game to the topic screen, which refreshes or shows the message.
 */
public final class OrderGameConsumer implements Consumer<BaseResult> {

    public final GameCollectionTopicPresenter presenter;

    public OrderGameConsumer(GameCollectionTopicPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseResult result) {
        if (presenter.mRootView != null) {
            presenter.mRootView.showBaseResult(result);
        }
    }
}
