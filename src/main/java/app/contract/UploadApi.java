package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

/**
 * The file goes as a MultipartBody, the submission as a RequestBody, and the status query as a raw
 * HashMap.
 */
public interface UploadApi extends IModel {
    Observable uploadFile(MultipartBody multipartBody);

    Observable<BaseResult> submitUpload(RequestBody requestBody);

    Observable queryUploadStatus(HashMap requestMap);
}
