/*
 * Backs GiftContract with gift claiming and gift listing, both sent through CommonService as
 * caller-built RequestBody objects. a() clears gson and application after the base a().
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GiftContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.GameGiftListResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;
import okhttp3.RequestBody;

public class GiftModel extends BaseModel implements GiftContract.GiftModel {
    Gson gson;
    Application application;

    public GiftModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }

    @Override
    public q<GameGetGiftResult> getGift4(RequestBody requestBody) {
        return c.a(CommonService.class).getGift(requestBody);
    }

    /**
     * Forwards to the same getGiftList call as GameInfoGiftModel.getGiftList2, so both contracts
     * receive a GameGiftListResult.
     */
    @Override
    public q<GameGiftListResult> getGiftList3(RequestBody requestBody) {
        return c.a(CommonService.class).getGiftList(requestBody);
    }

}
