/*
 * Model contract returning one ActiveListResult per call, built from a string-keyed map of request
 * parameters.
 */
package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ActiveListResult;
import com.jess.arms.mvp.IModel;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 活动合集列表数据
 */
public interface ActiveListContractModel extends IModel {

    Observable<ActiveListResult> request(Map<String, Object> params);
}
