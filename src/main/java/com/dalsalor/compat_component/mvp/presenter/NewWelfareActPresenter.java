package com.dalsalor.compat_component.mvp.presenter;

import app.contract.BaseContractModel;
import app.contract.NoOpView2;

import android.app.Application;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes no requests of its own. It extends com.jess.arms.mvp.BasePresenter directly, and b()
 * clears the four references after super.b().
 */
public class NewWelfareActPresenter extends BasePresenter<BaseContractModel, NoOpView2> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public NewWelfareActPresenter(BaseContractModel model, NoOpView2 rootView) {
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
