package app.contract;

/**
 * @Description: AccountModel
 *
 *
 */

public interface AccountModel extends com.jess.arms.mvp.IModel {

}
