package com.dalsalor.compat_component.mvp.model;

import app.contract.UserAmountApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.GetUserNumResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import k9.f_2;
import oa.l_2;

public class MyUserModel extends BaseModel implements UserAmountApi {

    public MyUserModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 queryUserAmount(HashMap params) {
        // Takes a raw HashMap and returns an untyped l_2.
        return ((CommonService) a.a()).extendappuser(params);
    }

    @Override
    public l_2<GetUserNumResult> extenduseramount(Map<String,Object> params) {
        // Unlike queryUserAmount, this accepts any Map and returns a typed l_2 of
        // GetUserNumResult.
        return ((CommonService) a.a()).extenduseramount(params);
    }

    @Override
    public void onDestroy() {
        // Both request methods throw NullPointerException after this.
        a = null;
    }
}
