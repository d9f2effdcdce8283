/*
 * Supplies the bind-bank-card presenter with network calls: the bank list, the bind request, the
 * latest bound card, a card check and bank agreements. Each method fetches the CommonService
 * Retrofit interface from the repository manager inherited from BaseModel. It returns that call's
 * Observable without subscribing, so threading, subscription and error handling fall to the
 * caller. No state is kept between calls.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import app.contract.BindBankModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.AppLatestBindResult;
import com.dalsalor.compat_component.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.compat_component.mvp.model.entity.BankListBean;
import com.dalsalor.compat_component.mvp.model.entity.BindBankBean;
import com.dalsalor.compat_component.mvp.model.entity.CheckBankResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Model for the bind-bank-card screen. Each method passes its argument unchanged to the matching
 * CommonService call and returns that Observable.
 */
public class BindBankActModel extends BaseModel implements BindBankModel {

    Gson gson;
    Application application;

    /**
     * The repository manager is held by BaseModel as mRepositoryManager, and every method here
     * reaches the service only through it.
     */
    public BindBankActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<BankListBean> getBankList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getbankcardrouterlist(params);
    }

    @Override
    public Observable<BindBankBean> appuserbindbankcard(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appuserbindbankcard(params);
    }

    @Override
    public Observable<AppLatestBindResult> getAppLatestBind(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLatestBind(params);
    }

    @Override
    public Observable<CheckBankResult> checkBank(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkBank(params);
    }

    @Override
    public Observable<BankAgreementsResult> getBankAgreements(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBankAgreements(params);
    }
}
