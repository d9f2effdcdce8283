/*
 * Reply-comment model: reply query as raw HashMap, image upload as MultipartBody, publishing as
 * RequestBody.
 */
package app.contract;

import io.reactivex.Observable;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description: ReplyCommentContractModel
 *
 *
 */

public interface ReplyCommentContractModel extends com.jess.arms.mvp.IModel {

    Observable replyMyComment(HashMap map);

    /*******************上传图片 业务层 API 接口************************/
    /**
     * @Description 上传图片
     */
    Observable uploadFileMulti(MultipartBody multipartBody);

    /**
     * The only typed result here; the other two return untyped Observables.
     */
    Observable<BaseResult> publishComment(RequestBody body);
}
