/*
 * Callbacks for a prop ordering flow, from recent server roles and the prop view through order
 * creation to payment. Generic, integer and message results sit alongside refresh and loading
 * control.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropLatelySerRoleResult;
import com.dalsalor.compat_component.mvp.model.entity.SeePropResult;
import com.jess.arms.mvp.IView;

public interface PropOrderView extends IView {
    void showRecentlySerRoles(PropLatelySerRoleResult propLatelySerRoleResult);

    void showPropView(SeePropResult seePropResult);

    void showMessage(String message);

    void hideLoading();

    void showIntResult(BaseIntResult baseIntResult);

    void showCreateOrderResult(CreateOrderResult createOrderResult);

    void showBaseResult(BaseResult baseResult);

    /**
     * Carries no data; results still arrive only through the show methods.
     */
    void finishRefresh();

    void showPayResult(OrderPayResult orderPayResult);
}
