/*
 * Gathers the network calls behind a rebate or welfare application: submitting it, validating the
 * account, checking price, apply info and server opening time, reading rebate info and a welfare
 * count, and uploading files. Every method gets the CommonService Retrofit interface from the
 * repository manager and returns its Observable without subscribing. Two calls take a prebuilt
 * okhttp RequestBody instead of a parameter map, so the caller must encode those bodies. Which
 * checks must succeed before submitWelfare2 is decided by the caller, not here.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RebateContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.buff.mvp.model.entity.CheckOpenServerTimeResult;
import com.dalsalor.buff.mvp.model.entity.CheckPriceResult;
import com.dalsalor.buff.mvp.model.entity.CommitRebateResult;
import com.dalsalor.buff.mvp.model.entity.RebateInfoResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.dalsalor.buff.mvp.model.entity.WelfareAccountResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class CommitRebateModel extends BaseModel implements RebateContract.Model {

    Gson gson;
    Application application;

    public CommitRebateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base teardown before clearing the Gson and Application references, so the model
     * keeps neither once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Sends the body exactly as the caller built it; no field is added or checked here.
     */
    @Override
    public Observable<CommitRebateResult> submitWelfare2(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitWelfare(params);
    }

    @Override
    public Observable<WelfareAccountResult> validateAccount(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).validate(params);
    }

    @Override
    public Observable<CheckPriceResult> checkPrice2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkPrice(params);
    }

    @Override
    public Observable<CheckApplyInfoResult> checkApplyInfo2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkApplyInfo(params);
    }

    @Override
    public Observable<RebateInfoResult> getRebateInfo2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateInfo(params);
    }

    @Override
    public Observable<BaseResult> getYxfWelfareCount(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).yxfWelfareCount(params);
    }

    /**
     * Hands the caller's RequestBody to uploadFileMulti unchanged, so the caller sets the body's
     * encoding and parts.
     */
    @Override
    public Observable<UploadResult> uploadFile(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileMulti(requestBody);
    }

    @Override
    public Observable<CheckOpenServerTimeResult> checkOpenServerTime2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkOpenServerTime(params);
    }
}
