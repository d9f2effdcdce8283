package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.NoticeModel2;

import k9.f_2;

import oa.l_2;

public class GameOpenServerFragmentModel extends BaseModel implements NoticeModel2 {
    public GameOpenServerFragmentModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The notice request maps to getGameOpenServer. There is no onDestroy override in this class.
     */
    @Override
    public final l_2 requestNotice(HashMap params) {
        return ((CommonService) a.a()).getGameOpenServer(params);
    }
}
