package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.VerifyPayPswCodeContract.VerifyPayPswCodeModelContract;
import com.dalsalor.buff.mvp.contract.VerifyPayPswCodeContract.VerifyPayPswCodeView;
import com.dalsalor.buff.mvp.model.entity.BaseResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Drives the pay-password code screen: request, check and resend a code for a phone number, with
 * results delivered to the view on the main thread.
 */
public class VerifyPayPswCodePresenter extends BasePresenter<VerifyPayPswCodeModelContract, VerifyPayPswCodeView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.a.c repositoryManager;
    com.jess.arms.b.d cacheManager;

    public VerifyPayPswCodePresenter(VerifyPayPswCodeModelContract model, VerifyPayPswCodeView view) {
        super(model, view);
    }

    /**
     * 请求发送验证码
     *
     * @param phone 手机号码
     */
    public void requestCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        // A stream error is retried up to 2 more times with no delay, so there are at most 3
        // attempts. A non-zero result code arrives as a normal value and is never retried.
        mModel.requestCode(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Code 0 goes to the success callback and 1001 goes to onLoginExpired. Any
                        // other code shows the server's own message.
                        if (result.getCode() == 0) {
                            mView.onRequestCodeSuccess(result);
                        } else if (result.getCode() == 1001) {
                            mView.onLoginExpired();
                        } else {
                            mView.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This runs only after the retries are used up. It shows a fixed text, not
                        // the throwable's message.
                        if (mView != null) {
                            mView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * 检验验证码
     *
     * @param phone 手机号码
     * @param code  验证码
     */
    public void checkCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);

        // The phone and code are sent together, so the check is made against the number the code
        // was sent to.
        mModel.checkCode(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mView.onCheckCodeSuccess(result);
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
     * 请求重发验证码
     *
     * @param phone 手机号码
     */
    public void resendCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        // This uses the same threading and retry as requestCode, but the view handles the outcome.
        mModel.resendCode(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // The result reaches the view whatever its code, so onResendCodeResult
                        // must tell success, 1001 and other codes apart itself.
                        mView.onResendCodeResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError("无法发送验证码，请检查网络情况");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after super.onDestroy leaves the presenter holding none of its injected
        // references once the screen is gone.
        this.errorHandler = null;
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
