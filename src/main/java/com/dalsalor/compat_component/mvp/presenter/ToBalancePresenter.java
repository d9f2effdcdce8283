/*
 * Sends a withdrawal and loads the user's balance info through the BalanceApi model, reporting
 * both to the ToBalanceContractView. Each request runs on the io scheduler and delivers on the
 * main thread. submitWithdraw builds a JSON body and hands the outcome to a success consumer and
 * an error consumer, each built with this presenter. loadUserInfo sends the user id as query
 * parameters, retries up to twice, and routes the response by its code.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.ToBalanceContractView;
import app.contract.BalanceApi;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Withdraw-to-balance presenter. Server code 0 means success, 1001 means the login expired, and
 * any other code shows the server's message.
 */
public class ToBalancePresenter extends BasePresenter<BalanceApi, ToBalanceContractView> {

    public ToBalancePresenter(BalanceApi model, ToBalanceContractView view) {
        super(model, view);
    }

    /**
     * 提交提现
     *
     * @param money     金额
     */
    public void submitWithdraw(String money, String payPasaword) {
        // The user id is read from AppParamsUtils when the call is made, so it belongs to whoever
        // is logged in at that moment.
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId", AppParamsUtils.getAppUserId());
        params.put("money", money);
        // The password arrives as payPasaword but is sent under the key "paypassword"; money is
        // passed on as the caller's string without being parsed.
        params.put("paypassword", payPasaword);

        // Withdrawal goes as a JSON body, while user info uses query parameters. The submission
        // is sent once and is not re-sent on failure.
        mModel.toBalance(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new ToBalanceSuccessConsumer(this), new ToBalanceErrorConsumer(this));

    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId", AppParamsUtils.getAppUserId());
        mModel.fetchBalanceInfo((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult userInfoResult) throws Exception {
                        // Only the code field picks the branch; the message is read only in the
                        // last branch.
                        if (userInfoResult.getCode() == 0) {
                            // A code of 0 with null data updates nothing on the view.
                            if (userInfoResult.getData() != null) {
                                //返回用户信息
                                mRootView.showAccountUserInfo(userInfoResult);
                            }
                        } else if (userInfoResult.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        } else {
                            mRootView.showAccountError(userInfoResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure is logged under the tag "UserPresenter" before it is
                        // reported; this error path checks that the view is still attached, while
                        // the success path does not.
                        LogUtils.e("UserPresenter", throwable.getMessage());
                        if (mRootView != null) {
                            mRootView.showAccountError("网络异常");
                        }
                    }
                });
    }
}
