package app.contract;

import io.reactivex.Observable;
import java.util.HashMap;

/**
 * @Description: LimitTimeDiscountModel
 *
 *
 */

public interface LimitTimeDiscountModel extends com.jess.arms.mvp.IModel {

    /**********************限时优惠信息 业务层 API 接口************************/
    /**
     * @Description 限时优惠信息
     */
    Observable getLimitTimeDiscount(HashMap map);

}
