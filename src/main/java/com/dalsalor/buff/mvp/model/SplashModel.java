/*
 * Gathers the startup requests: one posts a RequestBody to initialise the user's games, and four
 * others load the open-screen news, block list, top recommendations and recommendation cards from
 * query maps. Each method calls c.a(CommonService.class) afresh and returns that call's result.
 * The calls are independent of one another and of the gson and application fields, which a()
 * clears.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.SplashModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BlockListResult;
import com.dalsalor.buff.mvp.model.entity.InitMyGameResult;
import com.dalsalor.buff.mvp.model.entity.MainNewsPopupResult;
import com.dalsalor.buff.mvp.model.entity.RecomTopResult;
import com.dalsalor.buff.mvp.model.entity.RecommendListResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class SplashModel extends BaseModel implements SplashModelContract.Model {
    Gson gson;
    Application application;

    public SplashModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<InitMyGameResult> initMyGame(RequestBody body) {
        return c.a(CommonService.class).initMyGame(body);
    }

    @Override
    public io.reactivex.q<MainNewsPopupResult> getOpenScreenNews(Map<String, Object> map) {
        return c.a(CommonService.class).getOpenScreenNews(map);
    }

    @Override
    public io.reactivex.q<BlockListResult> getBlockList(Map<String, Object> map) {
        return c.a(CommonService.class).getBlockList(map);
    }

    @Override
    public io.reactivex.q<RecomTopResult> getRecomTop(Map<String, Object> map) {
        return c.a(CommonService.class).getRecomTop(map);
    }

    @Override
    public io.reactivex.q<RecommendListResult> getRecomCard(Map<String, Object> map) {
        return c.a(CommonService.class).getRecomCard(map);
    }
}
