package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 地址
 */
public interface SelectCouponModel extends IModel {

    /**
     * 地址列表
     */
    Observable requestCoupon(HashMap map);

    /**
     * 地址更新
     */
    Observable requestNotApplicableGame(HashMap map);
}
