/*
 * Drives a balance withdrawal in three steps. validateAmount filters the typed amount and toggles
 * the commit button. withdraw asks the server to send a verification code for that amount, and
 * verifyWithdraw submits the code with the order id to confirm. A reply with code 0 goes to the
 * view's success callback, any other code shows the server's message, and network failures show a
 * fixed text only if a view is attached.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;

import app.contract.BankCodeApi;
import com.dalsalor.compat_component.mvp.model.entity.GetBankCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;
import contract.TranceBalanceView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class TranceBalancePresenter extends BasePresenter<BankCodeApi,TranceBalanceView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager cacheManager;

    public TranceBalancePresenter(BankCodeApi model, TranceBalanceView tranceBalanceView) {
        super(model, tranceBalanceView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 对提现金额进行验证
     */
    public void validateAmount(Editable editable, String max_money){
        // temp is captured before any deletion and re-read afterwards, so the validity check below
        // sees the trimmed text, e.g. "1.234" is checked as 1.23.
        String temp = editable.toString().trim();
        //使输入的首位不能为.
        int posDot = temp.indexOf(".");
        //使输入的首位第一个不能为.
        if (posDot == 0){
            // With a leading dot, the dot is removed; typing just "." leaves the field empty.
            int dotIndex = editable.toString().indexOf(".");
            editable.delete(dotIndex, dotIndex + 1);
            return;
        }
        //使输入的整数部分最大只有8位
        int posIntdot = posDot;
        // Without a dot the integer part is capped at eight digits by removing the last character,
        // e.g. "123456789" becomes "12345678"; each call removes at most one character.
        if (posIntdot < 0){
            if (temp.length() > 8){
                editable.delete(temp.length()-1, temp.length());
            }
        }else {
            //使输入的小数位最大只有两位
            if (temp.length() - posIntdot - 1 > 2){
                editable.delete(posIntdot + 3, posIntdot + 4);
            }
        }
        temp = editable.toString().trim();
        // The commit button is enabled only for a value above zero and not above max_money, e.g.
        // with max_money "100" the inputs "100" and "0.5" enable it while "100.01" and "0" do not;
        // max_money must parse as a float or this throws.
        if (TextUtils.isEmpty(temp) || Float.parseFloat(temp) <= 0){
            mRootView.setCommitEnabled(false);
        }else if (!(Float.parseFloat(temp) <= Float.parseFloat(max_money))){
            mRootView.setCommitEnabled(false);
        }else {
            mRootView.setCommitEnabled(true);
        }
    }

    /**
     * 发送验证码
     */
    @SuppressLint("CheckResult")
    public void withdraw(String amount){
        // The amount string is sent unchanged under the money key.
        Map<String,Object> map = new HashMap<>();
        map.put("money",amount);
         mModel.queryBankCode((HashMap) addGetParams(map))
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .retryWhen(new RetryWithDelay(2,0))
                 .subscribe(result -> handleVerifyCodeResult(result),e-> handleVerifyCodeError(e));
    }

    /**
     * 处理获取验证码结果
     */
    private void handleVerifyCodeResult(GetBankCodeResult result) throws Exception {
        // Code 0 opens the code-entry dialog with the reply; any other code shows the server's
        // message instead.
        if (result.getCode() == 0){
            mRootView.showGetCodeDialog(result);
        }else{
            mRootView.showToast(result.getMessage());
        }
    }

    /**
     * 处理获取验证码错误信息
     */
    private void handleVerifyCodeError(Throwable e) throws Exception {
        if (mRootView != null){
            mRootView.showToast("无法发送验证码，请检查网络情况");
        }
    }

    /**
     * 确认提现
     */
    @SuppressLint("CheckResult")
    public void verifyWithdraw(String verifyCode,String orderId){
        Map<String,Object> params = new HashMap<>();
        params.put("phoneCode",verifyCode);
        params.put("orderid",orderId);
        // RetryWithDelay(0, 0) allows no retries, so a failed confirmation goes straight to the
        // error handler instead of being resent.
        mModel.submitBankCode(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0,0))
                .subscribe(result -> handleWithdrawResult(result),
                        e -> handleWithdrawError(e));
    }

    /**
     * 处理提现结果
     */
    private void handleWithdrawResult(WithdrawResult result) throws Exception {
        if (result.getCode() == 0){
            mRootView.onWithdrawSuccess(result);
        }else{
            mRootView.showToast(result.getMessage());
        }
    }

    /**
     * 处理提现请求出错
     */
    private void handleWithdrawError(Throwable e) throws Exception {
        if (mRootView != null){
            mRootView.showToast("连接超时，请检查网络情况");
        }
    }
}
