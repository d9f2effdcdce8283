package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BalanceRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The platform-coin statement screen: the balance, the statement pages, the empty state and an
 * expired login.
 */
public interface BalanceRecordView extends IView {

    void onLoginInvalid();

    void showUserInfo(UserInfoResult result);

    void showBalanceRecords(List<BalanceRecordResult.DataPageBean.ResultBean> results, boolean isRefresh);

    void updateEmptyState();
}
