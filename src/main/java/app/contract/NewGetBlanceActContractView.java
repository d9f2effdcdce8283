/*
 * An empty contract whose methods are all inherited from IView.
 */
package app.contract;

public interface NewGetBlanceActContractView extends com.jess.arms.mvp.IView {

}
