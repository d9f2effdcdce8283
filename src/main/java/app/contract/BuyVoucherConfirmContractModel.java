/*
 * Model contract for confirming a voucher purchase: creating, querying, paying and cancelling a
 * coupon order, plus the voucher detail and pay channel list, each keyed by a raw HashMap.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Six untyped queries; subscribers cast each emitted item themselves.
 */
public interface BuyVoucherConfirmContractModel extends IModel {
    Observable couponOrderPay(HashMap queryMap);

    Observable createCouponOrder(HashMap queryMap);

    Observable selectPayChannel(HashMap queryMap);

    Observable buyCouponDetail(HashMap queryMap);

    Observable couponOrderInfo(HashMap queryMap);
    Observable cancelCouponOrder(HashMap queryMap);
}
