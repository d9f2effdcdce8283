package com.dalsalor.compat_component.mvp.presenter;

import app.contract.NoopView;
import app.contract.ReservedApi;

/**
 * Extends com.jess.arms.mvp.BasePresenter directly rather than this package's BasePresenter.
 */
public class DTPresenter extends com.jess.arms.mvp.BasePresenter<ReservedApi, NoopView> {
    public DTPresenter(ReservedApi model, NoopView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
