/*
 * Backs an arbitration form with three model calls: one loads the selectable reasons for a status,
 * one uploads evidence images, and one submits the claim. The presenter keeps no state between
 * these calls, so the caller supplies everything each one needs, including the integer image ids
 * for the submit. Every call is subscribed on the io scheduler and observed on the Android main
 * thread. Replies with code 0 go to a dedicated view method, and other codes show the server
 * message through showArbitrationMessage.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.ArbitrationApi;
import app.contract.ApplyArbitrationView;

import android.app.Application;
import android.util.Log;

import com.dalsalor.compat_component.mvp.model.entity.ApplyArbitrationResult;
import com.dalsalor.compat_component.mvp.model.entity.StringListResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ApplyArbitrationPresenter extends BasePresenter<ArbitrationApi, ApplyArbitrationView> {

    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public ApplyArbitrationPresenter(ArbitrationApi model, ApplyArbitrationView rootView) {
        super(model, rootView);
    }

    /**
     * The status goes out through addGetParams, and a code 0 reply is a StringListResult passed
     * whole to showArbitrationOptions. Failures are logged under the tag getReason before the
     * fixed text is shown.
     */
    public void loadReasons(int status) {
        Map<String, Object> body = new HashMap<>();
        body.put("status", status);
        mModel.submitArbitrationForm((HashMap) addGetParams(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<StringListResult>() {
                    @Override
                    public void accept(StringListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showArbitrationOptions(result);
                        } else {
                            mRootView.showArbitrationMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("getReason", String.valueOf(throwable.getMessage()));
                        if (mRootView != null) {
                            mRootView.showArbitrationMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Builds the body with the order id under the key orderid and the reason text under
     * appuserReason. The image ids are joined with commas: for [3, 7] the loop yields "3,7," and
     * the substring drops the last character, so "3,7" is sent. An empty list leaves the string
     * empty, so the appuserImage key is left out of the body.
     */
    public void submitArbitration(String orderId, String appuserReason, List<Integer> appuserImage) {
        Map<String, Object> body = new HashMap<>();
        body.put("orderid", orderId);
        body.put("appuserReason", appuserReason);
        String appuserImgStr = "";
        for (Integer id : appuserImage) {
            appuserImgStr = appuserImgStr + id + ",";
        }

        // drop the trailing comma
        if (!StringUtil.isEmpty(appuserImgStr)) {
            body.put("appuserImage", appuserImgStr.substring(0, appuserImgStr.length() - 1));
        }

        mModel.applyArbitration(buildJsonBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<ApplyArbitrationResult>() {
                    @Override
                    public void accept(ApplyArbitrationResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showApplyArbitration(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.resetArbitrationForm();
                        } else {
                            mRootView.showArbitrationMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("getReason", String.valueOf(throwable.getMessage()));
                        if (mRootView != null) {
                            mRootView.showArbitrationMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * The paths are turned into a multipart body by buildMultipartBody with the second argument 2.
     * A code 0 UploadResult goes to showArbitrationUpload.
     */
    public void uploadImages(List<String> imagePaths) {
        mModel.uploadArbitrationEvidence(buildMultipartBody(imagePaths, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UploadResult>() {
                    @Override
                    public void accept(UploadResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showArbitrationUpload(result);
                        } else {
                            mRootView.showArbitrationMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On this path a failed upload is only logged under the tag updataImg, and the
                    // view gets no message.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("updataImg",throwable.getMessage());
                    }
                });
    }

    /**
     * Runs the base teardown, then clears the four framework references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
