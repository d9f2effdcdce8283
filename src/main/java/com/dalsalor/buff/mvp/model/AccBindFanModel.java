package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.AccBindFanContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.FanUserListResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

/**
 * Each call forwards params unchanged to CommonService and returns its observable as is.
 * getPopList2 also yields FanUserListResult.
 */
public class AccBindFanModel extends BaseModel implements AccBindFanContract.AccBindFanContractModel {
    public AccBindFanModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<FanUserListResult> getFanUserList(Map<String, Object> params) {
        return c.a(CommonService.class).get_fanuserlist(params);
    }

    @Override
    public io.reactivex.q<FanUserListResult> getPopList2(Map<String, Object> params) {
        return c.a(CommonService.class).getPopList(params);
    }

    @Override
    public io.reactivex.q<BaseResult> bindSdk(Map<String, Object> params) {
        return c.a(CommonService.class).impBindSdk(params);
    }

    @Override
    public io.reactivex.q<UserInfoResult> getUserInfo2(Map<String, Object> params) {
        return c.a(CommonService.class).getUserInfo(params);
    }
}
