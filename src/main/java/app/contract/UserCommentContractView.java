/*
 * Has no methods of its own and only extends IView.
 */
package app.contract;

public interface UserCommentContractView extends com.jess.arms.mvp.IView {

}
