/*
 * Fetches user rebates from a query map as an untyped observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface UserRebateContractModel extends IModel {
    Observable getUserRebate(HashMap queryMap);
}
