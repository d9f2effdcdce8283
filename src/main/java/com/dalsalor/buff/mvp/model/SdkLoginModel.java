/*
 * Requests a game SDK token by sending a caller-built okhttp RequestBody to
 * CommonService.getGameSdkToken and returning the q. It has no map-based calls. onDestroy runs the
 * base teardown and then clears its two fields.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.SdkLoginContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GetGameSdkTokenResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;
import okhttp3.RequestBody;

public class SdkLoginModel extends BaseModel implements SdkLoginContract.SdkLoginModelContract {

    Gson gson;
    Application application;

    public SdkLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<GetGameSdkTokenResult> getGameSdkToken2(RequestBody map) {
        return mRepositoryManager.a(CommonService.class).getGameSdkToken(map);
    }
}
