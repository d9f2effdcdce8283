/*
 * Callbacks that deliver either a LimitTimeDiscountResult or a message to the screen.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.LimitTimeDiscountResult;

public interface LimitTimeDiscountView extends com.jess.arms.mvp.IView {

    void showMessage(String message);

    // 显示限时优惠信息
    void showLimitTimeDiscount(LimitTimeDiscountResult limitTimeDiscountResult);
}
