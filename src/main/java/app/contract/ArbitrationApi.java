package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ApplyArbitrationResult;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.Observable;

/**
 * Model contract for arbitration requests. The form goes out as a raw HashMap, the application as
 * a RequestBody, and evidence as a MultipartBody.
 */
public interface ArbitrationApi extends IModel {
    Observable submitArbitrationForm(HashMap requestMap);

    /**
     * This is the only method here with a typed result. The other two return a raw Observable.
     */
    Observable<ApplyArbitrationResult> applyArbitration(RequestBody requestBody);

    Observable uploadArbitrationEvidence(RequestBody multipartBody);
}
