/*
 * Receives the first and later pages of user rebates, both as UserRebateResult, plus text messages
 * and the hide-loading signal.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.UserRebateResult;
import com.jess.arms.mvp.IView;

public interface UserRebateView extends IView {
    void showUserRebate(UserRebateResult userRebateResult);


    void showMessage(String message);

    void hideLoading();

    void showMoreUserRebate(UserRebateResult userRebateResult);
}
