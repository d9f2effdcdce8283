package com.dalsalor.compat_component.mvp.model;

import app.contract.WechatApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import k9.f_2;
import oa.l_2;

public class PublicAccountBindActModel extends BaseModel implements WechatApi {

    public PublicAccountBindActModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 queryWechatInfo(HashMap params) {
        // Ignores params entirely and never touches a, so this call still works after onDestroy.
        return UserInfoSyncCompat.requestUserInfo();
    }

    @Override
    public l_2 queryWechatStatus(HashMap params) {
        // Unlike queryWechatInfo, this one does send params, to wechartpublic.
        return ((CommonService) a.a()).wechartpublic(params);
    }

    @Override
    public l_2<BindWechatRsult> wechatBind(RequestBody params) {
        // The bind request returns a typed BindWechatRsult, while the other calls here return
        // BaseResult or untyped results.
        return ((CommonService) a.a()).wechatBind(params);
    }

    @Override
    public l_2<BaseResult> wechatCancelBind(RequestBody params) {
        return ((CommonService) a.a()).wechatCancelBind(params);
    }

    @Override
    public l_2<BaseResult> submitWechatRequest(RequestBody params) {
        // Despite the contract name, this calls updatewechartpublic with the caller's prebuilt
        // body.
        return ((CommonService) a.a()).updatewechartpublic(params);
    }

    @Override
    public void onDestroy() {
        // All requests except queryWechatInfo throw NullPointerException after this.
        a = null;
    }
}
