package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.AccountSellContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.FanInfoResult;
import com.dalsalor.buff.mvp.model.entity.GetConsumeNumResult;
import com.dalsalor.buff.mvp.model.entity.SellAccountResult;
import com.dalsalor.buff.mvp.model.entity.UploadResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Sell-flow requests: code, fan info, consume count, sell submission and file upload. Each
 * forwards its argument unchanged and returns the service observable.
 */
public class AccountSellModel extends BaseModel implements AccountSellContract.AccountSellContractModel {
    Application application;
    Gson gson;

    public AccountSellModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<BaseResult> getSellCode(Map<String, Object> params) {
        return c.a(CommonService.class).sellGetCode(params);
    }

    @Override
    public io.reactivex.q<FanInfoResult> getFanInfo2(Map<String, Object> params) {
        return c.a(CommonService.class).getFanInfo(params);
    }

    @Override
    public io.reactivex.q<GetConsumeNumResult> getConsumeNum2(Map<String, Object> params) {
        return c.a(CommonService.class).getConsumeNum(params);
    }

    @Override
    public io.reactivex.q<SellAccountResult> sellAccount2(RequestBody body) {
        return c.a(CommonService.class).sellAccount(body);
    }

    /**
     * Expects a multipart body, since it goes to uploadFileMulti.
     */
    @Override
    public io.reactivex.q<UploadResult> uploadFile(RequestBody body) {
        return c.a(CommonService.class).uploadFileMulti(body);
    }
}
