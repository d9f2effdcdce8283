package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * All queries share the raw HashMap-in, untyped-Observable-out shape.
 */
public interface AccountListModel extends IModel {
    Observable queryAccounts(HashMap queryMap);

    Observable queryAccountOrders(HashMap queryMap);

    Observable queryBuyers(HashMap queryMap);


    /**
     * Untyped like the rest; subscribers cast the emitted item.
     */
    Observable queryStock(HashMap queryMap);
}
