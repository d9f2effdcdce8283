package com.dalsalor.compat_component.mvp.model;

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
    public VipWebModel(k9.f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears a, after which queryCartList and queryCartCount throw NullPointerException.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }

    @Override
    public final oa.l_2 queryCartList(HashMap params) {
        return ((CommonService) a.a()).impBindSdk(params);
    }

    @Override
    public final oa.l_2 queryCartCount(HashMap params) {
        return ((CommonService) a.a()).getPopList(params);
    }

    /**
     * Does not read a, so unlike the other two methods it still works after onDestroy.
     */
    @Override
    public final oa.l_2 addToCart(HashMap params) {
        return UserInfoSyncCompat.syncUserInfo();
    }
}
