/*
 * Supplies user-profile requests. SMS modification, profile update, latest-bind lookup, file
 * upload, logout, and WeChat bind and unbind each obtain CommonService from the repository manager
 * and return the resulting Observable unsubscribed. syncUserInfo takes a different path through
 * the static UserInfoSyncCompat helper and never touches the repository manager.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.contract.UserInfoContractModel;

/**
 * Every method except syncUserInfo casts the result of a.a() to CommonService. onDestroy is
 * inherited, so a is not cleared here.
 */
public class UserInfoModel extends BaseModel implements UserInfoContractModel {
    public UserInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable modifySms(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifySms(params);
    }

    /**
     * Returns a typed Observable<BaseResult>, unlike the raw Observable that modifySms returns.
     */
    @Override
    public final Observable<BaseResult> modifyUserInfo(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyUserInfo(params);
    }

    @Override
    public final Observable getLatestBind(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLatestBind(params);
    }

    /**
     * params is not forwarded. The Observable comes from UserInfoSyncCompat.syncUserInfo() alone,
     * so this call does not depend on mRepositoryManager.
     */
    @Override
    public final Observable syncUserInfo(HashMap params) {
        return UserInfoSyncCompat.syncUserInfo();
    }

    /**
     * The multipart body goes to the service unchanged, so the caller must build its parts.
     */
    @Override
    public final Observable uploadFile(MultipartBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFile(params);
    }

    @Override
    public final Observable<BaseResult> loginOut(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).loginOut(params);
    }

    /**
     * Makes the same CommonService call as WebModel.wechatBind, so both return
     * Observable<BindWechatRsult>.
     */
    @Override
    public final Observable<BindWechatRsult> wechatBind(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wechatBind(params);
    }

    @Override
    public final Observable<BaseResult> wechatCancelBind(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wechatCancelBind(params);
    }
}
