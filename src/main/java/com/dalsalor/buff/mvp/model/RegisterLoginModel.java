/*
 * Carries the login and sign-up requests: two logins, a login-with-binding call, several
 * verification code requests and saving a push token. Methods that take a RequestBody pass a body
 * the caller has already built, while the others pass a map. Either way the argument goes
 * unchanged to CommonService and the q comes back as is. The model keeps no session or token
 * itself, so storing what login2 or famLogin3 return is up to the caller.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.RegisterLoginContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CodeTypeResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;
import okhttp3.RequestBody;

public class RegisterLoginModel extends BaseModel implements RegisterLoginContract.RegisterLoginModelContract {

    public RegisterLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public q<UserInfoResult> login2(RequestBody map) {
        return mRepositoryManager.a(CommonService.class).login(map);
    }

    @Override
    public q<UserInfoResult> bindWechatLogin(RequestBody params) {
        return mRepositoryManager.a(CommonService.class).newWechatLoginBind(params);
    }

    @Override
    public q<BaseResult> getCodeSign(RequestBody params) {
        // getCodeSign and getCodeSlide both send RequestBody payloads, to getcodesign and
        // getcodeslide. getVoiceCode2 and getCodeSmsType take maps instead.
        return mRepositoryManager.a(CommonService.class).getcodesign(params);
    }

    @Override
    public q<BaseResult> getVoiceCode2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getVoiceCode(map);
    }

    @Override
    public q<UserInfoResult> famLogin3(RequestBody map) {
        return mRepositoryManager.a(CommonService.class).famLogin(map);
    }

    @Override
    public q<BaseResult> savePushToken(Map<String, Object> map) {
        // Sends the map to savepushtoken and gets back only a BaseResult.
        return mRepositoryManager.a(CommonService.class).savepushtoken(map);
    }

    @Override
    public q<BaseResult> getCodeSlide(RequestBody params) {
        return mRepositoryManager.a(CommonService.class).getcodeslide(params);
    }

    @Override
    public q<CodeTypeResult> getCodeSmsType(Map<String, Object> map) {
        // This returns CodeTypeResult from getcodesmstype and is the only call here with that
        // result type.
        return mRepositoryManager.a(CommonService.class).getcodesmstype(map);
    }
}
