package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;

import java.util.HashMap;
import java.util.Map;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Model contract for orders. createOrder takes a typed Map<String, Object>, while the other
 * requests take a raw HashMap.
 */
public interface OrderApi extends IModel {
    Observable queryOrderList(HashMap requestMap);

    Observable<CreateOrderResult> createOrder(Map<String, Object> requestMap);

    Observable queryOrderDetail(HashMap requestMap);

    Observable cancelOrder(HashMap requestMap);

    Observable queryOrderStatus(HashMap requestMap);
}
