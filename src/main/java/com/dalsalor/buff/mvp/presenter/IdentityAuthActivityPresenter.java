/*
 * Drives the identity-verification page through five independent requests: bank agreements,
 * sending a verification code, checking the entered code, the user's profile and the bound bank
 * card. It extends the framework BasePresenter directly, reaching the model and view as mModel and
 * mRootView. Parameters are built with ActivityNavigator: query parameters for the three reads,
 * body parameters for the two code requests. Each chain runs on the io scheduler, delivers on the
 * main thread and is retried up to twice with no delay, and each subscribe discards its
 * Disposable, which is why CheckResult is suppressed. Failures show a fixed network text for the
 * agreements and both code requests, but are only logged or printed for the profile and bank card.
 */
package com.dalsalor.buff.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.mvp.contract.IdentityAuthContract;
import com.dalsalor.buff.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.buff.mvp.model.entity.BindBankListBean;
import com.dalsalor.buff.mvp.model.entity.GetVerifyCodeResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.model.entity.UserwaterCodecheckResult;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 身份认证业务逻辑
 * ================================================
 */
@SuppressLint("CheckResult")
public class IdentityAuthActivityPresenter extends com.jess.arms.mvp.BasePresenter<IdentityAuthContract.IdentityAuthModel, IdentityAuthContract.IdentityAuthView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public IdentityAuthActivityPresenter(IdentityAuthContract.IdentityAuthModel model, IdentityAuthContract.IdentityAuthView
            rootView) {
        super(model, rootView);
    }

    /**
     * 加载银行协议
     */
    public void loadBankAgreements() {
        // An empty map is passed, so the request adds no fields of its own to what
        // buildQueryParams produces.
        HashMap<String, Object> hashMap = new HashMap<>();
        mModel.getBankAgreements(ActivityNavigator.buildQueryParams(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(bankAgreementsResult -> handleBankAgreements(bankAgreementsResult),
                        e -> onBankAgreementsError(e));
    }

    private void onBankAgreementsError(Throwable e) throws Exception {
        // Guards against a view that is already detached when the error arrives.
        if (mRootView != null) {
            mRootView.showErrorMessage("网络异常");
        }
    }

    private void handleBankAgreements(BankAgreementsResult bankAgreementsResult) throws Exception {
        // Code 0 forwards the whole result to showBankAgreements; any other code shows the
        // server's message.
        if (bankAgreementsResult.getCode() == 0)
            mRootView.showBankAgreements(bankAgreementsResult);
        else
            mRootView.showErrorMessage(bankAgreementsResult.getMessage());
    }

    /**
     * 验证验证码
     *
     * @param idForCard
     * @param messageCode
     */
    public void verifyMessageCode(String idForCard, String messageCode) {
        // idForCard is sent as outOrderId and the typed code as messageCheckCode, in the request
        // body.
        Map<String, Object> map = new HashMap<>();
        map.put("outOrderId", idForCard);
        map.put("messageCheckCode", messageCode);
        mModel.checkMessageCode(ActivityNavigator.buildBodyParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(userwaterCodecheckResult -> handleCodeCheck(userwaterCodecheckResult),
                        e -> onCodeCheckError(e));
    }

    private void onCodeCheckError(Throwable e) throws Exception {
        // The page gets onCodeChecked(false) before the message, so an attached view hears
        // onCodeChecked exactly once on every outcome: success, rejection or failure.
        if (mRootView != null) {
            mRootView.onCodeChecked(false);
            mRootView.showErrorMessage("网络异常");
        }
    }

    private void handleCodeCheck(UserwaterCodecheckResult userwaterCodecheckResult) throws Exception {
        // Code 0 reports true; any other code reports false and then shows the server's message.
        if (userwaterCodecheckResult.getCode() == 0)
            mRootView.onCodeChecked(true);
        else {
            mRootView.onCodeChecked(false);
            mRootView.showErrorMessage(userwaterCodecheckResult.getMessage());
        }
    }

    /**
     * 请求获取验证码
     *
     * @param mobile
     */
    public void requestVerifyCode(String mobile) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The mobile argument is sent under the key macAddress.
        paramsMap.put("macAddress", mobile);
        mModel.getVerifyCode(ActivityNavigator.buildBodyParams(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(getVerifyCodeResult -> handleVerifyCode(getVerifyCodeResult),
                        e -> onVerifyCodeError(e));
    }

    private void onVerifyCodeError(Throwable e) throws Exception {
        if (mRootView != null) {
            mRootView.showErrorMessage("网络异常");
        }
    }

    private void handleVerifyCode(GetVerifyCodeResult getVerifyCodeResult) throws Exception {
        // Code 0 passes the full result to showVerifyCode; otherwise the server's message is
        // shown.
        if (getVerifyCodeResult.getCode() == 0)
            mRootView.showVerifyCode(getVerifyCodeResult);
        else
            mRootView.showErrorMessage(getVerifyCodeResult.getMessage());
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        final HashMap<String, Object> hashMap = new HashMap<>();
        mModel.getUserInfo(ActivityNavigator.buildQueryParams(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(userInfoResult -> handleUserInfo(userInfoResult),
                        throwable -> logUserInfoError(throwable));
    }

    /**
     * Static and view-free: a failed profile load is only logged under tag UserPresenter, so the
     * page gets no error text.
     */
    private static void logUserInfoError(Throwable throwable) throws Exception {
        LogUtils.e("UserPresenter", throwable.getMessage());
    }

    private void handleUserInfo(UserInfoResult userInfoResult) throws Exception {
        // A successful response with null data is dropped silently; only a non-zero code shows a
        // message.
        if (userInfoResult.getCode() == 0) {
            if (userInfoResult.getData() != null)
                mRootView.showUserInfo(userInfoResult);
        } else
            mRootView.showErrorMessage(userInfoResult.getMessage());
    }

    /**
     * 获取绑定的银行卡列表
     */
    public void loadBindBankList() {
        // Errors are only printed through Throwable::printStackTrace, so the view gets no
        // callback.
        HashMap<String, Object> paramMap = new HashMap<>();
        mModel.getBindBankList(ActivityNavigator.buildQueryParams(paramMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(bindBankListBean -> handleBindBankList(bindBankListBean),
                        Throwable::printStackTrace);
    }

    /**
     * 处理绑定的银行卡数据
     *
     * @param bindBankListBean 绑定的银行列表data
     * @throws Exception
     */
    private void handleBindBankList(BindBankListBean bindBankListBean) throws Exception {
        if (bindBankListBean.getCode() == 0) {
            // Code 0 with no BindCardDetailVo shows a fixed no-bound-card text, so showBindCard is
            // never passed null.
            if (bindBankListBean.getBindCardDetailVo() == null)
                mRootView.showErrorMessage("无绑定银行卡信息");
            else
                mRootView.showBindCard(bindBankListBean.getBindCardDetailVo());
        } else
            mRootView.showErrorMessage(bindBankListBean.getMessage());
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the four fields are nulled.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
