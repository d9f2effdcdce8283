/*
 * View contract for a prop trade list: current and history lists share the PropTradeListResult
 * type, and a judger order result arrives separately, plus start, end, reset and message hooks.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;

import com.jess.arms.mvp.IView;

public interface PropTradeListView extends IView {
    void showMessage(String message);

    void resetTradeList();

    void showTradeHistory(PropTradeListResult result);

    void showTradeJudgerOrder(PropJudgerOrderResult result);

    void onTradeEnd();

    void onTradeStart();

    void showTradeList(PropTradeListResult result);
}
