/*
 * Presenter with no requests of its own: it only ties an AccountModel to an EmptyView through the
 * base presenter and releases its held references on destroy.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.AccountModel;
import app.contract.EmptyView;

import android.app.Application;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AccountRecordPresenter extends BasePresenter<AccountModel, EmptyView> {

    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public AccountRecordPresenter(AccountModel model, EmptyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The four fields are cleared only after the base teardown completes.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
