/*
 * Supplies a role market screen with a sale list and a category list. Each is fetched by passing
 * the caller's map to CommonService and returning its q.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RoleMarketContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ClassifyCategoryResult;
import com.dalsalor.buff.mvp.model.entity.RoleSaleListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class RoleMarketModel extends BaseModel implements RoleMarketContract.RoleMarketModelContract {

    Gson gson;
    Application application;


    public RoleMarketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q<RoleSaleListResult> getRoleSaleList2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getRoleSaleList(map);

    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then nulls the Gson and Application references.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<ClassifyCategoryResult> getClassifyCategory(Map<String, Object> map) {
        // The service method is getclassifyGameCategorie, whose name does not match this method's
        // name.
        return mRepositoryManager.a(CommonService.class).getclassifyGameCategorie(map);

    }
}
