/*
 * Callbacks for a fan-user list. The first result and later results arrive through separate
 * methods, alongside user info, a message and hiding the loading view.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.FanUserListResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

public interface FanUserView extends com.jess.arms.mvp.IView {

    void showFanUserList(FanUserListResult fanUserListResult);

    void showMessage(String message);

    void showMoreFanUserList(FanUserListResult fanUserListResult);

    // 显示用户信息
    void showUserInfo(UserInfoResult userInfoResult);

    // 隐藏等待界面
    void hideLoadingView();
}
