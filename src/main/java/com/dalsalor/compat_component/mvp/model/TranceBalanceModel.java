/*
 * Data source for bank-code queries and submissions. Both methods ask the repository manager for
 * the CommonService Retrofit interface and return its Observable without subscribing. onDestroy
 * clears the repository manager, so either request made afterwards throws NullPointerException.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.contract.BankCodeApi;

public class TranceBalanceModel extends BaseModel implements BankCodeApi {
    public TranceBalanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    /**
     * Forwards to CommonService.getBankCode; the interface method name differs from the service
     * method it calls.
     */
    @Override
    public final Observable queryBankCode(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBankCode(params);
    }

    @Override
    public final Observable<WithdrawResult> submitBankCode(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitBankCode(body);
    }
}
