/*
 * Offers only the WeChat-bind request, forwarding the body to CommonService.wechatBind and
 * returning Observable<BindWechatRsult>. onDestroy nulls the repository manager, so wechatBind
 * must be called before destruction.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.jess.arms.mvp.BaseModel;

import okhttp3.RequestBody;

import app.contract.WebContractModel;

public class WebModel extends BaseModel implements WebContractModel {
    public WebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    @Override
    public final Observable<BindWechatRsult> wechatBind(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).wechatBind(params);
    }
}
