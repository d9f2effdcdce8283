package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Every request here takes a raw HashMap, so keys and values are not type-checked.
 */
public interface RechargeGameSearchContractModel extends IModel {
    Observable getLateDown(HashMap requestMap);

    Observable getRechargeSearchList(HashMap requestMap);

    Observable getPlatformList(HashMap requestMap);
}
