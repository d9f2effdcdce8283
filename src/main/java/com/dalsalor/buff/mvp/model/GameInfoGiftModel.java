/*
 * Provides gift claiming and gift listing for the GameInfoGift contract. Both methods send the
 * caller-built RequestBody to the matching CommonService call and return its q unchanged, and a()
 * clears local references after the base a().
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameInfoGiftContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.GameGiftListResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;
import okhttp3.RequestBody;

public class GameInfoGiftModel extends BaseModel implements GameInfoGiftContract.GameInfoGiftModelApi {
    Gson gson;
    Application application;

    public GameInfoGiftModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }

    /**
     * The body must already be encoded by the caller, since nothing here reads it.
     */
    @Override
    public q<GameGetGiftResult> getGift2(RequestBody requestBody) {
        return c.a(CommonService.class).getGift(requestBody);
    }

    @Override
    public q<GameGiftListResult> getGiftList2(RequestBody requestBody) {
        return c.a(CommonService.class).getGiftList(requestBody);
    }
}
