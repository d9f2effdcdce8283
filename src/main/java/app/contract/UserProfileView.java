/*
 * Profile screen callbacks: save results arrive with a title and a new value, WeChat bind results
 * with an app string, and logout, messages and user info have their own methods.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.IView;

public interface UserProfileView extends IView {
    void showSaveResult(BaseResult baseResult, String title, String newValue);

    void onLogout();

    void showMessage(String message);

    void showUserInfo(UserInfoResult userInfoResult);

    void showBindResult(BindWechatRsult bindWechatRsult, String app);
}
