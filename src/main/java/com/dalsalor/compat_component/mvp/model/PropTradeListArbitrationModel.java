package com.dalsalor.compat_component.mvp.model;

import app.contract.NoticeModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PropTradeListArbitrationModel extends BaseModel implements NoticeModel {

    public PropTradeListArbitrationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable queryNotices(HashMap params) {
        // Only this model reaches getArbitrationList; params pass through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getArbitrationList(params);
    }

    @Override
    public void onDestroy() {
        // Any queryNotices call after this throws NullPointerException.
        mRepositoryManager = null;
    }
}
