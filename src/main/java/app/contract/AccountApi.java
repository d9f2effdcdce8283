package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Every request here takes a raw HashMap, so keys and values are not type-checked.
 */
public interface AccountApi extends IModel {
    l_2 fetchAccountInfo(HashMap requestMap);

    l_2 fetchAccountBalance(HashMap requestMap);

    l_2 updateAccountInfo(HashMap requestMap);
}
