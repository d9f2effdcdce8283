package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 游戏活动列表数据
 */
public interface ActivityModel extends IModel {

    /**
     * 活动列表
     */
    Observable requestActivityList(HashMap map);
}
