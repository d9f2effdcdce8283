package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 优惠券列表数据
 */
public interface VoucherHistoryModel extends IModel {

    /**
     * 优惠券列表
     */
    Observable requestCouponList(HashMap map);
}
