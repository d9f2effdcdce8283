/*
 * View contract for a paged earnings list and a summary count, with callbacks for the end of
 * paging, errors and an invalid login.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetEarningsNumResult;
import com.dalsalor.compat_component.mvp.model.entity.GetEarningsResult;

import java.util.List;

import com.jess.arms.mvp.IView;

public interface EarningsView extends IView {
    void showEarningsList(List<GetEarningsResult.DataBean.ResultBean> results, boolean hasMore);

    void showEarningsNum(GetEarningsNumResult.DataBean data);

    void showNoMore();

    void showError(String message);

    void onLoginInvalid();
}
