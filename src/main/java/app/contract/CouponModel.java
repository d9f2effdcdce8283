package app.contract;

import io.reactivex.Observable;
import java.util.HashMap;

/**
 * @Description: CouponModel
 *
 *
 */

public interface CouponModel extends com.jess.arms.mvp.IModel {

    /**********************获取红包及代金券列表 业务层 API 接口**********************/
    /**
     * @Description 获取红包及代金券列表
     */
    Observable getCouponList(HashMap map);

    /**********************获取红包及代金券详细信息 业务层 API 接口**********************/
    /**
     * @Description 获取红包及代金券详细信息
     */
    Observable getCouponDetail(HashMap map);

}
