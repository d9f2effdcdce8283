package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.GetVerifyCodeResult;
import com.dalsalor.compat_component.mvp.model.entity.UserwaterCodecheckResult;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.contract.UserWaterApi;

import k9.f_2;

import oa.l_2;

public class IdentityAuthActivityModel extends BaseModel implements UserWaterApi {
    public IdentityAuthActivityModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls getBankAgreements despite the query name.
     */
    @Override
    public final l_2 queryUserWater(HashMap params) {
        return ((CommonService) a.a()).getBankAgreements(params);
    }

    /**
     * Calls getappuserbindbankcardlist.
     */
    @Override
    public final l_2 queryWaterRecord(HashMap params) {
        return ((CommonService) a.a()).getappuserbindbankcardlist(params);
    }

    /**
     * params is ignored. syncUserInfo does not use the field cleared in onDestroy.
     */
    @Override
    public final l_2 queryWaterInfo(HashMap params) {
        return UserInfoSyncCompat.syncUserInfo();
    }

    @Override
    public final l_2<UserwaterCodecheckResult> userwaterCodecheck(RequestBody body) {
        return ((CommonService) a.a()).userwaterCodecheck(body);
    }

    @Override
    public final l_2<GetVerifyCodeResult> userwaterMsg(RequestBody body) {
        return ((CommonService) a.a()).userwaterMsg(body);
    }

    /**
     * Every method except queryWaterInfo throws NullPointerException after this.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }
}
