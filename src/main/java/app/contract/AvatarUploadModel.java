package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface AvatarUploadModel extends IModel {

    /**
     * Takes a MultipartBody, while submitAvatar takes a RequestBody and returns typed BaseResult.
     */
    Observable uploadAvatar(MultipartBody map);

    Observable<BaseResult> submitAvatar(RequestBody body);

    /**
     * 获取列表数据
     */
    Observable getTopicComment(HashMap map);

    /**
     * 功能
     */
    Observable getXjhuiSubject(HashMap map);

    /**
     * 类型
     */
    Observable praise(HashMap map);
}
