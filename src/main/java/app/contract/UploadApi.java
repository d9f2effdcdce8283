package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.jess.arms.mvp.IModel;
import oa.l_2;

/**
 * The file goes as a MultipartBody, the submission as a RequestBody, and the status query as a raw
 * HashMap.
 */
public interface UploadApi extends IModel {
    l_2 uploadFile(MultipartBody multipartBody);

    l_2<BaseResult> submitUpload(RequestBody requestBody);

    l_2 queryUploadStatus(HashMap requestMap);
}
