/*
 * View contract for a month card screen, where the same MonthCardDetailResult type feeds both a
 * detail callback and a summary callback.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.MonthCardDetailResult;

import com.jess.arms.mvp.IView;

public interface MonthCardDetailView extends IView {
    void showMonthCardDetail(MonthCardDetailResult result);

    void showMonthCardError(String message);

    void showMonthCardSummary(MonthCardDetailResult result);
}
