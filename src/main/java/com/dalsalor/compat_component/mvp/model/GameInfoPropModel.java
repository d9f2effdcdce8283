/*
 * Implements GiftModel with a single gift-list request and an onDestroy that nulls the repository
 * manager, after which queryGiftList throws NullPointerException.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.GiftModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class GameInfoPropModel extends BaseModel implements GiftModel {
    public GameInfoPropModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    @Override
    public final Observable queryGiftList(HashMap params) {
        // Gift lists are served by the getMarketHomeList endpoint, with params unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMarketHomeList(params);
    }
}
