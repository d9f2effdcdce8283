package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Model contract for the QQ coin recharge screen. createVirtualOrder takes a typed Map<String, Object>, while the other
 * requests take a raw HashMap.
 */
public interface RechargeQQCoinContractModel extends IModel {
    Observable selectPayChannel(HashMap requestMap);

    Observable<CreateOrderResult> createVirtualOrder(Map<String, Object> requestMap);

    Observable getVirtualDiscount(HashMap requestMap);

    Observable virtualOrderPay(HashMap requestMap);

    Observable getOrderInfo(HashMap requestMap);
}
