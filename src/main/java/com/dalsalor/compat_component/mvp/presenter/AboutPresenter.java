/*
 * Sends a version check built from the app's version name, sub-user id and the family code read
 * through the Application context, as a JSON body made by buildSimpleJsonBody. The request runs on
 * an IO thread, and the response and any final error go to VersionSubscriber and
 * VersionErrorHandler on the main thread. mApplication must be set before checkVersion runs,
 * because checkVersion dereferences it; onDestroy clears it.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.VersionModel;
import app.contract.VersionView;
import com.dalsalor.compat_component.mvp.model.entity.VersionResult;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import okhttp3.RequestBody;

public class AboutPresenter extends BasePresenter<VersionModel, VersionView> {



    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    public Application mApplication;


    public AboutPresenter(VersionModel model, VersionView rootView) {
        super(model, rootView);
    }


    public void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("versionName", AppParamsUtils.getVersionName());
        params.put("userId",AppParamsUtils.getSubUserId());
        params.put("inviteCode", AppParamsUtils.getFamilyCode(mApplication.getApplicationContext()));
        RequestBody requestBody = buildSimpleJsonBody(params);
        // RetryWithDelay(2, 0) resubscribes up to twice with no delay before the error reaches
        // VersionErrorHandler; both handlers receive this presenter rather than the view.
        mModel.updateversion(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new VersionSubscriber(this), new VersionErrorHandler(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.mApplication = null;
    }
}
