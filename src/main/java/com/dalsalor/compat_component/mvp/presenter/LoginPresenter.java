/*
 * Holds an account model and a login view and only handles teardown; this class issues no request
 * itself.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.AccountModel;
import app.contract.LoginContractView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class LoginPresenter extends BasePresenter<AccountModel, LoginContractView> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public LoginPresenter(AccountModel model, LoginContractView view) {
        super(model, view);
    }

    /**
     * Calls the base teardown, then nulls the four fields declared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
