package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * 地址
 */
public interface AddressModel2 extends IModel {

    /**
     * 地址列表
     */
    l_2 requestCoupon(HashMap map);

    /**
     * 地址更新
     */
    l_2 requestNotApplicableGame(HashMap map);
}
