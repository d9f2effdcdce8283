package com.dalsalor.buff.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.mvp.contract.AccBindFanContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.FanUserListResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 绑定账号
 */

public class AccBindFanPresenter extends BasePresenter<AccBindFanContract.AccBindFanContractModel, AccBindFanContract.AccBindFanView> {

    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public AccBindFanPresenter(AccBindFanContract.AccBindFanContractModel model, AccBindFanContract.AccBindFanView rootView) {
        super(model, rootView);
    }


    /**
     * 查询账号列表
     */
    public void loadFanList() {
        // Nothing is put into this map, so whatever the request carries comes from addGetParams.
        HashMap<String,Object> params = new HashMap<>();
        // Like every request in this class, this is retried up to twice with no delay, so it gets
        // up to three attempts before the error consumer runs.
        g.getFanList(addGetParams(params))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FanUserListResult>() {
                    @Override
                    public void accept(FanUserListResult result) throws Exception {
                        // A null result ends the handler with no call on h, so neither the list
                        // nor an error is shown.
                        if (result == null)
                            return;
                        // Code 0 shows the list, 1001 goes to onLoginExpired, and any other code
                        // shows the server message.
                        if (result.getCode() == 0) {
                            h.showFanList(result);
                        } else if (result.getCode() == 1001) {
                            h.onLoginExpired();
                        } else {
                            h.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (h != null) {
                            h.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * 查询已绑定账号列表
     */
    public void loadBindFanList() {
        HashMap<String,Object> params = new HashMap<>();
        g.getBindFanList(addGetParams(params))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FanUserListResult>() {
                    @Override
                    public void accept(FanUserListResult result) throws Exception {

                        // As in loadFanList, a null result is ignored and h gets no callback.
                        if (result == null)
                            return;
                        if (result.getCode() == 0) {
                            h.showBindFanList(result);
                        } else if (result.getCode() == 1001) {
                            h.onLoginExpired();
                        } else {
                            h.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (h != null)
                            h.showError("网络异常");
                    }
                });
    }

    /**
     * Requests user info for the current appUserId. A code-0 result with null data updates
     * nothing.
     */
    public void loadUserInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("appUserId", AppParamsUtils.getAppUserId());
        g.getUserInfo(addGetParams(param))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        if (result.getCode() == 0) {
                            if (result.getData() != null)
                                h.showUserInfo(result);
                        } else if (result.getCode() == 1001) {
                            h.onLoginExpired();
                        } else {
                            h.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Errors here are only logged under the "UserPresenter" tag, and h is not
                        // told.
                        LogUtils.e("UserPresenter", throwable.getMessage());
                    }
                });
    }

    /**
     * Unbinds using only the params addGetParams adds, then reloads user info.
     */
    public void unbindFan(final Context context) {
        HashMap<String,Object> params = new HashMap<>();
        g.unbind(addGetParams(params))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // The message is toasted and user info reloaded whatever the result code,
                        // so the reload also follows a failed unbind.
                        ToastUtils.showToast(context, result.getMessage());
                        loadUserInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (h != null)
                            h.showError("网络异常");
                    }
                });
    }

    /**
     * Clears the fields after super.b(), so no reference to the Application is kept.
     */
    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
