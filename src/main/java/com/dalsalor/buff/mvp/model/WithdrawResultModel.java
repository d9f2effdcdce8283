/*
 * Model for WithdrawResultContract with no data methods; its a() override calls the base a() and
 * then nulls the gson and application fields.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.WithdrawResultContract;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class WithdrawResultModel extends BaseModel implements WithdrawResultContract.WithdrawResultModel {

    Gson gson;

    Application application;

    public WithdrawResultModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
