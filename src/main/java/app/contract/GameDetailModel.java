package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * 游戏详情模块
 */
public interface GameDetailModel extends IModel {

    /**
     * 游戏点券
     */
    l_2 requestGameDetailA(HashMap map);

    /**
     * 游戏简介
     */
    l_2 requestGameDetailB(HashMap map);


    /**
     * 游戏问答
     */
    l_2 requestGameDetailC(HashMap map);

    /**
     * 游戏问答
     */
    l_2 requestGameDetailD(HashMap map);

    /**
     * 游戏点评
     */
    l_2 requestGameDetailE(HashMap map);

    /**
     * 游戏礼包
     */
    l_2 requestGameDetailF(HashMap map);
}
