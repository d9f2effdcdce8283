/*
 * Backs a recharge-record screen through RechargeRecordView. loadRecords pages through a user's
 * recharge orders, submitBindInfo sends server, role and remark details for an order, and
 * bindAccount sends account binding for an order. Each method copies the result of addGetParams
 * into a new HashMap for the model call and runs it on the IO scheduler with up to two immediate
 * retries. Replies come back on the main thread through mRootView. Where code 1001 is checked it
 * calls onLoginInvalid, ahead of any other branching.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.RechargeRecordContractModel;
import com.dalsalor.buff.mvp.contract.RechargeRecordContract.RechargeRecordView;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResult;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RechargeRecordPresenter extends BasePresenter<RechargeRecordContractModel, RechargeRecordView> {

    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    Application application;

    public RechargeRecordPresenter(RechargeRecordContractModel model, RechargeRecordView view) {
        super(model,view);
    }

    /**
     * 用户充值记录
     * @param appUserId 用户id
     * @param pageNo 当前页
     * @param pageSize 每页个数
     */
    public void loadRecords(int appUserId, int pageNo, int pageSize) {
        Map<String,Object> params = new HashMap<>();
        params.put("appUserId",appUserId);
        params.put("pageNo",pageNo);
        // The page number and page size are passed through from the caller without any checks.
        params.put("pageSize",pageSize);


        mModel.getOrderList(new HashMap<>(addGetParams(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<RechargeRecordResult>() {
                    @Override
                    public void accept(RechargeRecordResult result) throws Exception {
                        // Code 1001 is checked before paging, so an invalid login on page 3 calls
                        // onLoginInvalid and appends nothing. Otherwise a pageNo of 2 or higher
                        // appends and 1 or lower replaces the list.
                        if (result.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        }else if (pageNo > 1) {
                            mRootView.appendRecords(result);
                        }else {
                            mRootView.showRecords(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached after both retries fail, and shown only while mRootView is not
                        // null.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 提交绑定信息
     * @param server 区服
     * @param roleName 角色名
     * @param remark 备注
     * @param orderId 订单号
     */
    public void submitBindInfo(String server,String roleName,String remark,String orderId) {
        Map<String,Object> params = new HashMap<>();
        params.put("inputServer",server);
        params.put("inputRolename",roleName);
        params.put("inputRemark",remark);
        params.put("orderId",orderId);


        // Reply and error handling are delegated to RechargeRecordSuccessConsumer, which is given
        // this presenter, and to RechargeRecordErrorConsumer instead of inline consumers.
        mModel.tencentAddInfo(new HashMap<>(addGetParams(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new RechargeRecordSuccessConsumer(this), new RechargeRecordErrorConsumer());
    }

    /**
     * 绑定账号
     * @param accountType 账号类型
     * @param orderId 订单号
     * @param account 账号，为空时不提交
     * @param password 密码，为空时不提交
     */
    public void bindAccount(int accountType,String orderId,String account,String password) {

        Map<String,Object> params = new HashMap<>();
        params.put("accountType",accountType);
        params.put("orderId",orderId);
        // Blank credentials are left out of the map entirely, so a call with an empty account and
        // password sends only accountType, orderId and the keys added by addGetParams.
        if (!StringUtil.isEmpty(account)) {
            params.put("account",account);
        }

        if (!StringUtil.isEmpty(password)) {
            params.put("password",password);
        }

        mModel.getTencentOrderAccount(new HashMap<>(addGetParams(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult baseIntResult) throws Exception {
                        if (baseIntResult.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        }else {
                            // Every code except 1001 lands here, and the caller's accountType is
                            // passed back alongside the reply to onRechargeResult.
                            mRootView.onRechargeResult(baseIntResult,accountType);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the four framework references held here are set
        // to null.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.appManager = null;
        this.repositoryManager = null;
    }
}
