/*
 * Declares no requests of its own beyond what IModel inherits.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface SpareApi extends IModel {
}
