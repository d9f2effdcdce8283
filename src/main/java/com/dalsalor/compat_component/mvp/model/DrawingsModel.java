package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.contract.WithdrawalApi;

import k9.f_2;

import oa.l_2;

public class DrawingsModel extends BaseModel implements WithdrawalApi {
    public DrawingsModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * params is ignored. The result comes from UserInfoSyncCompat.syncUserInfo, not a withdrawal
     * endpoint.
     */
    @Override
    public final l_2 queryWithdrawal(HashMap params) {
        return UserInfoSyncCompat.syncUserInfo();
    }

    @Override
    public final l_2<BaseResult> extendwithdrawal(RequestBody body) {
        return ((CommonService) a.a()).extendwithdrawal(body);
    }

    /**
     * extendwithdrawal throws NullPointerException after this. queryWithdrawal does not touch the
     * cleared field.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }

}
