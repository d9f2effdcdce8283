package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 游戏详情模块
 */
public interface GameDetailModel extends IModel {

    /**
     * 游戏点券
     */
    Observable requestGameDetailA(HashMap map);

    /**
     * 游戏简介
     */
    Observable requestGameDetailB(HashMap map);


    /**
     * 游戏问答
     */
    Observable requestGameDetailC(HashMap map);

    /**
     * 游戏问答
     */
    Observable requestGameDetailD(HashMap map);

    /**
     * 游戏点评
     */
    Observable requestGameDetailE(HashMap map);

    /**
     * 游戏礼包
     */
    Observable requestGameDetailF(HashMap map);
}
