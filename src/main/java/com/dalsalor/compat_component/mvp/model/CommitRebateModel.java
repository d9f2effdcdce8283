/*
 * Backs the rebate and welfare application flow: price and open-server-time checks, rebate info,
 * welfare counts, record listing, validation, image upload and the final submit. Each is forwarded
 * to one CommonService endpoint. The HashMap methods return raw Observables, while the RequestBody
 * posts and submitWelfare return typed ones; the multipart upload takes a prebuilt MultipartBody.
 * The class keeps no state beyond the inherited mRepositoryManager, which onDestroy nulls, so
 * every call must come before that.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.CommitRebateResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.contract.WelfareRecordModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class CommitRebateModel extends BaseModel implements WelfareRecordModel {
    public CommitRebateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable checkPrice(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkPrice(params);
    }

    @Override
    public final Observable getRebateInfo(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateInfo(params);
    }

    @Override
    public final Observable getWelfareCount(HashMap params) {
        // getWelfareCount is served by the yxfWelfareCount endpoint, not by one of its own name.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).yxfWelfareCount(params);
    }

    @Override
    public final Observable uploadWelfareImages(MultipartBody body) {
        // Uses the generic uploadFileMulti endpoint. The caller must assemble every MultipartBody
        // part, since nothing is added here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileMulti(body);
    }

    @Override
    public final Observable checkOpenServerTime(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkOpenServerTime(params);
    }

    @Override
    public final Observable validate(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).validate(params);
    }

    @Override
    public final Observable getWelfareRecordList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWelfareRecordList(params);
    }

    /**
     * These RequestBody methods return typed results, unlike the raw Observable from the HashMap queries.
     */
    @Override
    public final Observable<BaseDataModel<Object>> postAddWelfareRecord(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).postAddWelfareRecord(body);
    }

    @Override
    public final Observable<BaseDataModel<Object>> postDeleteWelfareRecord(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).postDeleteWelfareRecord(body);
    }

    @Override
    public final Observable<CommitRebateResult> submitWelfare(RequestBody body) {
        // submitWelfare is the only method typed to CommitRebateResult, so the submit outcome is
        // read from that entity.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitWelfare(body);
    }

    @Override
    public final Observable checkApplyInfo(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkApplyInfo(params);
    }

    @Override
    public final void onDestroy() {
        // After this, each method throws NullPointerException, because all of them go through
        // mRepositoryManager.
        mRepositoryManager = null;
    }
}
