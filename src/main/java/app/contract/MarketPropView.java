/*
 * View contract for a prop market: a server list with its page index, prop listings in two
 * variants, error text, and dismissal of loading.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.GetServerListResult;
import com.dalsalor.compat_component.mvp.model.entity.MarketPropListResult;
import com.jess.arms.mvp.IView;

/**
 * 道具市场
 */
public interface MarketPropView extends IView {

    void showError(String errMsg);

    void showServerList(GetServerListResult result, int pageIndex);

    void showMarketProps(MarketPropListResult result);

    void showMarketPropsMore(MarketPropListResult result);

    void hideLoading();
}
