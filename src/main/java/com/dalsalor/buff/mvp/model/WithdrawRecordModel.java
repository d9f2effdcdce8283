/*
 * Model for WithdrawRecordContract with a single data method, which forwards a RequestBody to
 * CommonService.getWithdrawRecord and returns the resulting q as is.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.WithdrawRecordContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.WithdrawRecordResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;
import okhttp3.RequestBody;

public class WithdrawRecordModel extends BaseModel implements WithdrawRecordContract.WithdrawRecordModel {

    Gson gson;

    Application application;

    public WithdrawRecordModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<WithdrawRecordResult> a(RequestBody body) {
        // The body is passed through unmodified, so callers must build it in the form the service
        // expects.
        return c.a(CommonService.class).getWithdrawRecord(body);
    }
}
