package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ActiveListContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ActiveListResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

/**
 * A single pass-through request; params reach CommonService.getActiveList unchanged and the
 * observable is returned as is.
 */
public class ActiveListModel extends BaseModel implements ActiveListContract.ActiveListContractModel {
    Application application;
    Gson gson;

    public ActiveListModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<ActiveListResult> getActiveList2(Map<String, Object> params) {
        return c.a(CommonService.class).getActiveList(params);
    }
}
