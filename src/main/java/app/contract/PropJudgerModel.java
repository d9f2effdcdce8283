package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * 道具估价数据
 */
public interface PropJudgerModel extends IModel {

    /**
     * 道具列表
     */
    l_2 requestJudgerA(HashMap map);

    /**
     * 道具出售列表
     */
    l_2 requestJudgerB(HashMap map);

    /**
     * 道具出售状态
     */
    l_2 requestJudgerC(HashMap map);

    /**
     * 道具估价
     */
    l_2 requestJudgerD(HashMap map);
}
