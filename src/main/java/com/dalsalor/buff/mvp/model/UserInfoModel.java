/*
 * Covers the account-profile requests: reading user info, uploading a file, editing profile
 * fields, an SMS-related change, binding and unbinding WeChat, logging out and checking the latest
 * binding. Each of the eight methods fetches CommonService through c.a at call time. It returns
 * that service call's result and passes its argument through unchanged, so the class keeps no
 * state and the methods may be called in any order.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.UserInfoModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.AppLatestBindResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BindWechatRsult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.model.entity.UserUploadResult;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class UserInfoModel extends BaseModel implements UserInfoModelContract.Model {
    public UserInfoModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<UserInfoResult> getUserInfo(Map<String, Object> stringObjectMap) {
        return c.a(CommonService.class).getUserInfo(stringObjectMap);
    }

    @Override
    public io.reactivex.q<UserUploadResult> uploadFile(RequestBody body) {
        return c.a(CommonService.class).uploadFile(body);
    }

    @Override
    public io.reactivex.q<BaseResult> modifyUserInfo(RequestBody body) {
        return c.a(CommonService.class).modifyUserInfo(body);
    }

    @Override
    public io.reactivex.q<BaseResult> modifySms(Map<String, Object> stringObjectHashMap) {
        return c.a(CommonService.class).modifySms(stringObjectHashMap);
    }

    @Override
    public io.reactivex.q<BindWechatRsult> wechatBind(RequestBody body) {
        return c.a(CommonService.class).wechatBind(body);
    }

    @Override
    public io.reactivex.q<BaseResult> wechatCancelBind(RequestBody body) {
        return c.a(CommonService.class).wechatCancelBind(body);
    }

    @Override
    public io.reactivex.q<BaseResult> logOut(RequestBody body) {
        return c.a(CommonService.class).loginOut(body);
    }

    @Override
    public io.reactivex.q<AppLatestBindResult> getLatestBind(Map<String, Object> map) {
        return c.a(CommonService.class).getLatestBind(map);
    }
}
