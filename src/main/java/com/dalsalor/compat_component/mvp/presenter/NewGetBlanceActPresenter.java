/*
 * Binds a SettingModel to a NewGetBlanceActContractView through BasePresenter without sending any
 * request. onDestroy calls super.onDestroy() first, then nulls errorHandler, appManager,
 * imageLoader and application.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.SettingModel;
import app.contract.NewGetBlanceActContractView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class NewGetBlanceActPresenter extends BasePresenter<SettingModel, NewGetBlanceActContractView> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public NewGetBlanceActPresenter(SettingModel model, NewGetBlanceActContractView rootView) {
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
