/*
 * Drives the search screen: each public method builds a parameter map and passes it through the
 * inherited addGetParams. It then asks the model for one endpoint's observable, runs the request
 * on the io scheduler and delivers the callbacks on the Android main thread. Every chain
 * resubscribes up to twice on error before its error consumer runs. Most success handlers branch
 * on the result code: 0 or 5 goes to the matching show method on mView, 1001 to needLogin, and any
 * other code to showErrorMsg with the server message; the charge, game-list and rebate-account
 * handlers skip or narrow that check. The methods share no state beyond the model, the view and
 * the four framework fields that onDestroy clears, so they can be called in any order.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.SearchDownContract.SearchDownModel;
import com.dalsalor.buff.mvp.contract.SearchDownContract.SearchDownView;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.SearchDefaultKeyResult;
import com.dalsalor.buff.mvp.model.entity.SearchForYouRecResult;
import com.dalsalor.buff.mvp.model.entity.SearchGameListResult;
import com.dalsalor.buff.mvp.model.entity.SearchNewDownChargeResult;
import com.dalsalor.buff.mvp.model.entity.SearchNewHotResult;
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

public class SearchDownPresenter extends BasePresenter<SearchDownModel, SearchDownView> {

    /**
     * Framework references that onDestroy sets back to null, so the presenter keeps none of them
     * after teardown.
     */
    RxErrorHandler rxErrorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    /**
     * Model and view are handed to BasePresenter, which is where the mModel and mView used below
     * come from.
     */
    public SearchDownPresenter(SearchDownModel model, SearchDownView view) {
        super(model, view);
    }

    /***
     * 搜索页新热游戏
     */
    public void loadSearchNewHot() {
        // The request has no parameters of its own; the empty map only carries what addGetParams
        // puts into it.
        HashMap<String, Object> params = new HashMap<>();
        mModel.getSearchNewHot(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((SearchNewHotResult) o);
                    }

                    public void handleResult(SearchNewHotResult result) throws Exception {
                        // Codes 0 and 5 are both shown as data; 1001 asks the view to log in; any
                        // other code, say 3, shows result.getMessage() instead.
                        if (result.getCode() == 0
                                || result.getCode() == 5) {
                            mView.showSearchNewHot(result);
                        } else if (result.getCode() == 1001) {
                            mView.needLogin();
                        } else {
                            mView.showErrorMsg(result.getMessage());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    // Whatever the throwable was, the user sees the same fixed network-error text,
                    // and only if the view is still attached.
                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mView != null) {
                            mView.showErrorMsg("网络异常");
                        }
                    }
                });
    }

    /**
     * Same chain and code handling as loadSearchNewHot, applied to the getSearchForYouRec endpoint
     * and showSearchForYouRec.
     */
    public void loadSearchForYouRec() {
        HashMap<String, Object> params = new HashMap<>();
        mModel.getSearchForYouRec(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((SearchForYouRecResult) o);
                    }

                    public void handleResult(SearchForYouRecResult result) throws Exception {
                        // 0 and 5 count as success here too, matching the other search-page
                        // loaders.
                        if (result.getCode() == 0
                                || result.getCode() == 5) {
                            mView.showSearchForYouRec(result);
                        } else if (result.getCode() == 1001) {
                            mView.needLogin();
                        } else {
                            mView.showErrorMsg(result.getMessage());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mView != null) {
                            mView.showErrorMsg("网络异常");
                        }
                    }
                });
    }

    /***
     * 热搜处的默认搜索值
     */
    public void loadDefaultKeys() {
        HashMap<String, Object> params = new HashMap<>();
        // The result is routed with the same 0/5, 1001 and fallback rules as the other loaders,
        // ending in showSearchDefaultKey.
        mModel.getSearchDefaultKey(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((SearchDefaultKeyResult) o);
                    }

                    public void handleResult(SearchDefaultKeyResult result) throws Exception {
                        if (result.getCode() == 0
                                || result.getCode() == 5) {
                            mView.showSearchDefaultKey(result);
                        } else if (result.getCode() == 1001) {
                            mView.needLogin();
                        } else {
                            mView.showErrorMsg(result.getMessage());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mView != null) {
                            mView.showErrorMsg("网络异常");
                        }
                    }
                });
    }

    /***
     *搜索页新版本充值数据
     */
    public void loadNewDownCharge() {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the loaders above, this one forwards the result whatever its code and prints no
        // stack trace on failure.
        mModel.getSearchNewDownCharge(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((SearchNewDownChargeResult) o);
                    }

                    public void handleResult(SearchNewDownChargeResult result) throws Exception {
                        // No code check: an error code still reaches showSearchNewDownCharge,
                        // which must cope with it.
                        mView.showSearchNewDownCharge(result);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showErrorMsg("网络异常");
                        }
                    }
                });
    }

    /**
     * Runs a paged game search by name; the page number also decides whether the view replaces or
     * extends its list.
     */
    public void searchGames(String gameName, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // Keys must match the server's names: gamenameKey for the search text, pageNo and pageSize
        // for paging.
        params.put("gamenameKey", gameName);
        params.put("pageNo", pageIndex);
        params.put("pageSize", pageSize);
        mModel.getSearchGameList(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((SearchGameListResult) o);
                    }

                    public void handleResult(SearchGameListResult result) throws Exception {
                        // pageIndex is captured from the parameter. Page 1 (or 0) calls
                        // showSearchGameList to start the list, and page 2 or higher calls
                        // showMoreSearchGameList. The result code is not checked on either path.
                        if (pageIndex > 1) {
                            mView.showMoreSearchGameList(result);
                        } else {
                            mView.showSearchGameList(result);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showErrorMsg("网络异常");
                        }
                    }
                });
    }

    /**
     * Sends an apply request built from two free-text fields and reports the outcome with the
     * usual 0/5, 1001 and fallback codes.
     */
    public void submitGameApply(String applyContent, String serchContent) {
        Map<String, Object> params = new HashMap<>();
        params.put("applyContent", applyContent);
        // The argument serchContent travels under the key searchContent.
        params.put("searchContent", serchContent);
        mModel.submitGameApply(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((BaseIntResult) o);
                    }

                    public void handleResult(BaseIntResult result) throws Exception {
                        if (result.getCode() == 0
                                || result.getCode() == 5) {
                            mView.showGameApplyResult(result);
                        } else if (result.getCode() == 1001) {
                            mView.needLogin();
                        } else {
                            mView.showErrorMsg(result.getMessage());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mView != null) {
                            mView.showErrorMsg("网络异常");
                        }
                    }
                });
    }

    /***
     * 查询游戏账号
     */
    public void loadRebateAccount(int pfGameId, final int accountType) {
        // Looks up a game account; accountType is sent as platformId and is also handed back to
        // the view with the result.
        Map<String, Object> params = new HashMap<>();
        params.put("pfgameId", pfGameId);
        params.put("platformId", accountType);
        // appUserId is read when the request is built, so it reflects whoever is logged in at call
        // time.
        params.put("appUserId", AppParamsUtils.getAppUserId());
        params.put("type", 1);
        mModel.getRebateAccount(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((GetRebateAccountResult) o);
                    }

                    public void handleResult(GetRebateAccountResult result) throws Exception {
                        // Only code 0 reaches the view; 5, 1001 and every other code are dropped
                        // without telling the user.
                        if (result.getCode() == 0) {
                            // accountType is the final parameter captured by the inner class, so
                            // the view gets exactly the value that was requested.
                            mView.showRebateAccount(result, accountType);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // Failures are only logged under the getAccount tag; the view is not
                        // notified.
                        LogUtils.e("getAccount", throwable.getMessage());
                    }
                });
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
}
