package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.TopicListContractModel;

/**
 * Implements TopicListContractModel by forwarding getTopicList to CommonService; onDestroy is not overridden,
 * so the field a stays set.
 */
public class TopicListModel extends BaseModel implements TopicListContractModel {
    public TopicListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable getTopicList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTopicList(params);
    }
}
