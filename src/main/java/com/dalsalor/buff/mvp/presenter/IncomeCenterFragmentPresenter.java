/*
 * Binds an IncomeCenterContract model and view through BasePresenter and defines no requests; its
 * only behaviour is onDestroy, which runs the base teardown and then sets its four collaborator
 * fields to null.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.IncomeCenterContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class IncomeCenterFragmentPresenter extends BasePresenter<IncomeCenterContract.IncomeCenterModel, IncomeCenterContract.IncomeCenterView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public IncomeCenterFragmentPresenter(IncomeCenterContract.IncomeCenterModel model, IncomeCenterContract.IncomeCenterView rootView) {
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
