/*
 * Passes the open-server list, unchanged, to the presenter's current view.
 */
package com.dalsalor.compat_component.mvp.presenter;

import com.dalsalor.compat_component.mvp.model.entity.NewGameOpenServiceResult;

import io.reactivex.functions.Consumer;

/**
 * A game's open-server list: shown by the presenter's view.
 */
public final class OpenServiceSuccessConsumer implements Consumer<NewGameOpenServiceResult> {
    public final GameInfoOpenServicePresenter presenter;

    public OpenServiceSuccessConsumer(GameInfoOpenServicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(NewGameOpenServiceResult result) {
        // There is no check for a detached view here, so the view must still be attached when the
        // result arrives.
        presenter.mRootView.showOpenServices(result);
    }
}
