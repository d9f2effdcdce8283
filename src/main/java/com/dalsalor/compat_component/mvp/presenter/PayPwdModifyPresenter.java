/*
 * Changes the user's payment password. modifyPayPassword puts both ids, the new password and its
 * confirmation into a map, passes the map to buildJsonBody, and sends the result through the
 * model's pwdModify call. The request runs on the io scheduler and its outcome comes back on the
 * main thread, where the view gets either the server's result or a fixed network-error message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.PayPwdModifyContractView;
import app.contract.PasswordModifyModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PayPwdModifyPresenter extends BasePresenter<PasswordModifyModel, PayPwdModifyContractView> {

    RxErrorHandler errorHandler;

    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PayPwdModifyPresenter(PasswordModifyModel model, PayPwdModifyContractView rootView) {
        super(model, rootView);
    }

    /**
     * Both password values go to the server unchanged; the presenter does not compare them itself,
     * and the keys must stay as written, including the spelling confirPayPassword.
     */
    public void modifyPayPassword(int appUserId, int userId, String payPwd, String cfmPayPwd){
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("userId", userId);
        map.put("payPassword", payPwd);
        map.put("confirPayPassword", cfmPayPwd);

        // A failed request is resubscribed up to two more times with no delay before the error
        // consumer runs, and both consumers check the view for null because the reply may arrive
        // after it is detached.
        mModel.pwdModify(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView != null) mRootView.showBaseResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then these four references are cleared so the presenter
        // keeps none of them after destruction.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
