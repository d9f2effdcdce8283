/*
 * Gives a web page two requests: notifyShareState reports a share with a query map, and wechatBind
 * posts a RequestBody. Each is returned straight from CommonService via c.a. The same two service
 * calls also appear in SingleInfoTopicModel, UserModel and UserInfoModel. a() here clears gson and
 * application after super.a().
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.WebModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BindWechatRsult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class WebModel extends BaseModel implements WebModelContract.Model {
    Gson gson;
    Application application;

    public WebModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }



    @Override
    public io.reactivex.q<BaseDataResult> notifyShareState(Map<String, Object> stringObjectHashMap) {
        return c.a(CommonService.class).notifyShareState(stringObjectHashMap);
    }

    @Override
    public io.reactivex.q<BindWechatRsult> wechatBind(RequestBody body) {
        return c.a(CommonService.class).wechatBind(body);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
