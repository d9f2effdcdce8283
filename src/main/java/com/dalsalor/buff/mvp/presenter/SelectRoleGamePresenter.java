/*
 * Loads a role game list filtered by the tag the view currently holds, and the list of
 * classification tags. loadRoleGameList reads the tag id from the view at call time, builds its
 * query with this class's own addCommonParams, and shows either the list or the server message.
 * loadClassifyTags uses the inherited addGetParams and forwards its result unchecked. Both chains
 * run on the io scheduler, deliver on the main thread, retry up to twice, and on failure log the
 * message and show it on the view.
 */
package com.dalsalor.buff.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.mvp.contract.SelectRoleGameContract.SelectRoleGameModel;
import com.dalsalor.buff.mvp.contract.SelectRoleGameContract.SelectRoleGameView;
import com.dalsalor.buff.mvp.model.entity.ClassifyTagListResult;
import com.dalsalor.buff.mvp.model.entity.SelectRoleGameListResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SelectRoleGamePresenter extends BasePresenter<SelectRoleGameModel, SelectRoleGameView> {

    /**
     * Framework references that onDestroy sets to null.
     */
    RxErrorHandler rxErrorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public SelectRoleGamePresenter(SelectRoleGameModel model, SelectRoleGameView view) {
        super(model, view);
    }

    public void loadRoleGameList() {
        Map<String,Object> params = new HashMap<>();
        // The tag is read from the view on every call, so the list follows whatever tag the view
        // holds at that moment.
        String tagid = mView.getTagId();
        // TextUtils.isEmpty is true for both null and "", so in either case the tagid key is left
        // out rather than sent empty.
        if(!TextUtils.isEmpty(tagid)){
            params.put("tagid", tagid);
        }
        // Unlike loadClassifyTags, this request is built with the local addCommonParams, not
        // addGetParams.
        mModel.getRoleGameList(addCommonParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((SelectRoleGameListResult) o);
                    }

                    public void handleResult(SelectRoleGameListResult result) throws Exception {
                        // A null result is ignored without any message; a non-zero code shows the
                        // server message.
                        if (result != null) {
                            if (result.getCode() == 0) {
                                if(mView != null){
                                    mView.showRoleGameList(result);
                                }
                            } else {
                                if(mView != null){
                                    // The empty-string prefix turns a null message into the text
                                    // "null" instead of passing null on.
                                    mView.showErrorMsg(""+result.getMessage());
                                }
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // A failed request is logged and reported to the view.
                        Log.e("getGameList", "" + throwable.getMessage());
                        if(mView != null){
                            mView.showErrorMsg(""+throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fills the caller's map in place and returns the same map: os=1, timestamp from
     * currentTimeSeconds, and versionCode from BuffApplication. userId and appUserId are added
     * only when logged in, so a logged-out call with a tag yields four keys: tagid, os, timestamp
     * and versionCode.
     */
    public Map<String, Object> addCommonParams(Map<String, Object> params) {
        long ts = currentTimeSeconds();
        params.put("os", 1);
        params.put("timestamp", ts);
        params.put("versionCode", BuffApplication.versionCode);
        if (AppParamsUtils.isLogin()) {
            params.put("userId", AppParamsUtils.getUserid());
            params.put("appUserId", AppParamsUtils.getAppUserId());
        }
        // The full map, including user ids when present, is written to the debug log.
        LogUtils.d("", "Buff GetMap:" + params);
        return params;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the framework fields are cleared.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * get classify tag list
     */
    @SuppressLint("CheckResult")
    public void loadClassifyTags() {
        // The CheckResult suppression silences lint about the Disposable returned by subscribe
        // being discarded. The tag request carries only what addGetParams adds.
        HashMap<String,Object> params = new HashMap<>();
        mModel.getClassifyTagList(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((ClassifyTagListResult) o);
                    }

                    public void handleResult(ClassifyTagListResult result) throws Exception {
                        // The result is forwarded without a null or code check, so the view must
                        // handle error codes itself.
                        mView.showClassifyTagList(result);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    // Failures are logged and reported to the view.
                    public void handleError(Throwable throwable) throws Exception {
                        // The empty-string prefix keeps a null message from being passed to Log.e
                        // as null.
                        Log.e("getClassifyTagList", "" + throwable.getMessage());
                        if(mView != null){
                            mView.showErrorMsg(""+throwable.getMessage());
                        }
                    }
                });
    }
}
