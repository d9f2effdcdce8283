/*
 * One request taking a raw HashMap and returning an untyped Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface PropTradeListContractModel extends IModel {

    Observable getPropRedNum(HashMap map);
}
