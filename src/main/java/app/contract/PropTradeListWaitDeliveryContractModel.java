/*
 * Prop-trade wait-delivery model contract; its four requests take a raw HashMap and return untyped
 * Observables, so subscribers must cast.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface PropTradeListWaitDeliveryContractModel extends IModel {

    Observable cancelPropGoodsOrder(HashMap map);

    Observable getPropJudgerOrder(HashMap map);

    Observable confirmPropGoodsOrder(HashMap map);

    Observable getPropTradeList(HashMap map);
}
