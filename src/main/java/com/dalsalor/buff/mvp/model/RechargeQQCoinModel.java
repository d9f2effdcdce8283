/*
 * Covers the virtual-currency order flow: fetching a discount, creating a virtual order, reading
 * order info, choosing a payment channel and paying. Each method forwards its map to a
 * CommonService method obtained from the repository manager and returns the resulting q untouched.
 * Nothing inside the class links the steps, so the caller decides their order and copies any
 * values from one response into the next request's map. onDestroy clears the Gson and Application
 * fields after the base teardown.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RechargeQQCoinContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.DiscountResult;
import com.dalsalor.buff.mvp.model.entity.OrderInfoResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class RechargeQQCoinModel extends BaseModel implements RechargeQQCoinContract.RechargeQQCoinModelContract {
    Gson gson;
    Application application;

    public RechargeQQCoinModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<DiscountResult> getVirtualDiscount2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getVirtualDiscount(map);

    }

    @Override
    public q<OrderPayResult> payVirtualOrder(Map<String, Object> map) {
        // This uses virtualOrderPay, which is separate from the orderPay endpoint that
        // RechargeModel.payOrder calls.
        return mRepositoryManager.a(CommonService.class).virtualOrderPay(map);
    }

    @Override
    public q<BaseIntResult> getPayChannel(Map<String, Object> map) {

        return mRepositoryManager.a(CommonService.class).selectPayChannel(map);
    }

    @Override
    public q<CreateOrderResult> createVirtualOrder2(Map<String, Object> map) {
        // It creates the order through createVirtualOrder rather than createOrder, yet returns the
        // same CreateOrderResult type as RechargeModel.createOrder2.
        return mRepositoryManager.a(CommonService.class).createVirtualOrder(map);
    }

    @Override
    public q<OrderInfoResult> getOrderInfo(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getOderInfo(map);
    }

}
