/*
 * One rebate-list query; takes a raw HashMap and emits an untyped item.
 */
package app.contract;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * @Description: RebateAllListContractModel
 *
 *
 */

public interface RebateAllListContractModel extends com.jess.arms.mvp.IModel {

    Observable getRebateList(HashMap map);

}
