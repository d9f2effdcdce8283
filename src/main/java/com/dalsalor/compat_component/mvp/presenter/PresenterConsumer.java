package com.dalsalor.compat_component.mvp.presenter;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of a presenter's request; `kind` picks the presenter it reports to.
 * Kind 3: the role sale list of RoleMarketPresenter shows the generic network error.
 */
public final class PresenterConsumer implements Consumer<Throwable> {
    public final int kind;
    public final Object target;

    public PresenterConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (kind == 3) {
            RoleMarketPresenter presenter = (RoleMarketPresenter) target;
            if (presenter.mRootView != null) {
                presenter.mRootView.showError("网络异常");
            }
        }
    }
}
