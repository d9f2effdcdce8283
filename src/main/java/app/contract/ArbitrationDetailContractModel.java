package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * The cancellation is sent as a RequestBody, and the detail query as a raw HashMap.
 */
public interface ArbitrationDetailContractModel extends IModel {
    Observable<BaseResult> cancelArbitration(RequestBody txtappealBody);

    Observable getArbitrationDetail(HashMap requestMap);
}
