/*
 * Lists the user's bound bank cards and unbinds one, and each call obtains CommonService from the
 * repository manager. The list is not refreshed after an unbind; the caller must call
 * requestBankList again to see the change.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

/**
 * Lists bound bank cards and unbinds one. Both take a param map and return the service observable
 * without transformation.
 */
public class BankListModel extends BaseModel {
    Application application;
    Gson gson;

    public BankListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base teardown runs first, then the Application and Gson references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    public Observable<BindBankListBean> requestBankList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getappuserbindbankcardlist(params);
    }

    /**
     * Params go to appuserunbindbankcard as they are. Only a BaseResult comes back, with no
     * updated list.
     */
    public Observable<BaseResult> requestUnbind(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appuserunbindbankcard(params);
    }
}
