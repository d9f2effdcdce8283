/*
 * Two thin calls on the shared CommonService. Each returns the Retrofit Observable without
 * subscribing, so the caller picks threads and handles errors. The confirmation keeps its
 * AccountCancelResult type, while the check is passed back as a raw Observable.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.AccountCancelResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.AccountCancelModel;
import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * Account cancellation requests: the code check (query) and the confirmation (signed body).
 */
public class AccountCancelActivityModel extends BaseModel implements AccountCancelModel {

    public AccountCancelActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AccountCancelResult> postAccountCancelConfirm(RequestBody body) {
        // The body is sent as given, so any signing or JSON encoding must already be done.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).postAccountCancelConfirm(body);
    }

    @Override
    public Observable cancelAccountCheck(HashMap queryMap) {
        // Each entry of the raw HashMap becomes a query parameter of the cancelAccountCheck GET.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelAccountCheck(queryMap);
    }
}
