package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.ProfileModel;
import io.reactivex.Observable;

/**
 * A listed account's detail and its purchase: buyer tips, pay config, order, pay, real-name check
 * (built by AccountModelFactory for BuyAccountPresenter).
 */
public class BuyAccountModel extends BaseModel implements ProfileModel {

    public BuyAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private CommonService service() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class);
    }

    /** 买号须知 */
    @Override
    public Observable queryProfile(HashMap queryMap) {
        return service().getRoleTradeExplain(queryMap);
    }

    /** 支付方式配置 */
    @Override
    public Observable queryAddress(HashMap queryMap) {
        return service().selectPayChannel(queryMap);
    }

    /** 创建订单 */
    @Override
    public Observable queryBindInfo(HashMap queryMap) {
        return service().getTransactionOrder(queryMap);
    }

    /** 订单支付 */
    @Override
    public Observable queryProfileStatus(HashMap queryMap) {
        return service().tradePayOrder(queryMap);
    }

    /** 实名认证 */
    @Override
    public Observable queryHistory(HashMap queryMap) {
        return service().verifiedName(queryMap);
    }

    /** 账号详情 */
    @Override
    public Observable queryProfileDetail(HashMap queryMap) {
        return service().getTransactionDetails(queryMap);
    }
}
