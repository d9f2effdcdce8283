package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.SetPayPswContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * This presenter sends no requests itself. It only connects model and view and clears its fields
 * on destroy.
 */
public class SetPayPswPresenter extends BasePresenter<SetPayPswContract.SetPayPswModelContract, SetPayPswContract.SetPayPswView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.a.c imageLoader;
    com.jess.arms.b.d appManager;

    public SetPayPswPresenter(SetPayPswContract.SetPayPswModelContract model, SetPayPswContract.SetPayPswView view) {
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
