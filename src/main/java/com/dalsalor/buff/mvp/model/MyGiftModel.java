/*
 * Implements GiftContract2's model with one request: getMyGift2 forwards the caller's map to
 * CommonService.getMyGift through c.a(CommonService.class) and returns the result unchanged. a()
 * runs super.a() first, then nulls gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GiftContract2;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.MyGiftListResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class MyGiftModel extends BaseModel implements GiftContract2.MyGiftModel {
    Gson gson;
    Application application;

    public MyGiftModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<MyGiftListResult> getMyGift2(Map<String, Object> map) {
        // A null or empty map is not checked here and reaches CommonService as given.
        return c.a(CommonService.class).getMyGift(map);
    }
}
