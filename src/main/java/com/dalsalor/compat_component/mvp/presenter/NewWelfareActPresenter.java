/*
 * Binds a BaseContractModel to a NewWelfareActView through BasePresenter without sending any
 * request. onDestroy calls super.onDestroy() first, then nulls errorHandler, appManager,
 * imageLoader and application.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.BaseContractModel;
import app.contract.NewWelfareActView;

import android.app.Application;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class NewWelfareActPresenter extends BasePresenter<BaseContractModel, NewWelfareActView> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public NewWelfareActPresenter(BaseContractModel model, NewWelfareActView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
