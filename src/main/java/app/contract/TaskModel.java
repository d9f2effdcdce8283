package app.contract;

import com.jess.arms.mvp.IModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 任务中心
 */
public interface TaskModel extends IModel {

    /**
     * 任务列表
     */
    Observable requestTask(HashMap map);

    /**
     * 分享结果通知服务器，返回分享链接
     */
    Observable notifyServer(Map<String, Object> params);
}
