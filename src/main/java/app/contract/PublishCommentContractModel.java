package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * The file goes as a MultipartBody, the comment as a RequestBody, and the comment query as a raw
 * HashMap.
 */
public interface PublishCommentContractModel extends IModel {
    Observable uploadFileMulti(MultipartBody multipartBody);

    Observable<BaseResult> publishComment(RequestBody requestBody);

    Observable getPublishComment(HashMap requestMap);
}
