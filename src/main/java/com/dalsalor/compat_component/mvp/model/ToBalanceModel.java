/*
 * Posts the caller's RequestBody to CommonService.toBalance, emitting BaseResult, and reads
 * balance info through UserInfoSyncCompat. onDestroy is not overridden.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.BalanceApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import okhttp3.RequestBody;
import com.jess.arms.integration.IRepositoryManager;

public class ToBalanceModel extends BaseModel implements BalanceApi {

    public ToBalanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable fetchBalanceInfo(HashMap map) {
        // The map is ignored; this makes the same UserInfoSyncCompat.syncUserInfo() call as
        // RechargeBalanceModel.syncUserInfo.
        return UserInfoSyncCompat.syncUserInfo();
    }

    @Override
    public final Observable<BaseResult> toBalance(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).toBalance(body);
    }
}
