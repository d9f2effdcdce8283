/*
 * Fetches the vouchers that can be applied to a purchase, plus a separate string result for the
 * coupon screen. getSelectCoupon sends platform, game, price and account through addGetParams to
 * the model. Its code 0 shows the coupons, 1001 only hides loading, and other codes show the
 * server message. getStringResult sends no extra keys and passes any reply straight to the view.
 * Both run on the IO thread with two retries and no delay, reply on the main thread, and show a
 * fixed network message on failure.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.SelectCouponModel;
import app.contract.SelectCouponView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.BaseStringResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 选择代金券Presenter
 */
public class VoucherSelectListPresenter extends BasePresenter<SelectCouponModel, SelectCouponView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    com.jess.arms.integration.AppManager cacheManager;

    public VoucherSelectListPresenter(SelectCouponModel model, SelectCouponView view) {
        super(model, view);
    }

    /**
     * 加载可选的代金券列表
     *
     * @param platformId 选择的平台ID
     * @param gameId     游戏ID
     * @param price      游戏价格
     * @param account    充值游戏账号
     */
    public void getSelectCoupon(int platformId, String account, int gameId, int price) {
        // Arguments arrive in the order platformId, account, gameId, price and are sent under the
        // keys exactly as written. For example, getSelectCoupon(2, "acc", 88, 600) sends
        // platfromid=2, gameid=88, money=600 and account=acc.
        Map<String, Object> map = new HashMap<>();
        map.put("platfromid", platformId);
        map.put("gameid", gameId);
        map.put("money", price);
        map.put("account", account);

        // The cast requires addGetParams to return a HashMap at runtime.
        mModel.requestCoupon((HashMap) addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程
                .retryWhen(new RetryWithDelay(2, 0)) //请求失败重试
                .subscribe(new Consumer<SelectCouponResult>() {
                    @Override
                    public void accept(SelectCouponResult result) throws Exception {
                        // Code 1001 only hides the loading state; the view receives no message for
                        // it.
                        if (result.getCode() == 0) {
                            mRootView.showSelectCoupon(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 选择代金券
     *
     */
    public void getStringResult() {
        // The map is empty, so requestNotApplicableGame receives only what addGetParams adds.
        Map<String, Object> map = new HashMap<>();
        
        mModel.requestNotApplicableGame((HashMap) addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程
                .retryWhen(new RetryWithDelay(2, 0)) //请求失败重试
                .subscribe(new Consumer<BaseStringResult>() {
                    @Override
                    public void accept(BaseStringResult result) throws Exception {
                        // The reply reaches showStringResult whatever its code, so the view
                        // decides what a non-zero code means.
                        mRootView.showStringResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the framework references after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
