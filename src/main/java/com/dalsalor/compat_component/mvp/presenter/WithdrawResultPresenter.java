package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.WithdrawResultContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no request logic. b() clears the injected fields after the superclass's b().
 */
public class WithdrawResultPresenter extends com.jess.arms.mvp.BasePresenter<WithdrawResultContract.WithdrawResultModel, WithdrawResultContract.WithdrawResultView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.a.c imageLoader;
    com.jess.arms.b.d appManager;

    public WithdrawResultPresenter(WithdrawResultContract.WithdrawResultModel model, WithdrawResultContract.WithdrawResultView rootView) {
        super(model, rootView);
    }

    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
