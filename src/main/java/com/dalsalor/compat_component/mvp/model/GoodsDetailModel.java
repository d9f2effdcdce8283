package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.TaskModel;

import k9.f_2;

import oa.l_2;

public class GoodsDetailModel extends BaseModel implements TaskModel {
    public GoodsDetailModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The task request returns the getGoodsDetails response, with params passed through.
     */
    @Override
    public final l_2 requestTask(HashMap params) {
        return ((CommonService)a.a()).getGoodsDetails(params);
    }

    /**
     * requestTask after this throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }
}
