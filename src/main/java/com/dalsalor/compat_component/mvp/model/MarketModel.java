/*
 * Data source for a market home screen. Each query fetches the CommonService proxy from the
 * repository manager given to the constructor and returns that service's Observable for the call
 * of the same name, with the params map passed through untouched. onDestroy drops the manager, so
 * queries only work before it runs.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.MarketContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class MarketModel extends BaseModel implements MarketContractModel {

    public MarketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Same path as getMarketHomeList below: the service is looked up on every call, and this class
     * keeps no reference to it.
     */
    @Override
    public Observable getMarketHomeServer(HashMap params) {
        Observable observable = mRepositoryManager.obtainRetrofitService(CommonService.class).getMarketHomeServer(params);
        return observable;
    }

    @Override
    public Observable getMarketHomeList(HashMap params) {
        Observable observable = mRepositoryManager.obtainRetrofitService(CommonService.class).getMarketHomeList(params);
        return observable;
    }

    /**
     * After this, both queries throw NullPointerException, because each one reads
     * mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }

}
