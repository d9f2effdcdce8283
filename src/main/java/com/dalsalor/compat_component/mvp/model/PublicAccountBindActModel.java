/*
 * Implements WechatApi from two sources: queryWechatInfo goes through
 * UserInfoSyncCompat.requestUserInfo, while status, bind, unbind and submit go to CommonService.
 * Status takes a params map. The other three take a RequestBody the caller has already built and
 * return typed Observables of BindWechatRsult or BaseResult.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.WechatApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PublicAccountBindActModel extends BaseModel implements WechatApi {

    public PublicAccountBindActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * params is not used. The result is whatever UserInfoSyncCompat.requestUserInfo returns, and
     * this path never reads mRepositoryManager.
     */
    @Override
    public Observable queryWechatInfo(HashMap params) {
        return UserInfoSyncCompat.requestUserInfo();
    }

    /**
     * Maps to wechartpublic, whose name differs from this method's.
     */
    @Override
    public Observable queryWechatStatus(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wechartpublic(params);
    }

    /**
     * wechatBind and wechatCancelBind below forward their bodies unchanged to the endpoints of the
     * same names.
     */
    @Override
    public Observable<BindWechatRsult> wechatBind(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wechatBind(params);
    }

    @Override
    public Observable<BaseResult> wechatCancelBind(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wechatCancelBind(params);
    }

    /**
     * Maps to updatewechartpublic, not to an endpoint of the same name.
     */
    @Override
    public Observable<BaseResult> submitWechatRequest(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updatewechartpublic(params);
    }

    /**
     * Clears the manager used by every method except queryWechatInfo.
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
