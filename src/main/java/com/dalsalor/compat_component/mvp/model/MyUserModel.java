/*
 * Supplies user-count data for UserAmountApi through two CommonService calls: queryUserAmount goes
 * to extendappuser, and extenduseramount goes to the endpoint of the same name. Both fetch the
 * service from the repository manager on each call. onDestroy nulls that manager, so it must come
 * after both.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.UserAmountApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.GetUserNumResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class MyUserModel extends BaseModel implements UserAmountApi {

    public MyUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Served by extendappuser, whose name differs from this method's.
     */
    @Override
    public Observable queryUserAmount(HashMap params) {
        // Takes a raw HashMap and returns an untyped Observable.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).extendappuser(params);
    }

    @Override
    public Observable<GetUserNumResult> extenduseramount(Map<String,Object> params) {
        // Unlike queryUserAmount, this accepts any Map and returns a typed Observable of
        // GetUserNumResult.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).extenduseramount(params);
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
