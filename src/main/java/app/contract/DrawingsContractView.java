package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import com.jess.arms.mvp.IView;

/**
 * View callbacks for the drawings (withdrawal) screen: a reset, user info, an error message and a BaseResult.
 */
public interface DrawingsContractView extends IView {
    void resetAccountStatus();

    void showStatusUser(UserInfoResult result);

    void showStatusError(String message);

    void showAccountStatus(BaseResult result);
}
