package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Single query taking a raw HashMap, so keys and values are not type-checked.
 */
public interface CouponApi extends IModel {
    l_2 queryCoupons(HashMap requestMap);
}
