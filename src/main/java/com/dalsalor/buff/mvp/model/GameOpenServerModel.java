/*
 * Serves GameOpenServerContract with two independent forwarding calls, one for the rebate account
 * and one for the game's open type. Each passes the map to CommonService and returns its q.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.GameOpenServerContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class GameOpenServerModel extends BaseModel implements GameOpenServerContract.GameOpenServerModel {

    public GameOpenServerModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q<GetRebateAccountResult> getRebateAccount(Map<String, Object> params) {
        return c.a(CommonService.class).GetRebateAccount(params);
    }

    /**
     * The result is a BaseIntResult, and interpreting the integer is left to the caller.
     */
    @Override
    public q<BaseIntResult> getGameOpenType2(Map<String, Object> params) {
        return c.a(CommonService.class).getGameOpenType(params);
    }

}
