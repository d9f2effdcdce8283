/*
 * View contract for a recharge search screen: search results and search history share
 * RechargeSearchResult, while platform lists and GetLateDownResult data have their own types, with
 * error and reset hooks.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetLateDownResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeSearchResult;

import com.jess.arms.mvp.IView;

public interface RechargeSearchView extends IView {
    void showSearchError(String message);

    void showLateDown(GetLateDownResult result);

    void showSearchResult(RechargeSearchResult result);

    void showSearchHistory(RechargeSearchResult result);

    void showPlatformList(RechargePlatformListResult result);

    void resetSearch();
}
