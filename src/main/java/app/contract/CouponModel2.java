package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Both queries are untyped; subscribers cast the emitted items.
 */
public interface CouponModel2 extends IModel {
    Observable queryCoupons(HashMap queryMap);

    Observable queryCouponDetail(HashMap queryMap);
}
