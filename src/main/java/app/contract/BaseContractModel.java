/*
 * Marker model with no methods beyond those inherited from IModel.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface BaseContractModel extends IModel {
}
