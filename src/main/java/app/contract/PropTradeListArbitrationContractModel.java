/*
 * Fetches the arbitration list from a query map as an untyped observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface PropTradeListArbitrationContractModel extends IModel {
    Observable getArbitrationList(HashMap queryMap);
}
