package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.NoticeModel2;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class GameOpenServerFragmentModel extends BaseModel implements NoticeModel2 {
    public GameOpenServerFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The notice request maps to getGameOpenServer. There is no onDestroy override in this class.
     */
    @Override
    public final Observable requestNotice(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameOpenServer(params);
    }
}
