package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Model contract for activities. Only the file upload uses MultipartBody, and only the form uses
 * RequestBody. All other requests take a raw HashMap.
 */
public interface ActivityApi extends IModel {
    Observable uploadActivityFile(MultipartBody multipartBody);

    Observable queryActivityList(HashMap requestMap);

    Observable queryActivityDetail(HashMap requestMap);

    /**
     * The only method here with a typed result.
     */
    Observable<BaseResult> submitActivityForm(RequestBody requestBody);

    Observable queryActivityReward(HashMap requestMap);

    Observable claimActivityReward(HashMap requestMap);

    Observable queryActivityStatus(HashMap requestMap);

    Observable cancelActivity(HashMap requestMap);
}
