/*
 * Serves the my-game recharge contract with three requests forwarded to CommonService through
 * c.a(CommonService.class). getMyGame2 takes a map, while getGift5 and deleteMyGame3 take
 * RequestBody values built by the caller. Results come back unchanged, and no state is kept
 * between calls. a() calls super.a() before clearing gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MyGameRechargeContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.MyGameResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class MyGameRechargeModel extends BaseModel implements MyGameRechargeContract.MyGameRechargeModel {
    Gson gson;
    Application application;

    public MyGameRechargeModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<MyGameResult> getMyGame2(Map<String, Object> map) {
        return c.a(CommonService.class).getMyGame(map);
    }

    @Override
    public io.reactivex.q<GameGetGiftResult> getGift5(RequestBody body) {
        // The caller must build the body; this method neither encodes nor inspects it.
        return c.a(CommonService.class).getGift(body);
    }

    @Override
    public io.reactivex.q<BaseResult> deleteMyGame3(RequestBody body) {
        return c.a(CommonService.class).deleteMyGame(body);
    }
}
