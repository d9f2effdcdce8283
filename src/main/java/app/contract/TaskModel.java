package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 任务中心
 */
public interface TaskModel extends IModel {

    /**
     * 任务列表
     */
    Observable requestTask(HashMap map);

}
