package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.ReplyModel;

import k9.f_2;

import oa.l_2;

public class EarningsModel extends BaseModel implements ReplyModel {
    public EarningsModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The reply list is served by validatepromoter, with params passed through unchanged.
     */
    @Override
    public final l_2 getReplyList(HashMap params) {
        return ((CommonService) a.a()).validatepromoter(params);
    }

    /**
     * After this, getReplyList throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }
}
