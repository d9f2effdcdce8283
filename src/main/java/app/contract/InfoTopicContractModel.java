package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * Model contract for the info topic screen. Only the file upload uses MultipartBody, and only the form uses
 * RequestBody. All other requests take a raw HashMap.
 */
public interface InfoTopicContractModel extends IModel {
    Observable uploadFileMulti(MultipartBody multipartBody);

    Observable getRebateAccount(HashMap requestMap);

    Observable getAttentionStatus(HashMap requestMap);

    /**
     * The only method here with a typed result.
     */
    Observable<BaseResult> publishComment(RequestBody requestBody);

    Observable getTopicComment(HashMap requestMap);

    Observable getXjhuiSubject(HashMap requestMap);

    Observable praise(HashMap requestMap);

    Observable orderGame(HashMap requestMap);
}
