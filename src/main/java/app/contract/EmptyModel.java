/*
 * Marker model interface that adds no methods to IModel.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface EmptyModel extends IModel {

}
