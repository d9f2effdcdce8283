/*
 * Pairs a ReservedApi with a DTContractView and extends com.jess.arms BasePresenter directly, not
 * the package's BasePresenter.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.DTContractView;
import app.contract.ReservedApi;

public class DTPresenter extends com.jess.arms.mvp.BasePresenter<ReservedApi, DTContractView> {
    public DTPresenter(ReservedApi model, DTContractView view) {
        super(model, view);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }
}
