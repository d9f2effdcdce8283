package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.AccountRecordContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Extends com.jess.arms.mvp.BasePresenter directly rather than this package's BasePresenter. It
 * holds no requests, only cleanup of its fields.
 */
public class AccountRecordPresenter extends com.jess.arms.mvp.BasePresenter<AccountRecordContract.AccountRecordContractModel, AccountRecordContract.AccountRecordView> {

    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public AccountRecordPresenter(AccountRecordContract.AccountRecordContractModel model, AccountRecordContract.AccountRecordView rootView) {
        super(model, rootView);
    }

    /**
     * Clears the fields after super.b().
     */
    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
