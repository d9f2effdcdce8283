/*
 * Backs a phone verification-code flow: requestCode and resendCode send the phone number, and
 * checkCode sends it with the entered code. Each request goes through addGetParams to a model call
 * on the IO thread, and the reply is handled on the main thread. Every subscription is added to
 * one CompositeDisposable, and onDestroy clears it so pending requests are disposed before
 * references are released. The first two calls hand replies to separate consumer classes built
 * with this presenter, while resendCode handles its reply and error inline.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.VerifyPayPswCodeContractView;
import app.contract.MessageModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class VerifyPayPswCodePresenter extends BasePresenter<MessageModel, VerifyPayPswCodeContractView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    com.jess.arms.integration.AppManager cacheManager;
    /**
     * Collects every request subscription so onDestroy can dispose them together. clear() leaves
     * the container reusable afterwards.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public VerifyPayPswCodePresenter(MessageModel model, VerifyPayPswCodeContractView view) {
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

        // The map returned by addGetParams is copied into a fresh HashMap before it reaches the
        // model. Failures are retried twice more without delay before the shared error consumer
        // runs.
        mDisposables.add(mModel.queryMessageDetail(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new VerifyPayPswResultConsumer(this), new VerifyPayPswCodeErrorConsumer(this)));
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

        // Shares the error consumer with requestCode but uses a different result consumer, so
        // sending a code and checking a code are handled separately on success.
        mDisposables.add(mModel.queryMessages(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new VerifyPayPswCodeResultConsumer(this), new VerifyPayPswCodeErrorConsumer(this)));
    }

    /**
     * 请求重发验证码
     *
     * @param phone 手机号码
     */
    public void resendCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        mDisposables.add(mModel.readMessage(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(result -> {
                    // The emitted value is cast to BaseResult for showDeleteResult. Both callbacks
                    // skip the view when mRootView is null.
                    if (mRootView != null) {
                        mRootView.showDeleteResult((BaseResult) result);
                    }
                }, throwable -> {
                    if (mRootView != null) {
                        mRootView.showMessage("无法发送验证码，请检查网络情况");
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes every request still registered, so none of the callbacks above is
        // delivered after teardown.
        mDisposables.clear();
        this.errorHandler = null;
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
