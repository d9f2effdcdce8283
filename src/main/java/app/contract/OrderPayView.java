/*
 * View contract for paying an order. The created order, order info, discount, payment result and
 * an integer status each have a callback, alongside an error message and a reset.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.DiscountResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;

import com.jess.arms.mvp.IView;

public interface OrderPayView extends IView {
    void showOrderStatus(BaseIntResult result);

    void showOrderInfo(OrderInfoResult result);

    void showDiscount(DiscountResult result);

    void showOrderError(String message);

    void resetOrder();

    void showOrderPay(OrderPayResult result);

    void showCreateOrder(CreateOrderResult result);
}
