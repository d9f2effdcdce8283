package app.contract;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import java.util.HashMap;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * @Description: UserModel
 *
 *
 */

public interface UserModel extends com.jess.arms.mvp.IModel {


    /************************用户登录接口*********************/
    Observable<UserInfoResult> login(RequestBody body);

    /*******************用户快推登录接口*************************/
    Observable<UserInfoResult> famLogin(RequestBody body);

    /*******************用户信息接口*************************/
    Observable<UserInfoResult> getUserInfoByBody(RequestBody body);

    /*******************获取用户基本信*************************/
    Observable getUserCenter(HashMap map);

    /*******************获取注册验证码*************************/
    Observable getRegisterCode(HashMap map);

    /*******************获取验证码（用于登录、找回密码）*************************/
    Observable getVerifyCode(HashMap map);

    /*******************验证码登录及找回密码*************************/
    Observable<BaseResult> modifyUserInfo(RequestBody body);

    /*******************密码登录及重制密码*************************/
    Observable<BaseResult> updatePassword(RequestBody body);

    /*******************保存推送平台*************************/
    Observable savePushPlatform(HashMap map);

    /*******************发送短信验证码*************************/
    Observable<BaseResult> sendVerifyCode(RequestBody body);

}
