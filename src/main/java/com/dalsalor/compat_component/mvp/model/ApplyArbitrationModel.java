/*
 * Supplies the arbitration form's three requests: reason options, the application itself and
 * evidence upload. Each asks the repository manager for CommonService and returns its observable.
 * The model enforces no order among the calls and keeps no state between them.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import app.contract.ArbitrationApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.ApplyArbitrationResult;
import com.dalsalor.compat_component.mvp.model.entity.StringListResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Arbitration reasons, submission and evidence upload. The submission and the upload take a
 * prebuilt RequestBody; reasons take a param map.
 */
public class ApplyArbitrationModel extends BaseModel implements ArbitrationApi {
    Application application;
    Gson gson;

    public ApplyArbitrationModel(com.jess.arms.integration.IRepositoryManager appComponent) {
        super(appComponent);
    }

    /**
     * The base teardown runs first, then the Application and Gson references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * This only fetches the reason choices via getReason and returns a StringListResult; the form
     * itself is submitted through applyArbitration.
     */
    @Override
    public io.reactivex.Observable<StringListResult> submitArbitrationForm(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getReason(params);
    }

    /**
     * The body is sent exactly as the caller built it, including its media type.
     */
    @Override
    public io.reactivex.Observable<ApplyArbitrationResult> applyArbitration(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).applyArbitration(body);
    }

    /**
     * Same multipart upload call as the sell flow.
     */
    @Override
    public io.reactivex.Observable<UploadResult> uploadArbitrationEvidence(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileMulti(body);
    }
}
