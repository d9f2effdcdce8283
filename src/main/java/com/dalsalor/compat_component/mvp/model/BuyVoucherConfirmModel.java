package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.StoreModel;

import k9.f_2;

import oa.l_2;

/**
 * Each StoreModel method name differs from the CommonService endpoint it forwards to, so go by the
 * call, not the name.
 */
public class BuyVoucherConfirmModel extends BaseModel implements StoreModel {
    public BuyVoucherConfirmModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final l_2 queryStoreInfo(HashMap params) {
        return((CommonService) a.a()).couponOrderPay(params);
    }

    @Override
    public final l_2 queryFollowers(HashMap params) {
        return((CommonService) a.a()).createCouponOrder(params);
    }

    @Override
    public final l_2 queryFavorites(HashMap params) {
        return((CommonService) a.a()).selectPayChannel(params);
    }

    @Override
    public final l_2 queryWithdrawals(HashMap params) {
        return((CommonService) a.a()).buyCouponDetail(params);
    }

    @Override
    public final l_2 queryShareInfo(HashMap params) {
        return((CommonService) a.a()).couponOrderInfo(params);
    }

    @Override
    public final l_2 queryPromotion(HashMap params) {
        return((CommonService) a.a()).cancelCouponOrder(params);
    }

    /**
     * Any query made after this dereferences null and throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }
}
