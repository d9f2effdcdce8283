package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.contract.WechatModel;

/**
 * Every method except getWechatCode casts the result of a.a() to CommonService. onDestroy is
 * inherited, so a is not cleared here.
 */
public class UserInfoModel extends BaseModel implements WechatModel {
    public UserInfoModel(k9.f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final oa.l_2 getWechatState(HashMap params) {
        return ((CommonService) a.a()).modifySms(params);
    }

    /**
     * The body goes to modifyUserInfo, while wechatCancelBind below goes to its own endpoint; the
     * two cancel methods do not share a request.
     */
    @Override
    public final oa.l_2<BaseResult> cancelWechatBind(RequestBody params) {
        return ((CommonService) a.a()).modifyUserInfo(params);
    }

    @Override
    public final oa.l_2 getWechatInfo(HashMap params) {
        return ((CommonService) a.a()).getLatestBind(params);
    }

    /**
     * params is ignored and a is never touched; the result comes only from
     * UserInfoSyncCompat.syncUserInfo.
     */
    @Override
    public final oa.l_2 getWechatCode(HashMap params) {
        return UserInfoSyncCompat.syncUserInfo();
    }

    @Override
    public final oa.l_2 uploadAvatar(MultipartBody params) {
        return ((CommonService) a.a()).uploadFile(params);
    }

    @Override
    public final oa.l_2<BaseResult> loginOut(RequestBody params) {
        return ((CommonService) a.a()).loginOut(params);
    }

    @Override
    public final oa.l_2<BindWechatRsult> wechatBind(RequestBody params) {
        return ((CommonService) a.a()).wechatBind(params);
    }

    @Override
    public final oa.l_2<BaseResult> wechatCancelBind(RequestBody params) {
        return ((CommonService) a.a()).wechatCancelBind(params);
    }
}
