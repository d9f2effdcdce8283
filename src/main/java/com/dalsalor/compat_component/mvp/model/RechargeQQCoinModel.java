package com.dalsalor.compat_component.mvp.model;

import app.contract.OrderApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;
import com.jess.arms.integration.IRepositoryManager;

/**
 * The order interface is backed by virtual-goods endpoints: queryOrderList by selectPayChannel,
 * createOrder by createVirtualOrder, queryOrderDetail by getVirtualDiscount, cancelOrder by
 * virtualOrderPay, and queryOrderStatus by getOderInfo.
 */
public class RechargeQQCoinModel extends BaseModel implements OrderApi {

    public RechargeQQCoinModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Every order call made after this throws NullPointerException.
        mRepositoryManager = null;
    }


    @Override
    public final Observable queryOrderList(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(map);
    }

    @Override
    public final Observable<CreateOrderResult> createOrder(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createVirtualOrder(map);
    }

    @Override
    public final Observable queryOrderDetail(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVirtualDiscount(map);
    }

    @Override
    public final Observable cancelOrder(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).virtualOrderPay(map);
    }

    @Override
    public final Observable queryOrderStatus(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOderInfo(map);
    }
}
