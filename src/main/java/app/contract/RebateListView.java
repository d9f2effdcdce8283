/*
 * Receives the first and later pages of a rebate list, both as RebateListResult, plus text
 * messages and the hide-loading signal.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.jess.arms.mvp.IView;

public interface RebateListView extends IView {
    void showMessage(String message);

    void hideLoading();

    void showRebateList(RebateListResult rebateListResult);


    void showMoreRebateList(RebateListResult rebateListResult);
}
