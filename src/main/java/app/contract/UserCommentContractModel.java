package app.contract;

/**
 * @Description: UserCommentContractModel
 *
 *
 */

public interface UserCommentContractModel extends com.jess.arms.mvp.IModel {

}
