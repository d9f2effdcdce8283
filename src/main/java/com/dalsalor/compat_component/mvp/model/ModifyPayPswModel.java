package com.dalsalor.compat_component.mvp.model;

import app.contract.FeedbackModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class ModifyPayPswModel extends BaseModel implements FeedbackModel {

    public ModifyPayPswModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestFeedback(HashMap params) {
        // Passes params unchanged to validatePayPsw; the contract method name does not choose the
        // endpoint.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).validatePayPsw(params);
    }

    @Override
    public void onDestroy() {
        // Any requestFeedback call after this throws NullPointerException.
        mRepositoryManager = null;
    }
}
