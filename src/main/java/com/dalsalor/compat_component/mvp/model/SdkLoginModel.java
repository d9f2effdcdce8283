/*
 * Requests a game SDK token by posting the caller's RequestBody to CommonService.getGameSdkToken
 * and returning the typed GetGameSdkTokenResult stream unsubscribed. Serialising the body is the
 * caller's job.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.SdkLoginContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.GetGameSdkTokenResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import com.jess.arms.integration.IRepositoryManager;

public class SdkLoginModel extends BaseModel implements SdkLoginContractModel {

    public SdkLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // After onDestroy the repository manager is null, and getGameSdkToken can no longer be
        // called.
        mRepositoryManager = null;
    }

    @Override
    public final Observable<GetGameSdkTokenResult> getGameSdkToken(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameSdkToken(body);
    }
}
