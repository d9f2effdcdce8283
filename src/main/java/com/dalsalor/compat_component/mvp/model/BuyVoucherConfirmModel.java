package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.StoreModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

/**
 * Each StoreModel method name differs from the CommonService endpoint it forwards to, so go by the
 * call, not the name.
 */
public class BuyVoucherConfirmModel extends BaseModel implements StoreModel {
    public BuyVoucherConfirmModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable queryStoreInfo(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).couponOrderPay(params);
    }

    @Override
    public final Observable queryFollowers(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createCouponOrder(params);
    }

    @Override
    public final Observable queryFavorites(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(params);
    }

    @Override
    public final Observable queryWithdrawals(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).buyCouponDetail(params);
    }

    @Override
    public final Observable queryShareInfo(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).couponOrderInfo(params);
    }

    @Override
    public final Observable queryPromotion(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelCouponOrder(params);
    }

    /**
     * Any query made after this dereferences null and throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
