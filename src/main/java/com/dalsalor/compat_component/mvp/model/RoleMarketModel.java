/*
 * Fetches a role sale list and game categories for a presenter, returning each CommonService call
 * as an unsubscribed Observable with no threading added.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RoleMarketContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.ClassifyCategoryResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;
import com.jess.arms.integration.IRepositoryManager;

public class RoleMarketModel extends BaseModel implements RoleMarketContractModel {

    public RoleMarketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Releases the repository manager, so any later call would dereference null.
        mRepositoryManager = null;
    }

    @Override
    public final Observable getRoleSaleList(HashMap map) {
        // Only getclassifyGameCategorie returns a
        // typed ClassifyCategoryResult.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRoleSaleList(map);
    }

    @Override
    public final Observable<ClassifyCategoryResult> getclassifyGameCategorie(Map<String, Object> map) {
        // Takes Map<String, Object> rather than HashMap, so any Map works, whereas getRoleSaleList
        // still requires a HashMap.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getclassifyGameCategorie(map);
    }
}
