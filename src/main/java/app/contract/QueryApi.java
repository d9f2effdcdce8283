/*
 * Model contract with two map-parameter queries, both returning raw, untyped Observables.
 */
package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface QueryApi extends IModel {
    Observable queryDataSet(HashMap requestMap);

    Observable queryDataDetail(HashMap requestMap);
}
