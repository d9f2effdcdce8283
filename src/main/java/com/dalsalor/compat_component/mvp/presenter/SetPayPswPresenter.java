/*
 * Pairs an EmptyModel with a SetPayPswView through BasePresenter and issues no requests of its
 * own. Its only behaviour is clearing its framework fields in onDestroy after the base teardown.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.EmptyModel;
import app.contract.SetPayPswView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SetPayPswPresenter extends BasePresenter<EmptyModel, SetPayPswView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public SetPayPswPresenter(EmptyModel model, SetPayPswView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
