/*
 * Receives the UserInfoResult of a login, or a text message, from its presenter.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.IView;

public interface FamilyCodeContractView extends IView {
    void showLoginResult(UserInfoResult userInfoResult);

    void showMessage(String message);
}
