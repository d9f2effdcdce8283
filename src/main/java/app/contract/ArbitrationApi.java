package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.ApplyArbitrationResult;

import java.util.HashMap;

import com.jess.arms.mvp.IModel;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import oa.l_2;

/**
 * Model contract for arbitration requests. The form goes out as a raw HashMap, the application as
 * a RequestBody, and evidence as a MultipartBody.
 */
public interface ArbitrationApi extends IModel {
    l_2 submitArbitrationForm(HashMap requestMap);

    /**
     * This is the only method here with a typed result. The other two return a raw l_2.
     */
    l_2<ApplyArbitrationResult> applyArbitration(RequestBody requestBody);

    l_2 uploadArbitrationEvidence(MultipartBody multipartBody);
}
