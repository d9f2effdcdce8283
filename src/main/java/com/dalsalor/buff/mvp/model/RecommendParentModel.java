/*
 * Feeds a parent recommend screen with three independent lookups: a block list, the default search
 * key and user info. Each passes the caller's map unchanged to CommonService and returns its q.
 * Nothing is held between calls, so no call here relies on another.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.RecommendContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BlockListResult;
import com.dalsalor.buff.mvp.model.entity.SearchDefaultKeyResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class RecommendParentModel extends BaseModel implements RecommendContract.RecommendParentModelContract {


    public RecommendParentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q<BlockListResult> getBlockList2(Map<String, Object> map) {

        return mRepositoryManager.a(CommonService.class).getBlockList(map);
    }

    @Override
    public q<SearchDefaultKeyResult> getSearchDefaultKey3(Map<String, Object> map) {
        // getSearchDefaultKey3 and SearchDownModel.getSearchDefaultKey4 share this same service
        // method.
        return mRepositoryManager.a(CommonService.class).getSearchDefaultKey(map);
    }

    @Override
    public q<UserInfoResult> getUserInfo8(Map<String, Object> map) {
        // This uses the same getUserInfo endpoint as RechargeBalanceModel.getUserInfo7.
        return mRepositoryManager.a(CommonService.class).getUserInfo(map);
    }

}
