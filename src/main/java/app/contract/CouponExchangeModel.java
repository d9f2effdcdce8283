package app.contract;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * @Description: CouponExchangeModel
 *
 *
 */

public interface CouponExchangeModel extends com.jess.arms.mvp.IModel {

    /**********************兑换代金码 业务层 API 接口**********************/
    /**
     * @Description 兑换代金码
     */
    Observable getExchangeCoupon(HashMap map);

    /**********************获取代金码兑换记录 业务层 API 接口************************/
    /**
     * @Description 获取代金码兑换记录
     */
    Observable getCouponRecord(HashMap map);

}
