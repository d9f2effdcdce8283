/*
 * Supplies open-server listings for the OpenServerModel contract. Its one call passes the caller's
 * HashMap straight to CommonService and returns the untyped Observable. The only state is the
 * inherited repository manager.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.OpenServerModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class GameOpenServerFragmentModel extends BaseModel implements OpenServerModel {
    public GameOpenServerFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The open-server request maps to getGameOpenServer. There is no onDestroy override in this class.
     */
    @Override
    public final Observable requestOpenServers(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameOpenServer(params);
    }
}
