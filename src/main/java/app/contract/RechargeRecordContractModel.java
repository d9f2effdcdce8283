package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Every request here takes a raw HashMap, so keys and values are not type-checked.
 */
public interface RechargeRecordContractModel extends IModel {
    Observable tencentAddInfo(HashMap requestMap);

    Observable getTencentOrderAccount(HashMap requestMap);

    Observable getOrderList(HashMap requestMap);
}
