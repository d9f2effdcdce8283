/*
 * Loads pages of rebate records with one fixed status for the current user and passes them to a
 * list view. getRebateList builds the query, subscribes on the io scheduler, delivers on the main
 * thread and resubscribes up to twice with no delay on failure. Two anonymous consumers route the
 * outcome: the result consumer by response code and by the captured pageNo, the error consumer to
 * a fixed network-error text. Both skip all view calls while mRootView is null. onDestroy drops
 * the held references after the base teardown.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.RebateAppendListContractModel;
import app.contract.RebateAppendListContractView;
import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RebateAppendListFragmentPresenter extends BasePresenter<RebateAppendListContractModel, RebateAppendListContractView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public RebateAppendListFragmentPresenter(RebateAppendListContractModel model, RebateAppendListContractView rootView) {
        super(model, rootView);
    }


    /**
     * Same request shape as the other rebate lists. status selects the subset, pageSize is fixed
     * at 10, and the current user id is always sent.
     */
    public void getRebateList(final int pageNo) {
        // The status filter is fixed at 9 for this list, so callers choose only the page.
        int status = 9;
        Map<String, Object> params = new HashMap<>();

        params.put("status", status);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("appUserId", AppParamsUtils.getAppUserId());
        // The map returned by addGetParams is cast to a raw HashMap, and that cast throws
        // ClassCastException unless the returned object really is a HashMap.
        mModel.getRebateList((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RebateListResult>() {
                    @Override
                    public void accept(RebateListResult result) throws Exception {
                        handleAppendRebateResult(result);
                    }

                    public void handleAppendRebateResult(RebateListResult result) throws Exception {
                        // Nothing is shown without a mRootView. pageNo above 1 appends, otherwise the
                        // list is replaced, and 1001 signals an expired login.
                        if (mRootView != null){
                            if (result.getCode() == 0) {
                                // pageNo is read from the enclosing method, which is why it is
                                // declared final. For example, pageNo 3 calls showRebateList,
                                // while pageNo 1 calls showMoreRebateList.
                                if(pageNo > 1){
                                    mRootView.showRebateList(result);
                                }else {
                                    mRootView.showMoreRebateList(result);
                                }
                            } else if (result.getCode() == 1001) {
                                mRootView.onLoginInvalid();
                            } else {
                                // Any code other than 0 and 1001, for example 500, shows the
                                // server's own message text.
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleAppendRebateError(e);
                    }

                    public void handleAppendRebateError(Throwable e) throws Exception {
                        // Called once the two retries are used up. The user sees a fixed
                        // network-error text.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * Clears references after the base presenter's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
