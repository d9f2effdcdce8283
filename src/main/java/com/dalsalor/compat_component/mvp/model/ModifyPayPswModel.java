package com.dalsalor.compat_component.mvp.model;

import app.contract.FeedbackModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class ModifyPayPswModel extends BaseModel implements FeedbackModel {

    public ModifyPayPswModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 requestFeedback(HashMap params) {
        // Passes params unchanged to validatePayPsw; the contract method name does not choose the
        // endpoint.
        return ((CommonService) a.a()).validatePayPsw(params);
    }

    @Override
    public void onDestroy() {
        // Any requestFeedback call after this throws NullPointerException.
        a = null;
    }
}
