package com.dalsalor.compat_component.mvp.model;

import app.contract.ClassifyCategoryModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.ClassifyCategoryResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;
import repository.ApiClient;

public class RoleMarketModel extends BaseModel implements ClassifyCategoryModel {

    public RoleMarketModel(ApiClient repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Calls made after this throw NullPointerException.
        mRepositoryManager = null;
    }

    @Override
    public final Observable queryCategoryList(HashMap map) {
        // queryCategoryList is served by getRoleSaleList; only getclassifyGameCategorie returns a
        // typed ClassifyCategoryResult.
        return ((CommonService) mRepositoryManager.getService()).getRoleSaleList(map);
    }

    @Override
    public final Observable<ClassifyCategoryResult> getclassifyGameCategorie(Map<String, Object> map) {
        return ((CommonService) mRepositoryManager.getService()).getclassifyGameCategorie(map);
    }
}
