package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;

/**
 * 任务中心
 */
public interface TaskModel extends IModel {

    /**
     * 任务列表
     */
    l_2 requestTask(HashMap map);

}
