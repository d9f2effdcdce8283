/*
 * Presenter built on com.jess.arms.mvp.BasePresenter with a SpareApi model and an EmptyView view;
 * it calls neither of them.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.SpareApi;
import app.contract.EmptyView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no request logic. It only keeps injected fields, and onDestroy() clears them after the
 * superclass's onDestroy().
 */
public class WelcomePresenter extends com.jess.arms.mvp.BasePresenter<SpareApi, EmptyView> {
    /**
     * These fields are package-private and never assigned in this class, so they stay null unless
     * code elsewhere in the package sets them.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public WelcomePresenter(SpareApi model, EmptyView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // After the base teardown, nulling the fields drops this presenter's hold on the
        // Application and the other objects.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
