/*
 * Backs the wait-receive prop trade list with list, cancel, judger-order and confirm calls, each
 * returning CommonService's Observable with the params map passed through. The only state shared
 * between calls is the repository manager, which onDestroy clears.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PropTradeListWaitReceiveContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

/**
 * Each method calls the endpoint of its own name.
 */
public class PropTradeListWaitReceiveModel extends BaseModel implements PropTradeListWaitReceiveContractModel {

    public PropTradeListWaitReceiveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable cancelPropGoodsOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelPropGoodsOrder(params);
    }

    /**
     * No parameters are added here, so the caller's params decide which orders return.
     */
    @Override
    public Observable getPropTradeList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropTradeList(params);
    }

    @Override
    public Observable getPropJudgerOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropJudgerOrder(params);
    }

    @Override
    public Observable confirmPropGoodsOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).confirmPropGoodsOrder(params);
    }

    /**
     * Afterwards every method here throws NullPointerException on mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
