package com.dalsalor.compat_component.mvp.presenter;

/**
 * A failed fan-account change request shows the network message while a view is attached.
 */
public final class UserChangeTieErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final MainPresenter presenter;

    public UserChangeTieErrorConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.mRootView != null) {
            presenter.mRootView.showMessage("网络异常");
        }
    }
}
