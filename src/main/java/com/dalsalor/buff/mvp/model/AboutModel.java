package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.AboutContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.BaseModel;

import okhttp3.RequestBody;

/**
 * Passes the request body straight to the service. No scheduler or error handling is added here;
 * the caller subscribes.
 */
public class AboutModel extends BaseModel implements AboutContract.AboutContractModel {
    public AboutModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<VersionResult> updateVersion(RequestBody requestBody) {
        return c.a(CommonService.class).updateversion(requestBody);
    }
}
