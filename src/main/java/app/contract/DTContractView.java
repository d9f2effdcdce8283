/*
 * Declares no methods, so implementers satisfy only the inherited IView contract.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface DTContractView extends IView {
}
