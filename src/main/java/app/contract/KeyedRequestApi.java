package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * The caller supplies the path as well as the parameters for each query.
 */
public interface KeyedRequestApi extends IModel {
    l_2 queryKeyed(String path, HashMap requestMap);
}
