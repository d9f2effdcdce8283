/*
 * Fulfils MessageModel by mapping queryMessages, queryMessageDetail and readMessage to
 * CommonService.verifyCode, getCode and getVoiceCode. Each one obtains the service from the
 * repository manager on every call and returns its Observable unsubscribed.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.MessageModel;

public class VerifyPayPswCodeModel extends BaseModel implements MessageModel {
    public VerifyPayPswCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls the repository manager, so all three request methods throw NullPointerException if
     * called afterwards.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    @Override
    public final Observable queryMessages(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).verifyCode(params);
    }

    @Override
    public final Observable queryMessageDetail(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCode(params);
    }

    @Override
    public final Observable readMessage(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVoiceCode(params);
    }
}
