/*
 * Requests a coupon list for a classification game id and exchanges a single coupon, both through
 * mModel with parameters passed through addGetParams. getCoupon signs its core fields with
 * buildSign before it adds the optional fan fields. The result goes to showGetCouponResult along
 * with the caller's fanFlag and accounts. Both requests run on Schedulers.io(), deliver on the
 * main thread and use RetryWithDelay(2, 0), so one exchange call can reach the server up to three
 * times. Errors in either call end in showMessage with a fixed text.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.CouponExchangeModel;
import app.contract.CouponView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.CouponListResult;
import com.dalsalor.compat_component.mvp.model.entity.GetCouponReturnResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class NewCouponActPresenter extends BasePresenter<CouponExchangeModel, CouponView> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public NewCouponActPresenter(CouponExchangeModel model, CouponView rootView) {
        super(model, rootView);
    }

    public void getCouponList(int classificationGameId) {
        Map<String, Object> map = new HashMap<>();
        // On the wire the key is spelled classifygameId.
        map.put("classifygameId", classificationGameId);

        mModel.getCouponRecord((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CouponListResult>() {
                    @Override
                    public void accept(CouponListResult result) throws Exception {
                        // Every CouponListResult goes to showCouponList whatever its code, so the
                        // view has to check the code itself.
                        handleResult(result);
                    }

                    public void handleResult(CouponListResult result) throws Exception {

                        mRootView.showCouponList(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    // Failures after the retries are reported to the view as a message.
                    public void handleError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    public void getCoupon(int couponId, final int fanFlag, String imei, final String accounts) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        // imei comes from the caller and is put even when it is null or empty.
        map.put("imei", imei);
        map.put("couponId", couponId);
        // The sign covers only appUserId, imei and couponId. sign, fanAccount and fanFlag are put
        // after buildSign returns, so they take no part in it.
        String sign = buildSign(map, "COUPON_SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        // fanAccount is sent only when StringUtil.isEmpty says accounts is not empty.
        if(!StringUtil.isEmpty(accounts)){
            map.put("fanAccount", accounts);
        }
        // Any negative fanFlag is left out of the request. For example, -1 omits the key, while 0
        // and above are sent.
        if(fanFlag>-1){
            map.put("fanFlag", fanFlag);
        }
        mModel.getExchangeCoupon((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetCouponReturnResult>() {
                    @Override
                    public void accept(GetCouponReturnResult result) throws Exception {
                        handleResult(result);
                    }

                    // Code 0 forwards the result with fanFlag and accounts exactly as given, even
                    // -1 or an empty string that were never sent. Every nonzero code, 1001
                    // included, shows the server message.
                    public void handleResult(GetCouponReturnResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showGetCouponResult(result,fanFlag,accounts);
                        } else
                        if (result.getCode() == 1001) {
                            mRootView.showMessage(result.getMessage());
                        }else
                        {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    // Failures print a stack trace and are reported to the view as a message.
                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
