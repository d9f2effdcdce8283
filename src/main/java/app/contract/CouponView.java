/*
 * Callbacks for a coupon screen: a loading hook, the coupon list, a message, and the coupon claim
 * result, which arrives together with a gameId and an ids string.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.CouponListResult;
import com.dalsalor.compat_component.mvp.model.entity.GetCouponReturnResult;

public interface CouponView extends com.jess.arms.mvp.IView {

    void showMessage(String message);

    void showLoadingView();

    // 显示优惠券列表数据
    void showCouponList(CouponListResult couponListResult);

    // 显示领券结果
    void showGetCouponResult(GetCouponReturnResult getCouponReturnResult,int gameId,String ids);

}
