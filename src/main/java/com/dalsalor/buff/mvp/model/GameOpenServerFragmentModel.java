/*
 * Serves GameOpenServerContract2 with a single forwarding call to CommonService.getGameOpenServer,
 * returning the service's q as it is.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.GameOpenServerContract2;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GameOpenServerResult;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class GameOpenServerFragmentModel extends BaseModel implements GameOpenServerContract2.GameOpenServerFragmentModel {

    /**
     * This class holds no fields, so unlike most sibling models it has no a() override to clear
     * them.
     */
    public GameOpenServerFragmentModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q<GameOpenServerResult> getGameOpenServer2(Map<String, Object> params) {
        return c.a(CommonService.class).getGameOpenServer(params);
    }

}
