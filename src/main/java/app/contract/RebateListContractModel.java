/*
 * Two checking requests built from query maps, each returning an untyped observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface RebateListContractModel extends IModel {
    Observable checkAgain(HashMap queryMap);

    Observable checkRecharge(HashMap queryMap);
}
