package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.NewCouponActContract.NewCouponActModel;
import com.dalsalor.buff.mvp.contract.NewCouponActContract.NewCouponActView;
import com.dalsalor.buff.mvp.model.entity.CouponListResult;
import com.dalsalor.buff.mvp.model.entity.GetCouponReturnResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for loading the coupons of one game and claiming a coupon.
 */
public class NewCouponActPresenter extends BasePresenter<NewCouponActModel, NewCouponActView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public NewCouponActPresenter(NewCouponActModel model, NewCouponActView rootView) {
        super(model, rootView);
    }

    /**
     * The id is sent under the key classifygameId.
     */
    public void loadCouponList(int classificationGameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classificationGameId);

        g.getCouponList(addGetParams(map))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CouponListResult>() {
                    @Override
                    public void accept(CouponListResult result) throws Exception {
                        handleResult(result);
                    }

                    // Every result goes to showCouponList whatever its code, so the view has to
                    // check it.
                    public void handleResult(CouponListResult result) throws Exception {

                        h.showCouponList(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    // Failures after the retries produce no view callback.
                    public void handleError(Throwable throwable) throws Exception {
                    }
                });

    }

    public void claimCoupon(int couponId, String imei, final String accounts, final int fanFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("imei", imei);
        map.put("couponId", couponId);
        // The sign covers only appUserId, imei and couponId. sign, fanAccount and fanFlag are put
        // into the map afterwards, so none of them is part of the signed content.
        String sign = buildSign(map, "COUPON_SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        // fanAccount is sent only when non-empty. fanFlag is sent only when it is 0 or above, so
        // -1 leaves it out.
        if(!StringUtil.isEmpty(accounts)){
            map.put("fanAccount", accounts);
        }
        if(fanFlag>-1){
            map.put("fanFlag", fanFlag);
        }
        g.getCoupon(addGetParams(map))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetCouponReturnResult>() {
                    @Override
                    public void accept(GetCouponReturnResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(GetCouponReturnResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // fanFlag and accounts are handed back to the view unchanged along
                            // with the result.
                            h.onGetCouponSuccess(result,fanFlag,accounts);
                        } else
                        if (result.getCode() == 1001) {
                            h.needLogin();
                        }else
                        {
                            h.showErrorMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    // Failures only print a stack trace; the view receives no callback.
                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

    }


    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
