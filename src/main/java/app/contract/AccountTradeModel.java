package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Model
 */
public interface AccountTradeModel extends IModel {

    /**
     * 账号列表
     */
    Observable requestAccountTradeA(HashMap map);

    /**
     * 开服列表
     */
    Observable requestAccountTradeB(HashMap map);

    /**
     * 排序
     */
    Observable requestAccountTradeC(HashMap map);


    /**
     * 类型
     */
    Observable requestAccountTradeD(HashMap map);

    /**
     * 版本
     */
    Observable requestAccountTradeE(HashMap map);

}
