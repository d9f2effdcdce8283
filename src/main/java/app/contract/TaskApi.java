/*
 * Model contract that lists tasks and completes one, both from map parameters and both returning
 * raw Observables.
 */
package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface TaskApi extends IModel {
    Observable queryTaskList(HashMap requestMap);

    Observable completeTask(HashMap requestMap);
}
