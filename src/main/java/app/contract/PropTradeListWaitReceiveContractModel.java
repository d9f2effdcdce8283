package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Every request here takes a raw HashMap, so keys and values are not type-checked.
 */
public interface PropTradeListWaitReceiveContractModel extends IModel {
    Observable cancelPropGoodsOrder(HashMap requestMap);

    Observable getPropJudgerOrder(HashMap requestMap);

    Observable confirmPropGoodsOrder(HashMap requestMap);

    Observable getPropTradeList(HashMap requestMap);
}
