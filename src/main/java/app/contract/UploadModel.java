package app.contract;

import io.reactivex.Observable;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description: UploadModel
 *
 *
 */

public interface UploadModel extends com.jess.arms.mvp.IModel {

    /*******************获取图片上传token 业务层 API 接口************************/
    /**
     * @Description 获取图片上传token
     */
    Observable getUploadToken(HashMap map);

    /*******************上传图片 业务层 API 接口************************/
    /**
     * @Description 上传图片
     */
    Observable uploadFile(MultipartBody multipartBody);

    /*******************提交上传图片 业务层 API 接口************************/
    /**
     * @Description 提交上传图片
     */
    Observable<BaseResult> submitUpload(RequestBody body);
}
