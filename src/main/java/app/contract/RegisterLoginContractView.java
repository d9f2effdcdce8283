/*
 * Callbacks for login and registration: user info in a brief form and a full refresh form, the
 * login result, a verification code string, the unread message count, logout and generic
 * BaseResult outcomes, and a message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

public interface RegisterLoginContractView extends com.jess.arms.mvp.IView {

    // 显示简版用户信息
    void showUserInfo(UserInfoResult userInfoResult);

    // 刷新完整信息
    void showUserInfoRefresh(UserInfoResult userInfoResult);

    // 显示验证码
    void showVerifyCode(String verifyCodeResult);

    // 显示未读消息数
    void showUnreadCount(int unreadCount);

    // 显示登出结果
    void showLogoutResult(BaseResult baseResult);

    // 显示登录结果
    void showLoginResult(UserInfoResult userInfoResult);

    // 显示基本结果
    void showBaseResult(BaseResult baseResult);

    void showMessage(String message);

}
