/*
 * View contract for a paged user list and its count, with signals for no further items, errors and
 * an invalid login.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetUserNumResult;
import com.dalsalor.compat_component.mvp.model.entity.GetUserResult;

import java.util.List;

import com.jess.arms.mvp.IView;

public interface GetUserView extends IView {
    /**
     * Receives the inner ResultBean list rather than the whole GetUserResult.
     */
    void showUserList(List<GetUserResult.DataBean.ResultBean> data, boolean isLoadMore);

    void showUserNum(GetUserNumResult.DataBean data);

    /**
     * onLoginInvalid, showError and showNoMore have the same signatures as in EarningsView, so one
     * class can implement both contracts with a single method each.
     */
    void onLoginInvalid();

    void showError(String message);

    void showNoMore();
}
