/*
 * Queries a service list from a query map as an untyped observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface ServiceModel extends IModel {
    Observable queryServiceList(HashMap queryMap);
}
