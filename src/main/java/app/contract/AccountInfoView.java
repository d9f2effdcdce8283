package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import com.jess.arms.mvp.IView;

/**
 * View callbacks for account info: a reset, an error message, a BaseResult and user info.
 */
public interface AccountInfoView extends IView {
    void resetAccountInfo();

    void showAccountError(String message);

    void showAccountResult(BaseResult result);

    void showAccountUserInfo(UserInfoResult result);
}
