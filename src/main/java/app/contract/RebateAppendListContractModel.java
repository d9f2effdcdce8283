/*
 * Same rebate-list signature as RebateAllListContractModel: raw HashMap in, untyped Observable
 * out.
 */
package app.contract;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * @Description: RebateAppendListContractModel
 *
 *
 */

public interface RebateAppendListContractModel extends com.jess.arms.mvp.IModel {

    Observable getRebateList(HashMap map);

}
