package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description: WechatModel
 *
 *
 */

public interface WechatModel extends com.jess.arms.mvp.IModel {

    // 获取微信绑定状态
    oa.l_2 getWechatState(HashMap map);

    // 获取微信绑定信息
    oa.l_2 getWechatInfo(HashMap map);

    // 获取微信的 code
    oa.l_2 getWechatCode(HashMap map);

    // 更新用户信息
    oa.l_2<BaseResult> updateUserInfo(RequestBody body);

    // 微信授权绑定
    oa.l_2<BindWechatRsult> wechatBind(RequestBody body);

    // 微信解除绑定
    oa.l_2<BaseResult> wechatCancelBind(RequestBody body);

    // 上传图片
    oa.l_2 uploadFile(MultipartBody multipartBody);

    // 退出账号
    oa.l_2<BaseResult> loginOut(RequestBody body);


}
