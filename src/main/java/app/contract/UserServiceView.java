/*
 * View contract that receives a single nested Service item rather than the whole
 * UserServiceResult, plus messages and loading.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IView;

/**
 * 用户问题客服列表数据
 */
public interface UserServiceView extends IView {

    void showMessage(String message);

    void hideLoading();

    void showService(UserServiceResult.Service data);
}
