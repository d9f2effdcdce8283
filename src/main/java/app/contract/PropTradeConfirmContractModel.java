package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Every method takes a raw HashMap and returns an untyped Observable; subscribers must cast.
 */
public interface PropTradeConfirmContractModel extends IModel {
    Observable getPropLatelySerRole(HashMap queryMap);

    Observable getSeeProp(HashMap queryMap);

    Observable generatePropGoodsOrder(HashMap queryMap);

    Observable selectPayChannel(HashMap queryMap);

    Observable verifiedName(HashMap queryMap);

    Observable payPropGoodsOrder(HashMap queryMap);
}
