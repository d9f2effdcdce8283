package app.contract;

/**
 * @Description: SettingModel
 *
 *
 */

public interface SettingModel extends com.jess.arms.mvp.IModel {

}
