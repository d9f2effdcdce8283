package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import contract.LoginModel;

import k9.f_2;

import oa.l_2;

public class FamCodeModel extends BaseModel implements LoginModel {
    public FamCodeModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final l_2<UserInfoResult> famLogin(RequestBody body) {
        return ((CommonService) a.a()).famLogin(body);
    }

    /**
     * This posts to savepushtoken, the same endpoint MainModel.requestHomeBanner uses. No
     * onDestroy override exists in this class.
     */
    @Override
    public final l_2 loginByPassword(HashMap params) {
        return ((CommonService) a.a()).savepushtoken(params);
    }
}
