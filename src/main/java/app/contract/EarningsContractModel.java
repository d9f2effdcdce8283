/*
 * Model contract with one call, validatePromoter, whose untyped Observable subscribers must cast.
 */
package app.contract;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * @Description: EarningsContractModel
 *
 *
 */

public interface EarningsContractModel extends com.jess.arms.mvp.IModel {

    Observable validatePromoter(HashMap map);

}
