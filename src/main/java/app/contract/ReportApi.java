/*
 * Model contract with a single report submission that takes map parameters.
 */
package app.contract;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface ReportApi extends IModel {
    Observable submitReport(HashMap requestMap);
}
