/*
 * Loads goods details and reports share state through CommonService. getGoodsDetails takes a
 * HashMap while notifyShareState accepts any Map<String, Object>, and both are passed on
 * unchanged.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import app.contract.GoodsDetailContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class GoodsDetailModel extends BaseModel implements GoodsDetailContractModel {
    public GoodsDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable getGoodsDetails(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGoodsDetails(params);
    }

    @Override
    public final Observable notifyShareState(Map<String, Object> params) {
        // This is the only method here typed as Map rather than HashMap, so callers may pass any
        // Map implementation. It too throws NullPointerException after onDestroy.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).notifyShareState(params);
    }

    /**
     * getGoodsDetails after this throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
