/*
 * Fetches a rebate list from a query map as an untyped observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface RebateHasGiveListContractModel extends IModel {
    Observable getRebateList(HashMap queryMap);
}
