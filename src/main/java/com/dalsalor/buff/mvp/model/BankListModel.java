package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.BankListContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BindBankListBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

/**
 * Lists bound bank cards and unbinds one. Both take a param map and return the service observable
 * without transformation.
 */
public class BankListModel extends BaseModel implements BankListContract.BankListContractModel {
    Application application;
    Gson gson;

    public BankListModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<BindBankListBean> getBankCardList(Map<String, Object> params) {
        return c.a(CommonService.class).getappuserbindbankcardlist(params);
    }

    @Override
    public io.reactivex.q<BaseResult> unbindBankCard(Map<String, Object> params) {
        return c.a(CommonService.class).appuserunbindbankcard(params);
    }
}
