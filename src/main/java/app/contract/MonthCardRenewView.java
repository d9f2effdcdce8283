/*
 * View contract for renewing a month card, with the same shape as the detail screen: a detail, a
 * summary and an error message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.MonthCardDetailResult;

import com.jess.arms.mvp.IView;

public interface MonthCardRenewView extends IView {
    void showRenewDetail(MonthCardDetailResult result);

    void showRenewError(String message);

    void showRenewSummary(MonthCardDetailResult result);
}
