/*
 * Callbacks for a user profile screen: profile info, profile update and avatar upload results, the
 * latest binding and a request to reload. WeChat binding outcomes come in two forms, one with
 * nickname and wechat name strings and one with a cancel string.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.AppLatestBindResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.UserUploadResult;

public interface UserInfoContractView extends com.jess.arms.mvp.IView {

    // 显示微信绑定结果
    void showWechatResult(BaseResult baseResult, String nickname, String wechatName);

    // 显示最近一次绑定的信息
    void showLatestBind(AppLatestBindResult appLatestBindResult);

    // 重新加载用户信息
    void refreshUserInfo();

    void showMessage(String message);


    // 显示资料修改结果
    void showUpdateResult(BaseResult baseResult);

    // 显示更新头像
    void showAvatarUpload(UserUploadResult userUploadResult);

    // 显示用户信息
    void showUserInfo(UserInfoResult userInfoResult);

    // 显示微信绑定结果
    void showWechatBind(BindWechatRsult bindWechatRsult, String cancel);
}
