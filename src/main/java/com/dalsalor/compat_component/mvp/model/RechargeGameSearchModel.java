package com.dalsalor.compat_component.mvp.model;

import app.contract.AccountApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

/**
 * The account methods map to recharge endpoints: fetchAccountInfo to getLateDown,
 * fetchAccountBalance to getRechargeSearchList, and updateAccountInfo to getPlatformList. Each map
 * is forwarded unchanged.
 */
public class RechargeGameSearchModel extends BaseModel implements AccountApi {

    public RechargeGameSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable fetchAccountInfo(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLateDown(map);
    }


    @Override
    public final Observable fetchAccountBalance(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRechargeSearchList(map);
    }

    @Override
    public final Observable updateAccountInfo(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatformList(map);
    }
}
