/*
 * Drives a search page with seven separate map-based lookups. These cover hot and suggested
 * entries, the default key, the game list, saved content and the rebate account. Each passes the
 * caller's map unchanged to a CommonService method obtained from the repository manager and
 * returns that q. The model keeps no state, so nothing here ties the default key or saved content
 * to later requests, and the caller supplies every parameter each time.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.SearchDownContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.SearchDefaultKeyResult;
import com.dalsalor.buff.mvp.model.entity.SearchForYouRecResult;
import com.dalsalor.buff.mvp.model.entity.SearchGameListResult;
import com.dalsalor.buff.mvp.model.entity.SearchNewDownChargeResult;
import com.dalsalor.buff.mvp.model.entity.SearchNewHotResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class SearchDownModel extends BaseModel implements SearchDownContract.SearchDownModelContract {

    public SearchDownModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q<SearchNewHotResult> getSearchNewHot2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getSearchNewHot(map);
    }

    @Override
    public q<SearchForYouRecResult> getSearchForYouRec2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getSearchForYouRec(map);
    }

    @Override
    public q<SearchDefaultKeyResult> getSearchDefaultKey4(Map<String, Object> map) {
        // This shares getSearchDefaultKey with RecommendParentModel.getSearchDefaultKey3.
        return mRepositoryManager.a(CommonService.class).getSearchDefaultKey(map);

    }

    @Override
    public q<SearchNewDownChargeResult> getSearchNewDownCharge2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getSearchNewDownCharge(map);
    }

    @Override
    public q<SearchGameListResult> getSearchGameList2(Map<String, Object> map) {
        // Any search terms must travel in the map, because the method takes nothing else.
        return mRepositoryManager.a(CommonService.class).getSearchGameList(map);
    }

    @Override
    public q<BaseIntResult> getSearchSaveContent2(Map<String, Object> map) {
        // This returns a BaseIntResult, while each of the other six methods here has its own
        // result type.
        return mRepositoryManager.a(CommonService.class).getSearchSaveContent(map);
    }

    @Override
    public q<GetRebateAccountResult> getRebateAccount(Map<String, Object> map) {
        // This uses the same GetRebateAccount endpoint as RechargeModel.getRebateAccount.
        return mRepositoryManager.a(CommonService.class).GetRebateAccount(map);
    }


}
