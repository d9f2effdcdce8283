package com.dalsalor.compat_component.mvp.model;

import app.contract.MiscApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

/**
 * The contract names do not match the endpoints, for example deleteMiscItem lists trades.
 */
public class PropTradeListWaitReceiveModel extends BaseModel implements MiscApi {

    public PropTradeListWaitReceiveModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable fetchMiscDetail(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelPropGoodsOrder(params);
    }

    @Override
    public Observable deleteMiscItem(HashMap params) {
        // Despite the contract name, this calls getPropTradeList and deletes nothing.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropTradeList(params);
    }

    @Override
    public Observable fetchMiscList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropJudgerOrder(params);
    }

    @Override
    public Observable submitMiscForm(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).confirmPropGoodsOrder(params);
    }

    @Override
    public void onDestroy() {
        // All four request methods throw NullPointerException after this.
        mRepositoryManager = null;
    }
}
