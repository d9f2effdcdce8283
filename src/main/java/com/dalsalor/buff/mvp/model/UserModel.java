/*
 * Backs a user page with five map-driven queries: user info, a promoter check, a share-state
 * report, and coupon and message counts. Every method calls c.a(CommonService.class) and returns
 * the result directly. The class keeps no fields, so each call stands alone.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.UserModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.NumResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class UserModel extends BaseModel implements UserModelContract.Model {
    public UserModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<UserInfoResult> getUserInfo(Map<String, Object> stringObjectMap) {
        return c.a(CommonService.class).getUserInfo(stringObjectMap);
    }

    @Override
    public io.reactivex.q<BaseDataResult> validatePromoter(Map<String, Object> stringObjectHashMap) {
        return c.a(CommonService.class).validatepromoter(stringObjectHashMap);
    }
    @Override
    public io.reactivex.q<BaseDataResult> notifyShareState(Map<String, Object> stringObjectHashMap) {
        return c.a(CommonService.class).notifyShareState(stringObjectHashMap);
    }

    @Override
    public io.reactivex.q<NumResult> getCouponNum(Map<String, Object> stringObjectMap) {
        return c.a(CommonService.class).getCouponNum(stringObjectMap);
    }

    @Override
    public io.reactivex.q<NumResult> getMessageNum(Map<String, Object> stringObjectMap) {
        return c.a(CommonService.class).getMessageNum(stringObjectMap);
    }
}
