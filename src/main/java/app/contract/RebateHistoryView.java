/*
 * Receives the first and later pages of rebate history, both as RebateListResult, plus text
 * messages and the hide-loading signal.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.jess.arms.mvp.IView;

public interface RebateHistoryView extends IView {
    void showMessage(String message);

    void hideLoading();

    void showRebateHistory(RebateListResult rebateListResult);


    void showMoreRebateHistory(RebateListResult rebateListResult);
}
