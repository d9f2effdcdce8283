package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Every request here takes a raw HashMap, so keys and values are not type-checked.
 */
public interface AccountApi extends IModel {
    Observable fetchAccountInfo(HashMap requestMap);

    Observable fetchAccountBalance(HashMap requestMap);

    Observable updateAccountInfo(HashMap requestMap);
}
