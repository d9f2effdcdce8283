package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Seven queries, all untyped; the emitted type is fixed by the implementation, not this contract.
 */
public interface PropTradeDetailsContractModel extends IModel {
    Observable getPropDetails(HashMap queryMap);

    Observable selectPayChannel(HashMap queryMap);

    Observable cancelPropGoodsOrder(HashMap queryMap);

    Observable getPropJudgerOrder(HashMap queryMap);

    Observable confirmPropGoodsOrder(HashMap queryMap);

    Observable payPropGoodsOrder(HashMap queryMap);

    Observable checkPropGoodsSale(HashMap queryMap);
}
