/*
 * View contract with no methods beyond those of IView.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface WithdrawResultContractView extends IView {
}
