package com.dalsalor.compat_component.mvp.model;

import app.contract.TaskApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class MyEarningsModel extends BaseModel implements TaskApi {

    public MyEarningsModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 queryTaskList(HashMap params) {
        // Forwards the paging params unchanged to pageextendprofit; nothing is added here.
        return ((CommonService) a.a()).pageextendprofit(params);
    }

    @Override
    public l_2 completeTask(HashMap params) {
        // Calls extendprofit, not the paging endpoint above, with the caller's params.
        return ((CommonService) a.a()).extendprofit(params);
    }

    @Override
    public void onDestroy() {
        // Both request methods throw NullPointerException after this.
        a = null;
    }
}
