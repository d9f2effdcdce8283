/*
 * Presenter with no requests of its own. It extends the framework BasePresenter directly rather
 * than this package's one, and its only work is clearing four fields after the base teardown in
 * onDestroy.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.DTContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DTPresenter extends com.jess.arms.mvp.BasePresenter<DTContract.Model,DTContract.View> {
    RxErrorHandler errorHandler;

    AppManager appManager;

    ImageLoader imageLoader;

    Application application;

    public DTPresenter(DTContract.Model model, DTContract.View rootView) {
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
