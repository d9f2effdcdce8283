package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 道具估价数据
 */
public interface PropJudgerModel extends IModel {

    /**
     * 道具列表
     */
    Observable requestJudgerA(HashMap map);

    /**
     * 道具出售列表
     */
    Observable requestJudgerB(HashMap map);

    /**
     * 道具出售状态
     */
    Observable requestJudgerC(HashMap map);

    /**
     * 道具估价
     */
    Observable requestJudgerD(HashMap map);
}
