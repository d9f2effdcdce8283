package app.contract;

/**
 * @Description: UserInfoModel2
 *
 *
 */

public interface UserInfoModel2 extends com.jess.arms.mvp.IModel {

}
