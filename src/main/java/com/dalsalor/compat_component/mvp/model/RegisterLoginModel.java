/*
 * Sends registration, login and profile requests to CommonService through the repository manager
 * and returns each as an Observable the caller subscribes to. Calls taking a RequestBody expect an
 * already serialised payload, while HashMap calls pass their parameters as given. The three
 * login-style calls emit UserInfoResult, and the update and code-sending calls emit BaseResult.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.UserModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import okhttp3.RequestBody;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Method names and endpoints differ: getUserInfoByBody posts to newWechatLoginBind, modifyUserInfo
 * to getcodesign, updatePassword to getcodeslide, getUserCenter and getVerifyCode to
 * getcodesmstype, savePushPlatform to savepushtoken, sendVerifyCode to getcodesign, and
 * getRegisterCode to getVoiceCode.
 */
public class RegisterLoginModel extends BaseModel implements UserModel {

    public RegisterLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable<UserInfoResult> getUserInfoByBody(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).newWechatLoginBind(body);
    }

    @Override
    public final Observable<BaseResult> modifyUserInfo(RequestBody body) {
        // modifyUserInfo and sendVerifyCode both post to getcodesign, so the body is the only
        // difference between them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getcodesign(body);
    }

    @Override
    public final Observable<BaseResult> updatePassword(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getcodeslide(body);
    }

    @Override
    public final Observable getUserCenter(HashMap map) {
        // getUserCenter and getVerifyCode send their maps to the same getcodesmstype endpoint, so
        // the two differ only in what the caller puts in the map.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getcodesmstype(map);
    }

    @Override
    public final Observable<UserInfoResult> famLogin(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).famLogin(body);
    }

    @Override
    public final Observable<UserInfoResult>  login(RequestBody body) {
        // famLogin and login both emit UserInfoResult but use separate endpoints.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).login(body);
    }

    @Override
    public final Observable getVerifyCode(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getcodesmstype(map);
    }

    @Override
    public final Observable savePushPlatform(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).savepushtoken(map);
    }

    @Override
    public final Observable<BaseResult> sendVerifyCode(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getcodesign(body);
    }

    @Override
    public final Observable getRegisterCode(HashMap map) {
        // This is a raw Observable, so the caller must cast whatever the getVoiceCode response
        // holds.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVoiceCode(map);
    }
}
