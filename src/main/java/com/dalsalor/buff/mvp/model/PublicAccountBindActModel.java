/*
 * Supplies the server calls for the WeChat public-account bind: reading user info and the current
 * public-account data, binding, cancelling the bind and updating it. The two load methods take a
 * parameter map. Bind, cancel and update take an okhttp3 RequestBody, which the caller must build
 * in full because it is passed on untouched. Every call goes to one CommonService method through
 * the inherited c and returns that result.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PublicAccountBindActModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BindWechatRsult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.model.entity.WeChartPublicRes;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

import okhttp3.RequestBody;

public class PublicAccountBindActModel extends BaseModel implements PublicAccountBindActModelContract.Model {
    Gson gson;
    Application application;

    public PublicAccountBindActModel(j repositoryManager) {
        super(repositoryManager);
    }

    // Releases the held references
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<UserInfoResult> loadUserInfo(Map<String, Object> params) {
        return c.a(CommonService.class).getUserInfo(params);
    }

    /**
     * Backed by wechatBind and returns BindWechatRsult, the only result type here specific to
     * binding.
     */
    @Override
    public q<BindWechatRsult> bindWechat(RequestBody params) {
        return c.a(CommonService.class).wechatBind(params);
    }

    @Override
    public q<BaseResult> cancelWechatBind(RequestBody params) {
        return c.a(CommonService.class).wechatCancelBind(params);
    }

    /**
     * Backed by updatewechartpublic; its read counterpart below is wechartpublic.
     */
    @Override
    public q<BaseResult> updateWechatPublic(RequestBody params) {
        return c.a(CommonService.class).updatewechartpublic(params);
    }

    @Override
    public q<WeChartPublicRes> loadWechatPublic(Map<String, Object> params) {
        return c.a(CommonService.class).wechartpublic(params);
    }
}
