/*
 * View contract for buying coupons and placing orders: coupon details, usable coupon count, order
 * info, order creation, payment result, a generic int result, messages, and empty and loading
 * states.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BuyCouponDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.CouponOrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.jess.arms.mvp.IView;

/**
 * 购买优惠券数据
 */
public interface CouponOrderView extends IView {

    void showBuyCouponDetail(BuyCouponDetailResult result);

    void showCouponCount(int count); //可使用优惠券数量

    void showMessage(String message);

    void hideLoading();

    /**
     * BaseIntResult is generic, so the type alone does not show which request produced it.
     */
    void showIntResult(BaseIntResult result);

    void showCouponOrderInfo(CouponOrderInfoResult result);

    void showOrderPay(OrderPayResult result);

    void showOrderEmpty();

    void showCreateOrder(CreateOrderResult result);
}
