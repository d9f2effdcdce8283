/*
 * Fetches one sell record's detail from a query map, and sends price or status changes as prebuilt
 * request bodies. Each call is forwarded to CommonService through c.a, and that call's result is
 * returned directly. Callers build the map or RequestBody themselves, since nothing here validates
 * or reshapes them. The gson and application fields are only cleared in a().
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.SellRecordDetailModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.SellRecordDetailResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class SellRecordDetailModel extends BaseModel implements SellRecordDetailModelContract.Model {
    Gson gson;
    Application application;

    public SellRecordDetailModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<SellRecordDetailResult> getSellRecordDetail(Map<String, Object> map) {
        return c.a(CommonService.class).getSellRecordDetail(map);
    }

    @Override
    public io.reactivex.q<BaseResult> modifyPrice(RequestBody body) {
        return c.a(CommonService.class).modifyPrice(body);
    }

    @Override
    public io.reactivex.q<BaseResult> modifyStatus(RequestBody body) {
        return c.a(CommonService.class).modifyStatus(body);
    }
}
