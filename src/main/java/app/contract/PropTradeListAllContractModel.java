package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Both reads and state changes take a raw HashMap; none returns a typed Observable.
 */
public interface PropTradeListAllContractModel extends IModel {

    Observable selectPayChannel(HashMap queryMap);

    Observable cancelPropGoodsOrder(HashMap queryMap);

    Observable getPropJudgerOrder(HashMap queryMap);

    Observable confirmPropGoodsOrder(HashMap queryMap);

    Observable getPropTradeList(HashMap queryMap);

    Observable payPropGoodsOrder(HashMap queryMap);

    Observable checkPropGoodsSale(HashMap queryMap);
}
