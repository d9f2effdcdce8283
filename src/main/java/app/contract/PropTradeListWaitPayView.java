/*
 * View contract for prop trades awaiting payment. It repeats the trade list shape of lists,
 * history, judger order, start, end, reset and messages, and adds an order pay result and an
 * integer order status.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;

import com.jess.arms.mvp.IView;

public interface PropTradeListWaitPayView extends IView {
    void showPropOrderStatus(BaseIntResult result);

    void showPropJudgerOrder(PropJudgerOrderResult result);

    /**
     * Has the same signature as PropTradeListView.showMessage, so a class implementing both
     * contracts satisfies both with one method.
     */
    void showMessage(String message);

    void showPropTradeList(PropTradeListResult result);

    void resetPropOrder();

    void onPropOrderStart();

    void onPropOrderEnd();

    void showPropTradeHistory(PropTradeListResult result);

    void showPropOrderPay(OrderPayResult result);
}
