/*
 * View contract with two callbacks: a rebate account result with its page number, and a generic
 * int result.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.jess.arms.mvp.IView;

/**
 * 返利设置列表界面数据
 */
public interface GameOpenServerView extends IView {

    void showRebateAccountPage(GetRebateAccountResult result, int page);

    void showRebateIntResult(BaseIntResult result);
}
