package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.MessageModel;

/**
 * All three queries resolve CommonService through a.a(), so each of them throws
 * NullPointerException once onDestroy has cleared a.
 */
public class VerifyPayPswCodeModel extends BaseModel implements MessageModel {
    public VerifyPayPswCodeModel(k9.f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        a = null;
    }

    @Override
    public final oa.l_2 queryMessages(HashMap params) {
        return ((CommonService) a.a()).verifyCode(params);
    }

    @Override
    public final oa.l_2 queryMessageDetail(HashMap params) {
        return ((CommonService) a.a()).getCode(params);
    }

    @Override
    public final oa.l_2 readMessage(HashMap params) {
        return ((CommonService) a.a()).getVoiceCode(params);
    }
}
