package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * Model
 */
public interface AccountTradeModel extends IModel {

    /**
     * 账号列表
     */
    l_2 requestAccountTradeA(HashMap map);

    /**
     * 开服列表
     */
    l_2 requestAccountTradeB(HashMap map);

    /**
     * 排序
     */
    l_2 requestAccountTradeC(HashMap map);


    /**
     * 类型
     */
    l_2 requestAccountTradeD(HashMap map);

    /**
     * 版本
     */
    l_2 requestAccountTradeE(HashMap map);

}
