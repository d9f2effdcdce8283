/*
 * Groups withdrawal requests. withdrawBank posts a RequestBody, while getWithdrawCheck and
 * getWithdrawRule send params maps to CommonService.getappuserbindbankcardlist and ktx, whose
 * names differ from the interface methods. All three obtain CommonService from the repository
 * manager on each call.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * The interface is fully qualified because app.contract.WithdrawModel shares this class's simple
 * name.
 */
public class WithdrawModel extends BaseModel implements app.contract.WithdrawModel {
    public WithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable<WithdrawResult> withdrawBank(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).withdrawBank(params);
    }

    @Override
    public final Observable getWithdrawCheck(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getappuserbindbankcardlist(params);
    }

    @Override
    public final Observable getWithdrawRule(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).ktx(params);
    }

    /**
     * Clears mRepositoryManager, so any of the three requests made later throws
     * NullPointerException.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
