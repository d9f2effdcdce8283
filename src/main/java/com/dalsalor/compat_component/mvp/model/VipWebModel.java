package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.CartModel;

/**
 * Two methods go through CommonService; addToCart ignores params and uses UserInfoSyncCompat
 * instead.
 */
public class VipWebModel extends BaseModel implements CartModel {
    public VipWebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears a, after which queryCartList and queryCartCount throw NullPointerException.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    @Override
    public final Observable queryCartList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).impBindSdk(params);
    }

    @Override
    public final Observable queryCartCount(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPopList(params);
    }

    /**
     * Does not read a, so unlike the other two methods it still works after onDestroy.
     */
    @Override
    public final Observable addToCart(HashMap params) {
        return UserInfoSyncCompat.syncUserInfo();
    }
}
