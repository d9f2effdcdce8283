/*
 * Declares the user-profile requests as Observables. Three queries take a raw HashMap and emit
 * untyped items, four actions send a RequestBody, and the image upload sends a MultipartBody.
 */
package app.contract;

import io.reactivex.Observable;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description: UserInfoContractModel
 *
 *
 */

public interface UserInfoContractModel extends com.jess.arms.mvp.IModel {

    /**
     * Untyped like the next two, so subscribers must cast what is emitted.
     */
    Observable modifySms(HashMap map);

    Observable getLatestBind(HashMap map);

    Observable syncUserInfo(HashMap map);

    // 更新用户信息
    Observable<BaseResult> modifyUserInfo(RequestBody body);

    // 微信授权绑定
    Observable<BindWechatRsult> wechatBind(RequestBody body);

    // 微信解除绑定
    Observable<BaseResult> wechatCancelBind(RequestBody body);

    // 上传图片
    Observable uploadFile(MultipartBody multipartBody);

    // 退出账号
    Observable<BaseResult> loginOut(RequestBody body);


}
