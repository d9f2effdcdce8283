/*
 * Drives the voucher screen. Each public method builds a parameter map, passes it through
 * addGetParams and calls the matching model method on an IO thread. The outcome reaches the view
 * on the main thread. A failed observable is retried up to twice more with no delay; a reply that
 * arrives with a non-zero code is not retried. Code 0 goes to a view success callback, 1001 to
 * onLoginExpired and other codes to showError, except in exchangeCoupon, which hands every reply
 * to the view unchanged. No subscription is kept, so onDestroy cancels nothing.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.VoucherListContract.VoucherListModelContract;
import com.dalsalor.buff.mvp.contract.VoucherListContract.VoucherListView;
import com.dalsalor.buff.mvp.model.entity.BaseStringResult;
import com.dalsalor.buff.mvp.model.entity.IntegerDataResult;
import com.dalsalor.buff.mvp.model.entity.VoucherListResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class VoucherListPresenter extends BasePresenter<VoucherListModelContract, VoucherListView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.a.c repositoryManager;
    com.jess.arms.b.d cacheManager;

    public VoucherListPresenter(VoucherListModelContract model, VoucherListView view) {
        super(model, view);
    }

    /**
     * 加载代金券列表数据
     */
    public void loadVoucherList() {
        // The map starts empty, so the request carries only whatever addGetParams puts into it.
        HashMap<String, Object> map = new HashMap<>();
        // subscribeOn puts the call on the IO pool. retryWhen resubscribes upstream, so each retry
        // runs there too. That gives at most three attempts before the error consumer is reached.
        mModel.getVoucherList(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程
                .retryWhen(new RetryWithDelay(2, 0)) //请求失败重试
                .subscribe(new Consumer<VoucherListResult>() {
                    @Override
                    public void accept(VoucherListResult result) throws Exception {
                        // Only code 0 counts as success. The retry above reacts to thrown errors
                        // only, so a non-zero code lands here on the first reply.
                        if (result.getCode() == 0) {
                            mView.onVoucherListLoaded(result);
                        } else if (result.getCode() == 1001) {
                            mView.onLoginExpired();
                        } else {
                            mView.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every failure left after the retries becomes the same fixed message, and
                        // the throwable itself is dropped.
                        if (mView != null) {
                            mView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取某游戏代金券的数量
     *
     * @param gameid 游戏ID
     */
    public void getVoucherCount(int platformId, int gameid) {
        // The two arguments go under the keys platformId and pfgameId. For example,
        // getVoucherCount(3, 57) sends platformId=3 and pfgameId=57, plus whatever addGetParams
        // adds.
        Map<String, Object> map = new HashMap<>();
        map.put("platformId", platformId);
        map.put("pfgameId", gameid);

        mModel.getVoucherCount(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程
                .retryWhen(new RetryWithDelay(2, 0)) //请求失败重试
                .subscribe(new Consumer<IntegerDataResult>() {
                    @Override
                    public void accept(IntegerDataResult result) throws Exception {
                        // This uses the same routing as loadVoucherList: 0 delivers the count,
                        // 1001 calls onLoginExpired, and any other code shows the server message.
                        if (result.getCode() == 0) {
                            mView.onVoucherCountLoaded(result);
                        } else if (result.getCode() == 1001) {
                            mView.onLoginExpired();
                        } else {
                            mView.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * 发送兑换代金券请求
     *
     * @param couponId 代金券ID
     */
    public void exchangeCoupon(int couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);

        mModel.exchangeCoupon(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程
                .retryWhen(new RetryWithDelay(2, 0)) //请求失败重试
                .subscribe(new Consumer<BaseStringResult>() {
                    @Override
                    public void accept(BaseStringResult result) throws Exception {
                        // The reply is passed on whatever its code, so onCouponExchanged must read
                        // the code itself to tell success from failure.
                        mView.onCouponExchanged(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then releases the four framework references the presenter
        // holds.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
