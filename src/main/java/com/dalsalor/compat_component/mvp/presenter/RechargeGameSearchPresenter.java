/*
 * Sends the game-search screen's three lookups through the model and passes each answer to the
 * search view on the main thread. Each method puts its arguments into a map, adds the common
 * parameters with addGetParams, copies the result into a new HashMap and subscribes with the
 * network work on the io scheduler and up to two resends. In all three, a result code of 1001
 * resets the search, while any other code, failures included, hands the whole result to the view.
 * The first two methods show a network-error text when the retries run out; the third only logs
 * the error.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.RechargeGameSearchContractModel;
import app.contract.RechargeSearchView;
import io.reactivex.Observable;
import com.dalsalor.compat_component.mvp.model.entity.GetLateDownResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeSearchResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Description: 充值游戏搜索
 */
public class RechargeGameSearchPresenter extends BasePresenter<RechargeGameSearchContractModel, RechargeSearchView> {

    public RechargeGameSearchPresenter(RechargeGameSearchContractModel model, RechargeSearchView view) {
        super(model, view);
    }

    public void searchGames(final int pageNo, String keyword) {
        Map<String, Object> map = new HashMap<>();
        // pageNo is sent as given and also decides, once the answer arrives, which view method
        // receives the result.
        map.put("pageNo", pageNo);
        map.put("keyword", keyword);
        ((Observable<RechargeSearchResult>) mModel.getRechargeSearchList(new HashMap<>(addGetParams(map))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RechargeSearchResult>() {
                               @Override
                               public void accept(RechargeSearchResult result) throws Exception {
                                   // Code 1001 only resets the search; the result itself is not
                                   // passed on.
                                   if (result.getCode() == 1001) {
                                       mRootView.resetSearch();
                                   } else {
                                       // Page 2 onward goes to showSearchHistory, and page 1 or
                                       // lower to showSearchResult; for example searchGames(1,
                                       // keyword) with a code-0 answer calls showSearchResult.
                                       if(pageNo > 1){
                                           mRootView.showSearchHistory(result);
                                       }else{
                                           mRootView.showSearchResult(result);
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // The view may have detached by the time the retries run out,
                                   // so the error text is shown only while it is still attached.
                                   if(mRootView != null){
                                        mRootView.showSearchError("网络异常");
                                   }
                               }
                           });

    }

    /**
     * 获取游戏的平台列表
     */
    public void loadPlatformGames(int classifygameId) {
        Map<String, Object> map = new HashMap<>();
        // The key classifygameId carries the game whose platforms are listed.
        map.put("classifygameId", classifygameId);
        ((Observable<RechargePlatformListResult>) mModel.getPlatformList(new HashMap<>(addGetParams(map))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RechargePlatformListResult>() {
                               @Override
                               public void accept(RechargePlatformListResult result) throws Exception {
                                   // Code 1001 resets the search here too, so a 1001 answer from
                                   // either lookup clears the same screen state.
                                   if (result.getCode() == 1001) {
                                       mRootView.resetSearch();
                                   } else {
                                       // Every other code, 0 or not, goes to showPlatformList
                                       // unchanged.
                                       mRootView.showPlatformList(result);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if(mRootView != null){
                                        mRootView.showSearchError("网络异常");
                                   }
                               }
                           });

    }

    /**
     * 查询游戏
     */
    public void loadLateDownGames(String imei, String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        // isOne is fixed at 2 for every call; appUserId comes from AppParamsUtils, and imei and
        // keyword as passed in.
        map.put("isOne", 2);
        map.put("imei", imei);
        map.put("keyword", keyword);
        ((Observable<GetLateDownResult>) mModel.getLateDown(new HashMap<>(addGetParams(map))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetLateDownResult>() {
                               @Override
                               public void accept(GetLateDownResult result) throws Exception {
                                   if (result.getCode() == 1001) {
                                       mRootView.resetSearch();
                                   } else {
                                       // Every code other than 1001 goes to showLateDown, so the
                                       // view must check the code.
                                       mRootView.showLateDown(result);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Unlike the other two lookups, a failure here only logs the
                                   // message under the tag orderPay and leaves the view unchanged.
                                   LogUtils.e("orderPay", throwable.getMessage());
                               }
                           });

    }
}
