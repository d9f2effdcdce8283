package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.RebateModel;

import k9.f_2;

import oa.l_2;

public class DrawingsRecordModel extends BaseModel implements RebateModel {
    public DrawingsRecordModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The rebate list is served by pageextendwithdrawal.
     */
    @Override
    public final l_2 getRebateList(HashMap params) {
        return ((CommonService) a.a()).pageextendwithdrawal(params);
    }

    /**
     * params is ignored and no detail endpoint is called. This still works after onDestroy.
     */
    @Override
    public final l_2 getRebateDetail(HashMap params) {
        return UserInfoSyncCompat.syncUserInfo();
    }

    @Override
    public final void onDestroy() {
        a = null;
    }
}
