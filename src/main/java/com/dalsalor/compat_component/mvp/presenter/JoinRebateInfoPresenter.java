/*
 * Sends seven kinds of request for a rebate-joining screen and routes each reply to one view
 * callback. Each public method builds a fresh map of keys and values and passes it through
 * addGetParams; selectPrize instead wraps its map with buildJsonBody. The method then calls a
 * single model method and subscribes with the same pipeline: the work runs on the IO scheduler,
 * results are delivered on the Android main thread, and a failure gets up to two immediate
 * retries. A reply with code 1001 goes to resetJoinRebate, and any other reply goes to a show call
 * specific to that method. The only state the methods share is mModel and mRootView from
 * BasePresenter, and no method depends on another having run first.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.JoinRebateView;
import app.contract.JoinRebateInfoContractModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.JoinRebateInfoResult;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Every request here follows one rule. Code 1001 calls onLoginRequired, and any other code is
 * passed unchanged to the matching show method, so views must check the code themselves. Network
 * failures, after two immediate retries, produce no view callback.
 */
public class JoinRebateInfoPresenter extends BasePresenter<JoinRebateInfoContractModel, JoinRebateView> {
    /**
     * These four references are package-private, and this class only ever clears them, in
     * onDestroy.
     */
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public JoinRebateInfoPresenter(JoinRebateInfoContractModel model, JoinRebateView view) {
        // The model and view go straight to BasePresenter, which holds them as mModel and
        // mRootView for every request below.
        super(model, view);
    }

    /**
     * id is sent as applyResultId and activityId as classifygameId.
     */
    public void getJoinRebateInfo(int id, int activityId){
        // A new map is built on each call, so two requests in flight never share parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("applyResultId", id);
        map.put("classifygameId", activityId);
        // The cast needs addGetParams to return an actual HashMap instance; any other Map type
        // would throw ClassCastException here, before any request starts.
        mModel.getJoinRebateDetail((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<JoinRebateInfoResult>() {
                    // This runs on the main thread because of observeOn, so the view can be
                    // touched directly.
                    @Override
                    public void accept(JoinRebateInfoResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(JoinRebateInfoResult result) throws Exception{
                        // 1001 is the only code intercepted, so code 0 and every error code alike
                        // reach showJoinRebateInfo.
                        if (result.getCode() == 1001){
                            // mRootView is dereferenced without a check, so a view must still be
                            // attached when the reply is delivered.
                            mRootView.resetJoinRebate();
                        }else{
                            mRootView.showJoinRebateInfo(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // This is reached only after three failed attempts in total: the first one
                    // plus the two retries that RetryWithDelay(2, 0) allows with zero delay.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    // The body is empty, so the failure ends the stream with no message and no
                    // change to the view.
                    public void handleError(Throwable e) throws Exception{

                    }
                });
    }

    /**
     * array goes out as a JSON list under receiveAward. Parameter names differ from the keys:
     * classifygameId is sent as welfareContentId and genre as connectActivityId. appUserId is
     * added without a login check.
     */
    public void selectPrize(int joinId, int classifygameId, int genre, int activityType, List<String> array){
        // A null array is still stored under receiveAward, since HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("receiveAward", array);
        map.put("applyResultId", joinId);
        map.put("welfareContentId", classifygameId);
        map.put("connectActivityId", genre);
        map.put("activityType", activityType);
        // The user id is read at call time, so the one current when the prize is chosen is the one
        // sent.
        map.put("appUserId", AppParamsUtils.getAppUserId());
        // This is a JSON body, so if a retry fires it is sent again unchanged.
        mModel.selectPrize(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        if (result.getCode() == 1001){
                            mRootView.resetJoinRebate();
                        }else{
                            // Both a successful reply and a rejected one reach showJoinDone, and
                            // the view tells them apart by code.
                            mRootView.showJoinDone(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable e) throws Exception{

                    }
                });
    }

    /**
     * Unlike the other methods, this one takes a String id and sends a single orderId key.
     */
    public void reapply(String orderId){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // orderId is passed through as-is. Whatever the reply's code, apart from 1001, it goes to
        // showQueryOrder.
        mModel.checkAgain((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        if (result.getCode() == 1001){
                            mRootView.resetJoinRebate();
                        }else{
                            // Every reply other than 1001 lands in showJoinStatus, so that method
                            // must also handle failure codes.
                            mRootView.showJoinStatus(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable e) throws Exception{

                    }
                });
    }

    /**
     * joinId is sent as applyResultId, the same key loadJoinRebateInfo uses for its id.
     */
    public void checkRecharge(int joinId){
        // Only applyResultId is sent, using the same key under which getJoinRebateInfo sends its
        // id.
        Map<String, Object> map = new HashMap<>();
        map.put("applyResultId", joinId);
        mModel.checkRecharge((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        if (result.getCode() == 1001){
                            mRootView.resetJoinRebate();
                        }else{
                            // Every reply that is not 1001, success codes included, is passed to
                            // showJoinError.
                            mRootView.showJoinError(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable e) throws Exception{

                    }
                });
    }

    /**
     * The count arrives as a BaseIntResult. Like every call here, only 1001 is filtered before the
     * view sees it.
     */
    public void getAttentionState(int classifygameId){
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);
        // This uses the same classifygameId key that addAttention and cancelAttention send.
        mModel.getAttentionStatus((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseIntResult result) throws Exception{
                        if (result.getCode() == 1001){
                            mRootView.resetJoinRebate();
                        }else{
                            // The reply type is BaseIntResult rather than BaseResult, and it
                            // reaches showJoinCount unchanged.
                            mRootView.showJoinCount(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable e) throws Exception{

                    }
                });
    }

    /**
     * Keys do not match the parameter names: gameId is sent as classifygameId, adId as platformId
     * and activityId as pfgameId.
     */
    public void addAttention(int gameId, int adId, int activityId){
        // For addAttention(5, 7, 9), the map holds classifygameId=5, platformId=7 and pfgameId=9
        // before addGetParams is applied.
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", gameId);
        map.put("platformId", adId);
        map.put("pfgameId", activityId);
        mModel.attentionGame((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        if (result.getCode() == 1001){
                            mRootView.resetJoinRebate();
                        }else{
                            // Success and failure codes both go to showJoinResult, so the view
                            // must check the code.
                            mRootView.showJoinResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable e) throws Exception{

                    }
                });
    }

    /**
     * id is sent as classifygameId, the same key loadClassifyCount uses.
     */
    public void cancelAttention(int id){
        // Only classifygameId is sent; the platformId and pfgameId that addAttention sends are not
        // repeated here.
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", id);
        mModel.cancelAttention((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) throws Exception{
                        if (result.getCode() == 1001){
                            mRootView.resetJoinRebate();
                        }else{
                            // Any reply other than 1001 reaches showJoinNotice, whatever its code.
                            mRootView.showJoinNotice(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }
                    public void handleError(Throwable e) throws Exception{

                    }
                });
    }

    /**
     * The base teardown runs first, and then the four held references are dropped. Clearing them
     * lets those objects be collected even if this presenter is still referenced.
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
