/*
 * Backs a withdrawal screen: it checks the amount typed into an editable field, loads the bound
 * bank cards and the withdrawable-amount rule, and submits a withdrawal. Each request is built as
 * a map, passed through addGetParams or buildJsonBody, run on the IO scheduler and observed on the
 * main thread, then split by a private handler pair: a response code of 0 goes to a dedicated view
 * method, any other code shows the server message, and an error shows one fixed message.
 * checkAmountInput makes no request and needs ktxr to be a numeric string.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;

import app.contract.WithdrawContractView;
import app.contract.WithdrawModel;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.dalsalor.compat_component.mvp.model.entity.KTXR;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WithdrawPresenter extends BasePresenter<WithdrawModel, WithdrawContractView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public WithdrawPresenter(WithdrawModel model, WithdrawContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Keeps the field to at most eight digits without a dot or two decimal places, and toggles the
     * commit button. With no dot and more than eight characters the last one is removed, e.g.
     * 123456789 becomes 12345678; with a dot, the third decimal is removed, e.g. 12.345 becomes
     * 12.34. content is read before these deletions, so the checks below use the text as it was on
     * entry.
     */
    public void checkAmountInput(Editable s, String ktxr) {
        String content = s.toString().trim();
        int indexOf = content.indexOf(".");
        if (indexOf == 0) {//.位于第一位
            // A leading dot is removed: "." becomes "".
            int dotIndex = s.toString().indexOf(".");
            s.delete(dotIndex, dotIndex + 1);
            return;
        }
        if (indexOf < 0) {//没有包含.
            if (content.length() > 8) {
                s.delete(content.length() - 1, content.length());
            }
        } else if (content.length() - indexOf - 1 > 2) {
            s.delete(indexOf + 3, indexOf + 4);
        }
        // Empty text or a value of zero or less shows 0 and disables commit; Float.parseFloat
        // throws NumberFormatException on text that is not a number.
        if (TextUtils.isEmpty(content) || Float.parseFloat(content) <= 0) {
            mRootView.showArriveAmount("0");
            mRootView.setCommitEnabled(false);
            return;
        }
        mRootView.showArriveAmount(content);
        // Commit is enabled only when the amount does not exceed ktxr: with ktxr 100, an amount of
        // 100 enables it and 100.01 disables it.
        if (Float.parseFloat(content) <= Float.parseFloat(ktxr)) {
            mRootView.setCommitEnabled(true);
        } else {
            mRootView.setCommitEnabled(false);
        }
    }

     /**
      * 加载银行卡列表
      */
     @SuppressLint("CheckResult")
     public void loadBankList() {
         WithdrawPresenter reference = this;
         HashMap<String,Object> map = new HashMap<>();
         mModel.getWithdrawCheck((HashMap) addGetParams(map)).subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .retryWhen(new RetryWithDelay(2,0))
                 .subscribe(
                         bean -> reference.handleBankList(bean)
                         ,
                         e -> reference.handleBankListError(e)
                 );


     }

    private void handleBankList(BindBankListBean bean) throws Exception {
        // A missing view is skipped, so a late response does nothing.
        if (mRootView == null) {
            return;
        }
        if (bean.getCode() == 0) {
            mRootView.showBankList(bean);
        } else {
            mRootView.showMessage(bean.getMessage());
        }
    }

    private void handleBankListError(Throwable e) throws Exception {
        if (mRootView != null) {
            mRootView.showMessage("\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u6d4b\u7f51\u7edc\u662f\u5426\u53ef\u7528");
        }
    }

    /**
     * 提现
     */
    @SuppressLint("CheckResult")
    public void withdraw(String money, String paypwd, String id) {
        // The three strings are put in unchanged under the keys money, paypassword and bankCardId
        // and sent as a JSON body.
        Map<String, Object> params = new HashMap<>();
        params.put("money",money);
        params.put("paypassword",paypwd);
        params.put("bankCardId",id);
        WithdrawPresenter presenter=this;
        // A failed withdrawal request is not sent again, so a withdrawal the server has already
        // taken is not made twice; the error is shown at once.
        mModel.withdrawBank(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0,0))
                .subscribe(
                        result -> {
                            presenter.handleWithdrawResult(result);},
                        throwable -> {
                            presenter.handleWithdrawError(throwable);
                        }
                );
    }
    private void handleWithdrawResult(WithdrawResult result) throws Exception {
        if (result.getCode()==0){
            mRootView.showWithdrawSuccess();
        }else{
            mRootView.showMessage(result.getMessage());
        }
    }
    private void handleWithdrawError(Throwable throwable) throws Exception {
        mRootView.showMessage("\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u6d4b\u7f51\u7edc\u662f\u5426\u53ef\u7528");
    }

    /**
     * 加载可提现金额
     * */
     public void requestWithdrawableMoney() {
         HashMap<String,Object> map=new HashMap<>();
         WithdrawPresenter presenter=this;
         mModel.getWithdrawRule((HashMap) addGetParams(map))
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .retryWhen(new RetryWithDelay(2,0))
                 .subscribe(
                         ktxr -> presenter.handleKtxr(ktxr),
                         e -> presenter.handleKtxrError(e)
                 );

     }
    /**
     * A code of 0 passes the whole KTXR response to showKtxrInfo; any other code shows its
     * message.
     */
    private void handleKtxr(KTXR ktxr) throws Exception {
        if (ktxr.getCode()==0){
            mRootView.showKtxrInfo(ktxr);
        }else{
            mRootView.showMessage(ktxr.getMessage());
        }
    }

    private void handleKtxrError(Throwable e) throws Exception {
        mRootView.showMessage("\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u6d4b\u7f51\u7edc\u662f\u5426\u53ef\u7528");
    }
}
