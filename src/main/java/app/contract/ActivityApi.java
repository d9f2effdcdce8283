package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * Model contract for activities. Only the file upload uses MultipartBody, and only the form uses
 * RequestBody. All other requests take a raw HashMap.
 */
public interface ActivityApi extends IModel {
    l_2 uploadActivityFile(MultipartBody multipartBody);

    l_2 queryActivityList(HashMap requestMap);

    l_2 queryActivityDetail(HashMap requestMap);

    /**
     * The only method here with a typed result.
     */
    l_2<BaseResult> submitActivityForm(RequestBody requestBody);

    l_2 queryActivityReward(HashMap requestMap);

    l_2 claimActivityReward(HashMap requestMap);

    l_2 queryActivityStatus(HashMap requestMap);

    l_2 cancelActivity(HashMap requestMap);
}
