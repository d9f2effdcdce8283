package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.WelcomeContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no request logic. It only keeps injected fields, and b() clears them after the
 * superclass's b().
 */
public class WelcomePresenter extends com.jess.arms.mvp.BasePresenter<WelcomeContract.WelcomeModel, WelcomeContract.WelcomeView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.a.c imageLoader;
    com.jess.arms.b.d appManager;

    public WelcomePresenter(WelcomeContract.WelcomeModel model, WelcomeContract.WelcomeView rootView) {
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
