/*
 * Model contract with one map-parameter request named commonProblem, which returns a raw
 * Observable.
 */
package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface WebQueContractModel extends IModel {
    Observable commonProblem(HashMap requestMap);
}
