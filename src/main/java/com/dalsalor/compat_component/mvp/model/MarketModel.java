package com.dalsalor.compat_component.mvp.model;

import app.contract.ForumModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

/**
 * Every request here runs through the cast service from a.a(), so it works only until onDestroy
 * clears a.
 */
public class MarketModel extends BaseModel implements ForumModel {

    public MarketModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 requestForumPosts(HashMap params) {
        // Passes params unchanged to getMarketHomeServer; no keys are added, checked or defaulted.
        l_2 observable = ((CommonService) a.a()).getMarketHomeServer(params);
        return observable;
    }

    @Override
    public l_2 requestForumReply(HashMap params) {
        l_2 observable = ((CommonService) a.a()).getMarketHomeList(params);
        return observable;
    }

    @Override
    public void onDestroy() {
        // Any request made on this model after this throws NullPointerException.
        a = null;
    }

}
