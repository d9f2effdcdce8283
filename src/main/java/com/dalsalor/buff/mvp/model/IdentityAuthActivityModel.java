/*
 * Supplies the identity-authentication contract with five server requests. Each one asks c.a for a
 * CommonService instance and returns that service call's result unchanged. Callers pass either a
 * parameter map or a RequestBody they have already built, and nothing here reads, checks or alters
 * it, so null or empty input reaches CommonService as given. The a() override runs the superclass
 * step first and then drops the gson and application references.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.IdentityAuthContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.buff.mvp.model.entity.BindBankListBean;
import com.dalsalor.buff.mvp.model.entity.GetVerifyCodeResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.model.entity.UserwaterCodecheckResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class IdentityAuthActivityModel extends BaseModel implements IdentityAuthContract.IdentityAuthModel {
    Gson gson;
    Application application;

    public IdentityAuthActivityModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<BankAgreementsResult> getBankAgreements3(Map<String, Object> map) {
        return c.a(CommonService.class).getBankAgreements(map);
    }

    @Override
    public io.reactivex.q<UserwaterCodecheckResult> userwaterCodecheck2(RequestBody body) {
        return c.a(CommonService.class).userwaterCodecheck(body);
    }

    @Override
    public io.reactivex.q<GetVerifyCodeResult> userwaterMsg2(RequestBody body) {
        return c.a(CommonService.class).userwaterMsg(body);
    }

    @Override
    public io.reactivex.q<UserInfoResult> getUserInfo6(Map<String, Object> map) {
        return c.a(CommonService.class).getUserInfo(map);
    }

    @Override
    public io.reactivex.q<BindBankListBean> getBindBankList(Map<String, Object> map) {
        // Here the interface name and the service name differ: getBindBankList maps to
        // getappuserbindbankcardlist, so a search for one name will not turn up the other.
        return c.a(CommonService.class).getappuserbindbankcardlist(map);
    }
}
