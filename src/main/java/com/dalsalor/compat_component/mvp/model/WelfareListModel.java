/*
 * Wraps the welfare endpoint: the raw map becomes the query string, and the Observable is returned
 * unsubscribed and untyped, although the service declares GameWelfareResult for it.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.WelfareModel;
import io.reactivex.Observable;

/**
 * One game's welfare activities, for the welfare list screen (built by MiscModelFactory case 10).
 */
public class WelfareListModel extends BaseModel implements WelfareModel {

    public WelfareListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestWelfareList(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).welfare(map);
    }
}
