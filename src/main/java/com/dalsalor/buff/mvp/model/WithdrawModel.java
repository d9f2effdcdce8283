/*
 * Implements WithdrawContract's model by sending each request to CommonService, obtained through
 * c.a on every call, and returning that call's q unchanged. The two Map methods pass their
 * parameter map straight through, and the RequestBody method forwards a prepared body. None of the
 * methods transform or cache results, and a() chains to the base a() before dropping its own
 * references.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.WithdrawContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BindBankListBean;
import com.dalsalor.buff.mvp.model.entity.KTXR;
import com.dalsalor.buff.mvp.model.entity.WithdrawResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;
import okhttp3.RequestBody;

public class WithdrawModel extends BaseModel implements WithdrawContract.WithdrawModel {

    Gson gson;

    Application application;

    public WithdrawModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<BindBankListBean> a(Map<String, Object> map) {
        // c.a is called on each invocation, so no service instance is kept in this class between
        // requests.
        return c.a(CommonService.class).getappuserbindbankcardlist(map);
    }

    @Override
    public q<KTXR> b(Map<String, Object> map) {
        return c.a(CommonService.class).ktx(map);
    }

    @Override
    public q<WithdrawResult> a(RequestBody body) {
        return c.a(CommonService.class).withdrawBank(body);
    }
}
