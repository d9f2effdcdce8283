/*
 * Sends a WeChat unbind request for the public account and closes the popup. On click it builds a
 * map holding the bind result's OAuth openid when present, turns it into a JSON body through the
 * presenter, and calls the model's wechatCancelBind through RxJava. Success goes to
 * ServiceResultConsumer and errors go to ErrorLogConsumer. The openid given at construction is
 * passed to the success consumer along with the OAuth openid.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.app.utils.ServiceResultConsumer;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.app.utils.ErrorLogConsumer;
import com.dalsalor.compat_component.mvp.presenter.PublicAccountBindActPresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;


import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public final class PublicAccountUnbindClickListener implements View.OnClickListener {
    public final PublicAccountBindActActivity activity;
    public final String openid;
    public final BindWechatRsult bindResult;

    public PublicAccountUnbindClickListener(PublicAccountBindActActivity publicAccountBindActActivity, String openid, BindWechatRsult bindWechatRsult) {
        this.activity = publicAccountBindActActivity;
        this.openid = openid;
        this.bindResult = bindWechatRsult;
    }

    @Override
    public final void onClick(View view) {
        int i4 = PublicAccountBindActActivity.DEFAULT_INT;
        PublicAccountBindActActivity activity = this.activity;
        VdsAgent.lambdaOnClick(view);
        PublicAccountBindActPresenter publicAccountBindActPresenter = activity.mPresenter;
        String wechatOAuthOpenid = this.bindResult.getWechatOAuthOpenid();
        HashMap map = new HashMap();
        // When StringUtil.isEmpty reports the openid as empty, the map stays empty and the body
        // carries no wechatOAuthOpenid key.
        if (!StringUtil.isEmpty(wechatOAuthOpenid)) {
            map.put("wechatOAuthOpenid", wechatOAuthOpenid);
        }
        // The unbind call subscribes on the IO scheduler and observes on the main thread; success goes to
        // ServiceResultConsumer with both openids.
        publicAccountBindActPresenter.mModel.wechatCancelBind(publicAccountBindActPresenter.buildJsonBody(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new ServiceResultConsumer(publicAccountBindActPresenter, this.openid, wechatOAuthOpenid), new ErrorLogConsumer(5));
        // The popup closes at once, before the request finishes, because the IO-scheduled
        // subscription returns without waiting.
        activity.popupWindow.dismiss();
    }
}
