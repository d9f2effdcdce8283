package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Every method takes a raw HashMap and returns an untyped Observable; subscribers must cast.
 */
public interface PropOrderModel extends IModel {
    Observable queryPropOrders(HashMap queryMap);

    Observable createPropOrder(HashMap queryMap);

    Observable cancelPropOrder(HashMap queryMap);

    Observable queryPropDetail(HashMap queryMap);

    Observable queryPropList(HashMap queryMap);

    Observable payPropOrder(HashMap queryMap);
}
