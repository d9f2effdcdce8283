package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * 游戏活动列表数据
 */
public interface ActivityModel extends IModel {

    /**
     * 活动列表
     */
    l_2 requestActivityList(HashMap map);
}
