package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Model contract for orders. createOrder takes a typed Map<String, Object>, while the other
 * requests take a raw HashMap.
 */
public interface OrderApi extends IModel {
    l_2 queryOrderList(HashMap requestMap);

    l_2<CreateOrderResult> createOrder(Map<String, Object> requestMap);

    l_2 queryOrderDetail(HashMap requestMap);

    l_2 cancelOrder(HashMap requestMap);

    l_2 queryOrderStatus(HashMap requestMap);
}
