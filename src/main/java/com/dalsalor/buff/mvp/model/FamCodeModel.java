/*
 * Handles the famLogin request and push token saving. famLogin2 posts a caller-built RequestBody
 * to CommonService.famLogin, and savePushToken sends a parameter map to
 * CommonService.savepushtoken. Both return the Retrofit Observable unsubscribed, so the caller
 * sets any order between them, such as saving the token only after login succeeds.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.FamilyCodeContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class FamCodeModel extends BaseModel implements FamilyCodeContract.Model {

	public FamCodeModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<UserInfoResult> famLogin2(RequestBody userMap) {
		return mRepositoryManager.obtainRetrofitService(CommonService.class).famLogin(userMap);
	}

	@Override
	public Observable<BaseResult> savePushToken(Map<String, Object> userMap) {
		return mRepositoryManager.obtainRetrofitService(CommonService.class).savepushtoken(userMap);
	}
}
