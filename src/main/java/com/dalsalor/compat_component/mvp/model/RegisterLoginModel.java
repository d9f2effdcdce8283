package com.dalsalor.compat_component.mvp.model;

import app.contract.UserModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import okhttp3.RequestBody;
import repository.ApiClient;

/**
 * Method names and endpoints differ: getUserInfoByBody posts to newWechatLoginBind, modifyUserInfo
 * to getcodesign, updatePassword to getcodeslide, getUserCenter to getcodesmstype, getVerifyCode
 * to savepushtoken, and getRegisterCode to getVoiceCode.
 */
public class RegisterLoginModel extends BaseModel implements UserModel {

    public RegisterLoginModel(ApiClient repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable<UserInfoResult> getUserInfoByBody(RequestBody body) {
        return ((CommonService) mRepositoryManager.getService()).newWechatLoginBind(body);
    }

    @Override
    public final Observable<BaseResult> modifyUserInfo(RequestBody body) {
        return ((CommonService) mRepositoryManager.getService()).getcodesign(body);
    }

    @Override
    public final Observable<BaseResult> updatePassword(RequestBody body) {
        return ((CommonService) mRepositoryManager.getService()).getcodeslide(body);
    }

    @Override
    public final Observable getUserCenter(HashMap map) {
        return ((CommonService) mRepositoryManager.getService()).getcodesmstype(map);
    }

    @Override
    public final Observable<UserInfoResult> famLogin(RequestBody body) {
        // famLogin and login both post a request body and emit UserInfoResult; they differ only in
        // the endpoint they reach.
        return ((CommonService) mRepositoryManager.getService()).famLogin(body);
    }

    @Override
    public final Observable<UserInfoResult>  login(RequestBody body) {
        return ((CommonService) mRepositoryManager.getService()).login(body);
    }

    @Override
    public final Observable getVerifyCode(HashMap map) {
        return ((CommonService) mRepositoryManager.getService()).savepushtoken(map);
    }

    @Override
    public final Observable getRegisterCode(HashMap map) {
        return ((CommonService) mRepositoryManager.getService()).getVoiceCode(map);
    }
}
