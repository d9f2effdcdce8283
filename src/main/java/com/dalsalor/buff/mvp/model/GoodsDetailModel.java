/*
 * Backs the goods detail contract with two calls, one loading an item's details and one sending a
 * share-state notice. Each forwards its map to CommonService and returns the service's q.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GoodsDetailContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.GoodsDetailResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class GoodsDetailModel extends BaseModel implements GoodsDetailContract.GoodsDetailModel {
    Gson gson;
    Application application;

    public GoodsDetailModel(j repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base a() runs first, and then both local references are cleared.
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<GoodsDetailResult> getGoodsDetails2(Map<String, Object> params) {
        return c.a(CommonService.class).getGoodsDetails(params);
    }

    /**
     * Shares the notifyShareState service call with GameInfoModel and GameCollectionTopicModel.
     */
    @Override
    public q<BaseDataResult> notifyShareState5(Map<String, Object> params) {
        return c.a(CommonService.class).notifyShareState(params);
    }

}
