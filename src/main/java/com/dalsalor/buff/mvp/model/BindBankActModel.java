package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.BindBankActContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.AppLatestBindResult;
import com.dalsalor.buff.mvp.model.entity.BankAgreementsResult;
import com.dalsalor.buff.mvp.model.entity.BankListBean;
import com.dalsalor.buff.mvp.model.entity.BindBankBean;
import com.dalsalor.buff.mvp.model.entity.CheckBankResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Model for the bind-bank-card screen. Each method passes its argument unchanged to the matching
 * CommonService call and returns that Observable.
 */
public class BindBankActModel extends BaseModel implements BindBankActContract.Model {

    Gson gson;
    Application application;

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
    public Observable<BankListBean> getBankCardList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getbankcardrouterlist(params);
    }

    @Override
    public Observable<BindBankBean> bindBankCard(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appuserbindbankcard(params);
    }

    @Override
    public Observable<AppLatestBindResult> getLatestBind2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLatestBind(params);
    }

    @Override
    public Observable<CheckBankResult> checkBank2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkBank(params);
    }

    @Override
    public Observable<BankAgreementsResult> getBankAgreements2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBankAgreements(params);
    }
}
