package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;

import io.reactivex.functions.Consumer;

/**
 * Hands the open-server type (1 test servers, 2 open servers) to the open-server screen.
 */
public final class OpenServerTypeConsumer implements Consumer<BaseIntResult> {

    public final GameOpenServerPresenter presenter;

    public OpenServerTypeConsumer(GameOpenServerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(BaseIntResult result) {
        // A view already detached gets nothing.
        if (presenter.mRootView != null) {
            presenter.mRootView.showRebateIntResult(result);
        }
    }
}
