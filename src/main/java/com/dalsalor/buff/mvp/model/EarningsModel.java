/*
 * Checks promoter status: validatePromoter sends the caller's map to
 * CommonService.validatepromoter and returns the BaseDataResult Observable unsubscribed. Threading
 * and error handling are left to the subscriber.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.EarningsContract2;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class EarningsModel extends BaseModel implements EarningsContract2.Model {

    Gson gson;
    Application application;

    public EarningsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown and then clears the Gson and Application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseDataResult> validatePromoter(Map<String, Object> userMap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).validatepromoter(userMap);
    }
}
