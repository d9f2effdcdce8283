/*
 * Withdrawal model with two paths. queryWithdrawal syncs user info through UserInfoSyncCompat,
 * while extendwithdrawal posts a RequestBody to CommonService and yields a BaseResult.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.contract.WithdrawalApi;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class DrawingsModel extends BaseModel implements WithdrawalApi {
    public DrawingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable queryWithdrawal(HashMap params) {
        // The params argument is ignored, and the result comes from the static user-info sync.
        // This call never reads mRepositoryManager, so onDestroy has no effect on it.
        return UserInfoSyncCompat.syncUserInfo();
    }

    @Override
    public final Observable<BaseResult> extendwithdrawal(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).extendwithdrawal(body);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

}
