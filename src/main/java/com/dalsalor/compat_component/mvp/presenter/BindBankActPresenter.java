/*
 * Drives a bank-card screen: each public request method builds a parameter map, asks the model for
 * one request, runs it on the IO scheduler and delivers the result on the Android main thread,
 * where the response code picks a view method. Code 0 usually shows the data and other codes show
 * the server's message, while transport errors show fixed text, are only printed, or end the bind
 * flow. Every subscription goes into one CompositeDisposable that onDestroy clears.
 * isBankCardUnbound is a plain lookup on a map the caller owns.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import app.contract.BindBankModel;
import app.contract.BindBankActView;
import io.reactivex.Observable;
import com.dalsalor.compat_component.mvp.model.entity.AppLatestBindResult;
import com.dalsalor.compat_component.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.compat_component.mvp.model.entity.BankListBean;
import com.dalsalor.compat_component.mvp.model.entity.BindBankBean;
import com.dalsalor.compat_component.mvp.model.entity.CheckBankResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BindBankActPresenter extends BasePresenter<BindBankModel, BindBankActView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;
    /**
     * Holds every subscription started by the request methods, so onDestroy can dispose all of
     * them at once and no late callback reaches the view.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Model and view go straight to the base class, which the methods here read back as mModel and
     * mRootView.
     */
    public BindBankActPresenter(BindBankModel model, BindBankActView view) {
        super(model, view);
    }

    /**
     * 查询银行卡列表
     */
    public void queryBindInfo() {
        Map<String, Object> map = new HashMap<>();
        // addGetParams returns the same map it was given, so this reassignment keeps the same
        // object.
        map = addGetParams(map);
        // RetryWithDelay(2, 0) resubscribes up to two more times with no wait, so one call can
        // send up to three requests before logError runs; results arrive on the main thread, so
        // view calls happen on the UI thread.
        mDisposables.add(((Observable<BankListBean>) mModel.getBankList((HashMap) map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(bankListBean -> onBankListResult(bankListBean), throwable -> logError(throwable)));
    }

    /**
     * 银行卡列表结果
     */
    private void onBankListResult(BankListBean bankListBean) throws Exception {
        // Only code 0 shows the list; any other code shows the server message.
        if (bankListBean.getCode() == 0) {
            List<BankListBean.DataListBean> bindBankListBeans = bankListBean.getDataList();
            mRootView.showBankList(bindBankListBeans);
        }else{
            mRootView.showMessage(bankListBean.getMessage());
        }
    }

    /**
     * Failures of the list request are only printed; the view gets no message.
     */
    private static void logError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * 绑定银行卡
     */
    @SuppressLint("CheckResult")
    public void bindBankCard(String name, String cardNo, String bankName, String bankCode, String bankAccount, String phone, int cardType) {
        // The user's entries are stored under the request's field names; cardType goes in as a
        // boxed Integer, and apiType is fixed at 2 for every bind call.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("cardNo", cardNo);
        map.put("bankName", bankName);
        map.put("bankCode", bankCode);
        map.put("bankAccount", bankAccount);
        map.put("phone", phone);
        map.put("cardType", cardType);
        // addGetParams is not used here. buildJsonBody adds the shared fields after these, and
        // none of these keys collide with them.
        map.put("apiType", 2);
        // This request gets a body built from the map instead of query parameters, and on code 0
        // the view receives only getData(), not the whole bean.
        mDisposables.add(mModel.appuserbindbankcard(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(bankBean -> onBindBankResult(bankBean), e -> onBindBankError(e)));

    }

    private void onBindBankResult(BindBankBean bankBean) throws Exception {
        // Same code rule as the list: 0 shows the bound data, any other code shows the server's
        // message.
        if (bankBean.getCode() == 0) {
            mRootView.showBindBankResult(bankBean.getData());
        } else {
            mRootView.showMessage(bankBean.getMessage());
        }
    }

    private void onBindBankError(Throwable e) throws Exception {
        // The view may already be null after b(), so it is checked before showing the message.
        if (mRootView != null) {
            mRootView.showMessage("系统错误");
        }
    }

    /**
     * 查询最近一次绑定的银行卡
     */
    @SuppressLint("CheckResult")
    public void queryLatestBind() {
        Map<String, Object> map = new HashMap<>();
        map = addGetParams(map);
        // Same threading and retry as queryBindInfo; on code 0 the view gets the whole result
        // object and reads the fields it needs itself.
        mDisposables.add(((Observable<AppLatestBindResult>) mModel.getAppLatestBind((HashMap) map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(latestBindResult -> onLatestBindResult(latestBindResult),
                        e -> onLatestBindError(e)));

    }

    private void onLatestBindResult(AppLatestBindResult latestBindResult) throws Exception {
        // A null result is ignored and nothing is shown.
        if (latestBindResult != null) {
            // The code is read once and only decides between showing the result and showing its
            // message.
            int jumpCode = latestBindResult.getCode();
            if (jumpCode == 0) {
                mRootView.showLatestBind(latestBindResult);
            } else {
                mRootView.showMessage(latestBindResult.getMessage());
            }
        }
    }

    private void onLatestBindError(Throwable e) throws Exception {
        mRootView.showMessage("系统异常");
    }

    /**
     * 检查银行卡
     */
    @SuppressLint("CheckResult")
    public void checkBankCard(String bankcard) {
        // The card number is the only parameter of its own; addGetParams adds the shared ones
        // before the map goes to checkBank.
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("bankcard", bankcard);

        // There is no retry here; one failure goes straight to onCheckBankFailed().
        mDisposables.add(((Observable<CheckBankResult>) mModel.checkBank((HashMap) addGetParams(queryMap)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bankCheckResult -> onCheckBankResult(bankCheckResult),
                        throwable -> onCheckBankError(throwable)));
    }

    private void onCheckBankResult(CheckBankResult bankCheckResult) throws Exception {
        // A null response is dropped before the code is read.
        if (bankCheckResult == null) {
            return;
        }
        // Codes 0 and 1 both go to the view, which tells them apart. Any other code is dropped and
        // no message is shown.
        if ((bankCheckResult.getCode() == 0) || (bankCheckResult.getCode() == 1)) {
            mRootView.showCheckBank(bankCheckResult);
        }
    }

    private void onCheckBankError(Throwable throwable) throws Exception {
        // A failed check shows no message; the view is only told through onBindBankFinished.
        mRootView.onBindBankFinished();
    }

    /**
     * 查询银行卡相关协议
     */
    public void queryBankAgreements() {
        Map<String, Object> queryMap = new HashMap<>();
        // Sends only the shared parameters from addGetParams, with the same retry as the other
        // queries.
        mDisposables.add(((Observable<BankAgreementsResult>) mModel.getBankAgreements((HashMap) addGetParams(queryMap)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(bankAgreementsResult -> onBankAgreementsResult(bankAgreementsResult),
                        e -> onBankAgreementsError(e)));
    }

    private void onBankAgreementsResult(BankAgreementsResult bankAgreementsResult) throws Exception {
        if (bankAgreementsResult.getCode() == 0) {
            mRootView.showBankAgreements(bankAgreementsResult);
        } else {
            mRootView.showMessage(bankAgreementsResult.getMessage());
        }
    }

    private void onBankAgreementsError(Throwable e) throws Exception {
        if (mRootView != null) {
            mRootView.showMessage("网络异常");
        }
    }

    /**
     * Returns false only when cardNo is a key mapped to a non-null result; a missing key and a key
     * mapped to null both return true. Example: with {"6222" → result}, "6222" gives false and
     * "1234" gives true. A null map throws NullPointerException at containsKey.
     */
    @SuppressLint("CheckResult")
    public boolean isBankCardUnbound(HashMap<String, CheckBankResult> bankManager, String cardNo) {
        if (bankManager.containsKey(cardNo)) {
            if (bankManager.get(cardNo) != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onDestroy() {
        // Calls the base cleanup first, then drops this class's extra references.
        super.onDestroy();
        // clear() disposes every pending request so no callback touches the view after destroy,
        // and leaves the container usable again.
        mDisposables.clear();
        // These references are set to null so the presenter no longer holds the error handler, app
        // manager, image loader or application once destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
