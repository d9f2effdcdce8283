/*
 * Handles the login response on the main thread. A non-zero code shows the server message and
 * tracks a failure. Code 0 saves the user and posts EventBus events: the user data, a vip_pop_show
 * event, and a type event chosen by LoginHelper.loginType. It then shows a success toast and
 * tracks success. Both paths end by releasing the auth helper.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.content.Context;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import org.simple.eventbus.EventBus;

import app.util2.Analytics;
import io.reactivex.functions.Consumer;
import com.dalsalor.common_component.utils.ToastUtils;

public final class LoginResultConsumer implements Consumer<UserInfoResult> {
    public final Context context;
    public final int loginMode;

    public LoginResultConsumer(Activity activity, int loginMode) {
        this.context = activity;
        this.loginMode = loginMode;
    }

    @Override
    public void accept(UserInfoResult userInfoResult) throws Exception {
        LogUtils.e("xxxxxx", "newLogin:" + userInfoResult.toString() + "type" + LoginHelper.loginType);
        if (userInfoResult.getCode() != 0) {
            ToastUtils.showToast(0, userInfoResult.getMessage(), context);
            // A negative loginType is tracked through trackWechatLoginResult instead of
            // trackLoginButtonClick, and its sign is then dropped, so -3 becomes 3. The button
            // tracker's last argument is true only for loginMode 2.
            if (LoginHelper.loginType < 0) {
                Analytics.trackWechatLoginResult(context, 2, 1);
                LoginHelper.loginType = Math.abs(LoginHelper.loginType);
            } else {
                Analytics.trackLoginButtonClick(context, 2, 1, loginMode == 2);
            }
        } else {
            // 保存用户信息
            LoginHelper.saveUserInfo(userInfoResult);
            // Posted after saveUserInfo, which skips saving when the data is null, so these events
            // go out even then.
            EventBus.getDefault().post(userInfoResult.getData(), "login_result_data");
            EventBus.getDefault().post("", "vip_pop_show");
            // Reads loginType before its sign is cleared below. A negative value such as -2, or
            // anything outside 1 to 6, posts no type event.
            switch (LoginHelper.loginType) {
                case 1:
                    EventBus.getDefault().post("", "login_result_type1");
                    break;
                case 2:
                    EventBus.getDefault().post("", "login_result_type2");
                    break;
                case 3:
                    EventBus.getDefault().post("", "login_result_type3");
                    break;
                case 4:
                    EventBus.getDefault().post("", "login_result_type4");
                    break;
                case 5:
                    EventBus.getDefault().post("", "login_result_type5");
                    break;
                case 6:
                    EventBus.getDefault().post("", "login_result_type6");
                    break;
                default:
                    break;
            }
            ToastUtils.showToast(0, "登录成功", context);
            if (LoginHelper.loginType < 0) {
                Analytics.trackWechatLoginResult(context, 1, 1);
                LoginHelper.loginType = Math.abs(LoginHelper.loginType);
            } else {
                Analytics.trackLoginButtonClick(context, 1, 1, loginMode == 2);
            }
        }
        // Runs for every result code, after the toast and tracking.
        LoginHelper.releaseAuthHelper();
    }
}
