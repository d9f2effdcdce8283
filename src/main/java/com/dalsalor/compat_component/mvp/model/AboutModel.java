/*
 * Model whose only request hands a version-update request body to the Retrofit CommonService
 * obtained from the repository manager.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.VersionModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.VersionResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public class AboutModel extends BaseModel implements VersionModel {
    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VersionResult> updateversion(RequestBody requestBody) {
        // Returns the service's Observable unchanged; no caching, mapping or thread switching is
        // done here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateversion(requestBody);
    }
}
