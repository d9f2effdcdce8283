/*
 * Covers two bank-code requests: getBankCode queries with a map, and submitBankCode posts a
 * RequestBody whose result is typed WithdrawResult. Both forward to CommonService via c.a without
 * touching the gson or application fields, which a() sets to null after the superclass's a().
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.TranceBalanceModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GetBankCodeResult;
import com.dalsalor.buff.mvp.model.entity.WithdrawResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class TranceBalanceModel extends BaseModel implements TranceBalanceModelContract.Model {
    Gson gson;
    Application application;

    public TranceBalanceModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<GetBankCodeResult> getBankCode(Map<String, Object> map) {
        return c.a(CommonService.class).getBankCode(map);
    }

    @Override
    public io.reactivex.q<WithdrawResult> submitBankCode(RequestBody requestBody) {
        return c.a(CommonService.class).submitBankCode(requestBody);
    }
}
