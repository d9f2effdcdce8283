package com.dalsalor.compat_component.mvp.model;

import app.contract.CouponModel2;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

public class SelectGameModel extends BaseModel implements CouponModel2 {

    public SelectGameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    /**
     * queryCoupons returns the getSelectHotGameList stream and queryCouponDetail the
     * getSelectGameList stream; both forward the map unchanged.
     */
    @Override
    public final Observable queryCoupons(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSelectHotGameList(map);
    }

    @Override
    public final Observable queryCouponDetail(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSelectGameList(map);
    }
}
