package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 选择代金券
 */
public interface SelectCouponModel extends IModel {

    /**
     * 代金券列表
     */
    Observable requestCoupon(HashMap map);

    /**
     * 不适用的游戏
     */
    Observable requestNotApplicableGame(HashMap map);
}
