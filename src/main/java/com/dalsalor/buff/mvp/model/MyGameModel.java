/*
 * Fetches default search keys for the my-game contract by forwarding the caller's map to
 * CommonService.getSearchDefaultKey through c.a(CommonService.class) and returning the result
 * unchanged. a() runs super.a() before clearing gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MyGameContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.SearchDefaultKeyResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class MyGameModel extends BaseModel implements MyGameContract.MyGameModel {
    Gson gson;
    Application application;

    public MyGameModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public io.reactivex.q<SearchDefaultKeyResult> getSearchDefaultKey2(Map<String, Object> map) {
        // The lookup through c.a runs on every call; nothing is cached in this class.
        return c.a(CommonService.class).getSearchDefaultKey(map);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
