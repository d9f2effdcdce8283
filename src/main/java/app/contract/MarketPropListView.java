/*
 * Receives a market prop list together with an int tab type, or a text message.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.MarketPropListResult;
import com.jess.arms.mvp.IView;

public interface MarketPropListView extends IView {
    void showMarketProps(MarketPropListResult result,int tabType);

    void showMessage(String message);
}
