/*
 * Supports a VIP web page with three map-based queries: user info, a pop-up list typed
 * FanUserListResult, and an impBindSdk call. Each forwards its map to CommonService through c.a
 * and returns that call's result. None of them reads the gson or application fields, which a()
 * clears after the superclass's a() has run.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.VipWebModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.FanUserListResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class VipWebModel extends BaseModel implements VipWebModelContract.Model {

    Gson gson;
    Application application;

    public VipWebModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<UserInfoResult> getUserInfo(Map<String, Object> map) {
        return c.a(CommonService.class).getUserInfo(map);
    }

    @Override
    public io.reactivex.q<FanUserListResult> getPopList(Map<String, Object> map) {
        return c.a(CommonService.class).getPopList(map);
    }

    @Override
    public io.reactivex.q<BaseResult> impBindSdk(Map<String, Object> map) {
        return c.a(CommonService.class).impBindSdk(map);
    }
}
