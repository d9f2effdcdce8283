/*
 * View contract that receives a coupon selection result, a BaseStringResult, text messages and a
 * signal to dismiss loading, through four callbacks.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseStringResult;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.jess.arms.mvp.IView;

/**
 * 优惠券列表数据
 */
public interface SelectCouponView extends IView {

    void showSelectCoupon(SelectCouponResult result);

    void hideLoading();

    void showMessage(String message);

    void showStringResult(BaseStringResult stringResult);
}
