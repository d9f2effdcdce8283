/*
 * Backs the gift detail contract. It fetches a gift's details and the sub-account list from maps
 * of parameters, and claims a gift from a prebuilt RequestBody. Each is a single CommonService
 * call whose q is returned unchanged, and since the methods share no state, the caller decides
 * their order.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GiftDetailContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.GameSubAccountListResult;
import com.dalsalor.buff.mvp.model.entity.GiftDetailResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;
import okhttp3.RequestBody;

import retrofit2.http.Body;

public class GetGiftDetailModel extends BaseModel implements GiftDetailContract.GetGiftDetailModel {
    Gson gson;
    Application application;

    public GetGiftDetailModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q<GiftDetailResult> getGiftDetail2(@Body Map<String, Object> params) {
        return c.a(CommonService.class).getGiftDetail(params);
    }

    /**
     * Uses the same getGift service call as GameInfoGiftModel.getGift2 and GiftModel.getGift4.
     */
    @Override
    public q<GameGetGiftResult> getGift3(RequestBody requestBody) {
        return c.a(CommonService.class).getGift(requestBody);
    }

    @Override
    public q<GameSubAccountListResult> getSubAccountList2(Map<String, Object> params) {
        return c.a(CommonService.class).getSubAccountList(params);
    }

    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }
}
