package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * @Description: UserModel
 *
 *
 */

public interface UserModel extends com.jess.arms.mvp.IModel {


    /************************用户登录接口*********************/
    oa.l_2<UserInfoResult> login(RequestBody body);

    /*******************用户快推登录接口*************************/
    oa.l_2<UserInfoResult> famLogin(RequestBody body);

    /*******************用户信息接口*************************/
    oa.l_2<UserInfoResult> getUserInfoByBody(RequestBody body);

    /*******************获取用户基本信*************************/
    oa.l_2 getUserCenter(HashMap map);

    /*******************获取注册验证码*************************/
    oa.l_2 getRegisterCode(HashMap map);

    /*******************获取验证码（用于登录、找回密码）*************************/
    oa.l_2 getVerifyCode(HashMap map);

    /*******************验证码登录及找回密码*************************/
    oa.l_2<BaseResult> modifyUserInfo(RequestBody body);

    /*******************密码登录及重制密码*************************/
    oa.l_2<BaseResult> updatePassword(RequestBody body);

}
