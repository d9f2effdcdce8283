package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;

import java.util.HashMap;

import oa.l_2;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface AvatarUploadModel extends IModel {

    /**
     * Takes a MultipartBody, while submitAvatar takes a RequestBody and returns typed BaseResult.
     */
    l_2 uploadAvatar(MultipartBody map);

    l_2<BaseResult> submitAvatar(RequestBody body);

    /**
     * 获取列表数据
     */
    l_2 requestAvatarA(HashMap map);

    /**
     * 功能
     */
    l_2 requestAvatarB(HashMap map);

    /**
     * 类型
     */
    l_2 requestAvatarC(HashMap map);
}
