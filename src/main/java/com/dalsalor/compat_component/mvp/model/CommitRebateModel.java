package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.CommitRebateResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.contract.WelfareRecordModel;

import k9.f_2;

import oa.l_2;

/**
 * Each method is a single pass-through call with the caller's params or body unchanged.
 */
public class CommitRebateModel extends BaseModel implements WelfareRecordModel {
    public CommitRebateModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final l_2 checkPrice(HashMap params) {
        return ((CommonService) a.a()).checkPrice(params);
    }

    @Override
    public final l_2 getRebateInfo(HashMap params) {
        return ((CommonService) a.a()).getRebateInfo(params);
    }

    /**
     * Named getWelfareCount but calls yxfWelfareCount.
     */
    @Override
    public final l_2 getWelfareCount(HashMap params) {
        return ((CommonService) a.a()).yxfWelfareCount(params);
    }

    /**
     * Same multipart upload endpoint as InfoTopicModel.uploadActivityFile.
     */
    @Override
    public final l_2 uploadWelfareImages(MultipartBody body) {
        return ((CommonService) a.a()).uploadFileMulti(body);
    }

    @Override
    public final l_2 checkOpenServerTime(HashMap params) {
        return ((CommonService) a.a()).checkOpenServerTime(params);
    }

    @Override
    public final l_2 validate(HashMap params) {
        return ((CommonService) a.a()).validate(params);
    }

    @Override
    public final l_2 getWelfareRecordList(HashMap params) {
        return ((CommonService) a.a()).getWelfareRecordList(params);
    }

    /**
     * These RequestBody methods return typed results, unlike the raw l_2 from the HashMap queries.
     */
    @Override
    public final l_2<BaseDataModel<Object>> postAddWelfareRecord(RequestBody body) {
        return ((CommonService) a.a()).postAddWelfareRecord(body);
    }

    @Override
    public final l_2<BaseDataModel<Object>> postDeleteWelfareRecord(RequestBody body) {
        return ((CommonService) a.a()).postDeleteWelfareRecord(body);
    }

    @Override
    public final l_2<CommitRebateResult> submitWelfare(RequestBody body) {
        return ((CommonService) a.a()).submitWelfare(body);
    }

    @Override
    public final l_2 checkApplyInfo(HashMap params) {
        return ((CommonService) a.a()).checkApplyInfo(params);
    }

    /**
     * Any call made after this throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }
}
