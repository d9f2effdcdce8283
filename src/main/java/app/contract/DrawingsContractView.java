package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import com.jess.arms.mvp.IView;

/**
 * View callbacks for the drawings screen: a logout, user info, an error message and a BaseResult.
 */
public interface DrawingsContractView extends IView {
    void onLoginInvalid();

    void showStatusUser(UserInfoResult result);

    void showStatusError(String message);

    void showWithdrawalResult(BaseResult result);
}
