/*
 * Presenter for the withdraw-result view over a PlaceholderModel; it sends no requests and only
 * releases four fields in onDestroy().
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.PlaceholderModel;
import app.contract.WithdrawResultContractView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no request logic. b() clears the injected fields after the superclass's b().
 */
public class WithdrawResultPresenter extends BasePresenter<PlaceholderModel, WithdrawResultContractView> {
    /**
     * These fields are package-private and never assigned here, so they stay null unless code
     * elsewhere in the package sets them.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public WithdrawResultPresenter(PlaceholderModel model, WithdrawResultContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class's teardown runs first, and the fields are nulled afterwards so the
        // presenter keeps no references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
