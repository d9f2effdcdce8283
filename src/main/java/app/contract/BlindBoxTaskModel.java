/*
 * Provides the blind-box task requests as observables: three take query maps and return untyped
 * streams, while receiving a task posts a request body and emits a typed BaseDataModel wrapper.
 */
package app.contract;

import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.BlindBoxTaskReceiveEntity;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import io.reactivex.Observable;

public interface BlindBoxTaskModel extends IModel {
    Observable queryBlindBoxInfo(HashMap queryMap);

    Observable getBoxTaskPayMoney(HashMap queryMap);

    Observable<BaseDataModel<BlindBoxTaskReceiveEntity>> receiveBlindBoxTask(RequestBody body);

    Observable queryBlindBoxDetails(HashMap queryMap);
}
