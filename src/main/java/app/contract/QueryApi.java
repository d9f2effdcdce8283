package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Both queries take a raw HashMap, so keys and values are not type-checked.
 */
public interface QueryApi extends IModel {
    l_2 queryDataSet(HashMap requestMap);

    l_2 queryDataDetail(HashMap requestMap);
}
