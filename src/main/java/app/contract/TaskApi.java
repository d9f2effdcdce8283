package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Both requests take a raw HashMap, so keys and values are not type-checked.
 */
public interface TaskApi extends IModel {
    l_2 queryTaskList(HashMap requestMap);

    l_2 completeTask(HashMap requestMap);
}
