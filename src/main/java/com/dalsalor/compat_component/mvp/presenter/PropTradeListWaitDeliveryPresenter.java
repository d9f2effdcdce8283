/*
 * Loads one status of prop trade orders page by page and sends order actions (confirm, cancel and
 * an order lookup) to the model, then passes each outcome to the view. Each request method builds
 * a parameter map and passes it through addGetParams. It runs the model call on an IO thread,
 * delivers the result on the main thread and retries a failure up to two more times with no delay.
 * Every subscription goes into one shared CompositeDisposable that onDestroy clears. Code 1001
 * hides the loading indicator in every success handler, and most handlers show the server message
 * for other non-zero codes.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.PropTradeListWaitDeliveryContractModel;
import app.contract.PropTradeListWaitDeliveryContractView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PropTradeListWaitDeliveryPresenter extends BasePresenter<PropTradeListWaitDeliveryContractModel, PropTradeListWaitDeliveryContractView> {

    RxErrorHandler rxErrorHandler;
    Application application;

    /**
     * Holds the Disposable of every request this presenter starts, so onDestroy can cancel them
     * together; clear() disposes the entries but leaves the container usable.
     */
    private final CompositeDisposable mRequestDisposables = new CompositeDisposable();

    com.jess.arms.http.imageloader.ImageLoader requestCache;
    com.jess.arms.integration.AppManager fileManager;

    public PropTradeListWaitDeliveryPresenter(PropTradeListWaitDeliveryContractModel model, PropTradeListWaitDeliveryContractView rootView) {
        super(model, rootView);
    }

    /**
     * Fetches one page of orders with status fixed at 2; pageNo decides whether the view replaces
     * or extends its list, and pageSize is sent unchanged.
     */
    public void loadTradeList(final int pageNo, int pageSize) {
        int status = 2;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("status", status);

        // RetryWithDelay(2, 0) resubscribes immediately on error up to two times, so the error
        // consumer only runs after the third failed attempt.
        mRequestDisposables.add(mModel.getPropTradeList((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropTradeListResult>() {
                    @Override
                    public void accept(PropTradeListResult propTradeListResult) throws Exception {
                        // A null result is dropped without any view callback.
                        if(propTradeListResult != null){
                            if(propTradeListResult.getCode() == 0){
                                // Page 1, or any pageNo below 2, replaces the list through
                                // showJudgerTradeList; for example pageNo 3 with code 0 takes the
                                // append path through showJudgerTradeListMore.
                                if(pageNo > 1){
                                    mRootView.showJudgerTradeListMore(propTradeListResult);
                                }else{
                                    mRootView.showJudgerTradeList(propTradeListResult);
                                }
                            }else if(propTradeListResult.getCode() == 1001){
                                // Code 1001 only hides the loading indicator and shows no message.
                                mRootView.hideLoading();
                            }else{
                                mRootView.showMessage(propTradeListResult.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After the retries are used up, the error is logged under the tag
                        // getAccount, then an attached view gets a fixed message string.
                        LogUtils.e("getAccount", throwable.getMessage());
                        if(mRootView != null){
                            mRootView.showMessage("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Confirms one order by id; on code 0 the view is told through showJudgerEmpty, and no page is
     * reloaded here.
     */
    public void confirmReceipt(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        mRequestDisposables.add(mModel.confirmPropGoodsOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if(baseResult.getCode() == 0){
                            mRootView.showJudgerEmpty();
                        }else if(baseResult.getCode() == 1001){
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView != null){
                            mRootView.showMessage("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                }));
    }

    /**
     * Cancels one order by id with the same threading and retry as confirmReceipt, but reports
     * code 0 through showJudgerRetry.
     */
    public void cancelOrder(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        mRequestDisposables.add(mModel.cancelPropGoodsOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if(baseResult.getCode() == 0){
                            mRootView.showJudgerRetry();
                        }else if(baseResult.getCode() == 1001){
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView != null){
                            mRootView.showMessage("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                }));
    }

    public void confirmReceive(String orderId){
        Map<String, Object> map = new HashMap<>();
        // The id is sent under the lowercase key orderid, whereas confirmReceipt and cancelOrder
        // use orderId.
        map.put("orderid", orderId);

        mRequestDisposables.add(mModel.getPropJudgerOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropJudgerOrderResult>() {
                    @Override
                    public void accept(PropJudgerOrderResult propJudgerOrderResult) throws Exception {
                        // Only code 1001 is singled out; every other code, including non-zero
                        // ones, goes whole to showJudgerOrder, so the view has to read the code
                        // itself.
                        if(propJudgerOrderResult.getCode() == 1001){
                            mRootView.hideLoading();
                        }else{
                            mRootView.showJudgerOrder(propJudgerOrderResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView != null){
                            mRootView.showMessage("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the disposables stops pending requests from calling back into the view after
        // teardown; the remaining fields are then dropped to release their references.
        mRequestDisposables.clear();
        this.rxErrorHandler = null;
        this.fileManager = null;
        this.requestCache = null;
        this.application = null;
    }
}
