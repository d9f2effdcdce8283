package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import com.jess.arms.mvp.IView;

/**
 * View callbacks for the to-balance screen: a logout, an error message, a BaseResult and user info.
 */
public interface ToBalanceContractView extends IView {
    void onLoginInvalid();

    void showAccountError(String message);

    void showToBalanceResult(BaseResult result);

    void showAccountUserInfo(UserInfoResult result);
}
