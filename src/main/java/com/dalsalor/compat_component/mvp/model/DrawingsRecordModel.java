/*
 * Serves a withdrawal-record screen through the RebateModel contract. The list comes from
 * CommonService.pageextendwithdrawal, and the detail comes from a user-info sync.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.RebateModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class DrawingsRecordModel extends BaseModel implements RebateModel {
    public DrawingsRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable getRebateList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pageextendwithdrawal(params);
    }

    @Override
    public final Observable getRebateDetail(HashMap params) {
        // params is discarded and mRepositoryManager is not read, so this still returns after
        // onDestroy, while getRebateList would then throw NullPointerException.
        return UserInfoSyncCompat.syncUserInfo();
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
