package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ApplyArbitrationContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ApplyArbitrationResult;
import com.dalsalor.buff.mvp.model.entity.StringListResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Arbitration reasons, submission and evidence upload. The submission and the upload take a
 * prebuilt RequestBody; reasons take a param map.
 */
public class ApplyArbitrationModel extends BaseModel implements ApplyArbitrationContract.ApplyArbitrationContractModel {
    Application application;
    Gson gson;

    public ApplyArbitrationModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<StringListResult> getReasons(Map<String, Object> params) {
        return c.a(CommonService.class).getReason(params);
    }

    @Override
    public io.reactivex.q<ApplyArbitrationResult> applyArbitration2(RequestBody body) {
        return c.a(CommonService.class).applyArbitration(body);
    }

    /**
     * Same multipart upload call as the sell flow.
     */
    @Override
    public io.reactivex.q<UploadResult> uploadFile(RequestBody body) {
        return c.a(CommonService.class).uploadFileMulti(body);
    }
}
