package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

public interface ShopOrderModel extends IModel {

    /**
     * Returns l_2 with no type argument, so the result type is unchecked.
     */
    l_2 requestShopOrder(HashMap map);

}
