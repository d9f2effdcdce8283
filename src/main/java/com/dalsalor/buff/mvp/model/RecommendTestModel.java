/*
 * Loads recommend content: a top section and cards through map-based requests, and a newbie
 * welfare result through a prebuilt request body. Each call goes to CommonService via the
 * repository manager and returns the q unchanged.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.RecommendContract2;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.NewbieWelfareResult;
import com.dalsalor.buff.mvp.model.entity.RecomTopResult;
import com.dalsalor.buff.mvp.model.entity.RecommendListResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;
import okhttp3.RequestBody;

public class RecommendTestModel extends BaseModel implements RecommendContract2.RecommendTestModelContract {

    public RecommendTestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q<RecomTopResult> getRecomTop2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getRecomTop(map);
    }

    @Override
    public q<RecommendListResult> getRecomCard2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getRecomCard(map);
    }

    @Override
    public q<NewbieWelfareResult> getNewbieWelfare(RequestBody params) {
        return mRepositoryManager.a(CommonService.class).newbieWelfare(params);
    }
}
