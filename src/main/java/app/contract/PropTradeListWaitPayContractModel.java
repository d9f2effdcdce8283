/*
 * Prop-trade wait-pay model contract with six raw-HashMap requests; unlike the wait-delivery
 * contract it adds pay-channel selection and order payment.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface PropTradeListWaitPayContractModel extends IModel {

    Observable selectPayChannel(HashMap map);

    Observable cancelPropGoodsOrder(HashMap map);


    Observable getPropJudgerOrder(HashMap map);

    Observable confirmPropGoodsOrder(HashMap map);

    Observable getPropTradeList(HashMap map);

    Observable payPropGoodsOrder(HashMap map);
}
