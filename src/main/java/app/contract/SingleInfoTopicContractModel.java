package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface SingleInfoTopicContractModel extends IModel {

    /**
     * Takes a MultipartBody, while publishComment takes a RequestBody and returns typed BaseResult.
     */
    Observable uploadFileMulti(MultipartBody map);

    Observable<BaseResult> publishComment(RequestBody body);

    /**
     * 获取列表数据
     */
    Observable getTopicComment(HashMap map);

    Observable getXjhuiSubject(HashMap map);

    Observable praise(HashMap map);
}
