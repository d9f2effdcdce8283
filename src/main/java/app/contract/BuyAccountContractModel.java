package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Six untyped queries; each emitted item must be cast by the subscriber.
 */
public interface BuyAccountContractModel extends IModel {
    Observable getRoleTradeExplain(HashMap queryMap);

    Observable selectPayChannel(HashMap queryMap);

    Observable getTransactionOrder(HashMap queryMap);

    Observable tradePayOrder(HashMap queryMap);

    Observable verifiedName(HashMap queryMap);

    Observable getTransactionDetails(HashMap queryMap);
}
