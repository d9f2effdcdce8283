package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.AccountRecordContract;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

/**
 * Holds no request methods. Only the base behaviour and reference clearing apply.
 */
public class AccountRecordModel extends BaseModel implements AccountRecordContract.AccountRecordContractModel {
    Application application;
    Gson gson;

    public AccountRecordModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

}
