/*
 * Receives follow-state results with a boolean flag, fan user lists, an empty state, text messages
 * and the hide-loading signal from its presenter.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.FanUserListResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.IView;

public interface VipWebContractView extends IView {
    void showFollowState(UserInfoResult userInfoResult, boolean isFollow);

    void showMessage(String message);

    void showEmpty();

    void hideLoading();

    void showFanUsers(FanUserListResult fanUserListResult);
}
