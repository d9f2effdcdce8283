/*
 * Two-way contract for a role market screen: the presenter pushes categories, sale-list pages,
 * errors and loading state into it.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ClassifyCategoryResult;
import com.dalsalor.compat_component.mvp.model.entity.RoleSaleListResult;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface RoleMarketContractView extends IView {
    void showCategories(List<ClassifyCategoryResult.DataListBean> dataListBeans);

    void hideLoading();

    void showError(String message);

    void showRoleSaleList(RoleSaleListResult roleSaleListResult);

    void showMoreRoleSaleList(RoleSaleListResult roleSaleListResult);

    /**
     * The only method here that returns a value; the presenter pulls the current search text from
     * the screen instead of being handed it.
     */
    String getSearchText();
}
