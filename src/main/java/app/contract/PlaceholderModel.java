/*
 * Model interface with no declared methods; only IModel's contract applies.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface PlaceholderModel extends IModel {
}
