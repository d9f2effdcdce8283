package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Both reads and state changes take a raw HashMap; none returns a typed Observable.
 */
public interface OrderModel extends IModel {

    Observable queryOrderList(HashMap queryMap);

    Observable queryOrderDetail(HashMap queryMap);

    Observable cancelOrder(HashMap queryMap);

    Observable confirmOrder(HashMap queryMap);

    Observable refundOrder(HashMap queryMap);

    Observable payOrder(HashMap queryMap);

    Observable queryOrderStatus(HashMap queryMap);
}
