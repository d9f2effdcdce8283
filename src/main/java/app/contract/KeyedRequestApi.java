/*
 * Model contract with one lookup that takes a path string and a parameter map.
 */
package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface KeyedRequestApi extends IModel {
    Observable queryKeyed(String path, HashMap requestMap);
}
