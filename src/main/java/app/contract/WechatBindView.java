/*
 * View contract for a WeChat binding screen: user info, public account data, bind and unbind
 * results and a login state reach it through separate callbacks, and the unbind result comes with
 * two extra strings.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.WeChartPublicRes;

import com.jess.arms.mvp.IView;

public interface WechatBindView extends IView {
    void showWechatUser(UserInfoResult result);

    void showWechatBind(BindWechatRsult result, String status);

    void showPublicAccount(WeChartPublicRes result);

    void showWechatCancel(BaseResult result, String forceUnbind, String phone);

    void showWechatState(boolean isLogin);
}
