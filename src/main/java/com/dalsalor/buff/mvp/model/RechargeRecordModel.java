/*
 * Backs a recharge record screen with an order list and two account-related calls. Each hands the
 * caller's map to CommonService and returns the q. It stores no state and has no onDestroy
 * override.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.RechargeRecordContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.RechargeRecordResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class RechargeRecordModel extends BaseModel implements RechargeRecordContract.RechargeRecordModelContract {

    public RechargeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q<RechargeRecordResult> getOrderList2(Map<String, Object> map) {
        // This reads from getOrderList and yields RechargeRecordResult. It is distinct from
        // RechargeModel.getRechargeRecord2, which uses another endpoint and result type.
        return mRepositoryManager.a(CommonService.class).getOrderList(map);
    }

    @Override
    public q<BaseResult> addTencentInfo(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).tencentAddInfo(map);
    }

    @Override
    public q<BaseIntResult> getTencentOrderAccount3(Map<String, Object> map) {
        // This reaches the same service endpoint as the matching RechargeModel method, and both
        // return BaseIntResult.
        return mRepositoryManager.a(CommonService.class).getTencentOrderAccount(map);
    }
}
