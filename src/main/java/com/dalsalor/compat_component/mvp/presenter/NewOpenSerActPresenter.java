/*
 * Binds a CommonModel to a NewOpenSerActContractView through the MVPArms base presenter and sends
 * no requests of its own; beyond the base class, its only work is dropping four held references
 * when it is destroyed.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.CommonModel;
import app.contract.NewOpenSerActContractView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes no requests of its own. It extends com.jess.arms.mvp.BasePresenter directly, and b()
 * clears the four references after super.b().
 */
public class NewOpenSerActPresenter extends com.jess.arms.mvp.BasePresenter<CommonModel, NewOpenSerActContractView> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public NewOpenSerActPresenter(CommonModel model, NewOpenSerActContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class's own teardown runs first, and only then are the four fields below set to
        // null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
