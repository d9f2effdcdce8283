/*
 * Each sell-account request obtains CommonService from the repository manager and returns its
 * observable unchanged. The code, detail and fee calls take a raw HashMap. sellAccount and
 * uploadSellImages take a RequestBody that the caller builds, so the encoding and content type are
 * set by the caller.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import app.contract.SellAccountModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.FanInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.GetConsumeNumResult;
import com.dalsalor.compat_component.mvp.model.entity.SellAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Sell-flow requests: code, fan info, consume count, sell submission and file upload. Each
 * forwards its argument unchanged and returns the service observable.
 */
public class AccountSellModel extends BaseModel implements SellAccountModel {
    Application application;
    Gson gson;

    public AccountSellModel(com.jess.arms.integration.IRepositoryManager appComponent) {
        super(appComponent);
    }

    /**
     * The base teardown runs first, then the Application and Gson references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Maps to sellGetCode, so the BaseResult is the result of the code request, not of the sale
     * itself, which goes through sellAccount.
     */
    @Override
    public io.reactivex.Observable<BaseResult> requestSellAccount(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sellGetCode(params);
    }

    /**
     * Maps to getFanInfo and returns the account detail as a FanInfoResult.
     */
    @Override
    public io.reactivex.Observable<FanInfoResult> requestSellDetail(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getFanInfo(params);
    }

    /**
     * Maps to getConsumeNum, and the fee comes back as a GetConsumeNumResult.
     */
    @Override
    public io.reactivex.Observable<GetConsumeNumResult> requestSellFee(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getConsumeNum(params);
    }

    /**
     * The body is passed on as is, so its content type and fields are whatever the caller set.
     */
    @Override
    public io.reactivex.Observable<SellAccountResult> sellAccount(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).sellAccount(body);
    }

    /**
     * Expects a multipart body, since it goes to uploadFileMulti.
     */
    @Override
    public io.reactivex.Observable<UploadResult> uploadSellImages(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileMulti(body);
    }
}
