/*
 * Posts a RequestBody to CommonService.getWithdrawRecord through the repository manager and
 * returns Observable<WithdrawRecordResult> unsubscribed.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawRecordResult;
import com.jess.arms.mvp.BaseModel;

import okhttp3.RequestBody;

/**
 * Fully qualified because app.contract.WithdrawRecordModel shares this class's simple name.
 */
public class WithdrawRecordModel extends BaseModel implements app.contract.WithdrawRecordModel {
    public WithdrawRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable<WithdrawRecordResult> getWithdrawRecord(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWithdrawRecord(params);
    }

    /**
     * After this, getWithdrawRecord throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
