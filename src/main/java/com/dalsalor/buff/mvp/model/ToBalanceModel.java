/*
 * Pairs a transfer-to-balance request, posted as a RequestBody, with a user-info query built from
 * a map. Both calls go straight to CommonService through c.a, and the class keeps no state.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.ToBalanceModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class ToBalanceModel extends BaseModel implements ToBalanceModelContract.Model {

    public ToBalanceModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<BaseResult> toBalance(RequestBody requestBody) {
        return c.a(CommonService.class).toBalance(requestBody);
    }

    @Override
    public io.reactivex.q<UserInfoResult> getUserInfo(Map<String, Object> stringObjectMap) {
        return c.a(CommonService.class).getUserInfo(stringObjectMap);
    }
}
