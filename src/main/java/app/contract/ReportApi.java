package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Single request taking a raw HashMap, so keys and values are not type-checked.
 */
public interface ReportApi extends IModel {
    l_2 submitReport(HashMap requestMap);
}
