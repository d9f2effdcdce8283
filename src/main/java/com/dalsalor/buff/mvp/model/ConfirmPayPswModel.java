/*
 * Sends a pay-password update: updatePayPsw2 forwards a caller-built RequestBody to
 * CommonService.updatePayPsw and returns the Observable without subscribing. The request runs only
 * when the caller subscribes.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ConfirmPayPswContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class ConfirmPayPswModel extends BaseModel implements ConfirmPayPswContract.Model {

    Gson gson;
    Application application;

    public ConfirmPayPswModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown, then drops the Gson and Application references held by the model.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResult> updatePayPsw2(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePayPsw(body);
    }
}
