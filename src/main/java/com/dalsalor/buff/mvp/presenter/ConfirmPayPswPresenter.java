/*
 * Submits a new payment password and its confirmation as a JSON body and reports the outcome to
 * the view. The single subscription is kept in a CompositeDisposable that onDestroy disposes, so a
 * reply arriving after teardown is not delivered.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ConfirmPayPswContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ConfirmPayPswPresenter extends BasePresenter<ConfirmPayPswContract.Model,ConfirmPayPswContract.View> {
    RxErrorHandler errorHandler;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    AppManager appManager;

    ImageLoader imageLoader;

    Application application;

    public ConfirmPayPswPresenter(ConfirmPayPswContract.Model model, ConfirmPayPswContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 提交支付密码
     */
    public void submitPayPassword(int appUserId, String password, String confirmPassWord) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", appUserId);
        map.put("payPassword", password);
        // The confirmation goes under the key confirPayPassword. No local comparison of password
        // and confirmation is made here.
        map.put("confirPayPassword", confirmPassWord);
        mDisposables.add(mModel.submitPayPassword(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(baseResult -> handleResult(baseResult), throwable -> handleError(throwable)));
    }

    private void handleResult(BaseResult baseResult) throws Exception {
        // 0 shows success, 1001 asks for login, and any other code shows the server message.
        if (baseResult.getCode() == 0) {
            mRootView.showSuccess(baseResult);
        } else if (baseResult.getCode() == 1001){
            mRootView.showLoginExpired();
        } else {
            mRootView.showMessage(baseResult.getMessage());
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Every transport failure shows the same fixed message; the throwable itself is neither
        // printed nor logged.
        if (mRootView != null) {
            mRootView.showMessage("网络异常");
        }
    }

    @Override
    public void onDestroy() {
        // dispose runs first so no pending reply reaches the view during the base teardown; a
        // disposed container also disposes anything added to it later.
        mDisposables.dispose();
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
