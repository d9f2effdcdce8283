/*
 * Binds a HomeClassificationContract model and view through BasePresenter without issuing requests
 * of its own; the constructor only forwards both to the base class, and onDestroy runs the base
 * teardown before nulling the four collaborator fields.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.HomeClassificationContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HomeClassificationPresenter extends BasePresenter<HomeClassificationContract.HomeClassificationModel, HomeClassificationContract.HomeClassificationView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public HomeClassificationPresenter(HomeClassificationContract.HomeClassificationModel model, HomeClassificationContract.HomeClassificationView rootView) {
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
