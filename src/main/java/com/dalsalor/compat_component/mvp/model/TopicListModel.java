package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.CouponApi;

/**
 * Implements CouponApi by forwarding queryCoupons to CommonService; onDestroy is not overridden,
 * so the field a stays set.
 */
public class TopicListModel extends BaseModel implements CouponApi {
    public TopicListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable queryCoupons(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTopicList(params);
    }
}
