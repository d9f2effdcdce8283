/*
 * Gives the game-download contract one request: deleteMyGame2 sends a caller-built RequestBody to
 * CommonService.deleteMyGame and returns the result as is. a() calls super.a() and then clears
 * gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MyGameDownloadContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import okhttp3.RequestBody;

public class MyGameDownloadModel extends BaseModel implements MyGameDownloadContract.MyGameDownloadModel {
    Gson gson;
    Application application;

    public MyGameDownloadModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<BaseResult> deleteMyGame2(RequestBody body) {
        // This is the same endpoint as MyGameRechargeModel.deleteMyGame3, so both callers must
        // build the body in the same format.
        return c.a(CommonService.class).deleteMyGame(body);
    }
}
