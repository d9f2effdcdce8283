/*
 * Drives the WeChat binding flow for a view: sendWeChatAuth builds a SendAuth request and hands it
 * to the WeChat SDK, and bindWechat posts an authorization code to the model's wechatBind call and
 * passes the response, with that same code, to the view. The request is subscribed on the IO
 * scheduler and observed on the Android main thread, so the view callback runs on the UI thread.
 * The SDK handle is created lazily and kept in a public field, and four held references are set to
 * null in onDestroy.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;
import android.content.Context;

import app.contract.BindWechatView;
import app.contract.WebContractModel;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WebPresenter extends BasePresenter<WebContractModel, BindWechatView> {
    /**
     * onDestroy sets this field and the three below it to null.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public WebPresenter(WebContractModel model, BindWechatView rootView) {
        super(model, rootView);
    }

    /**
     * 绑定微信
     */
    public void bindWechat(final String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // The code is sent as a JSON body.
        Observable<BindWechatRsult> wachain = mModel.wechatBind(buildJsonBody(map));
        wachain.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BindWechatRsult>() {
                    @Override
                    public void accept(BindWechatRsult bindWechatRsult) throws Exception {
                        mRootView.showWechatBindResult(bindWechatRsult, code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged, so showWechatBindResult never fires on failure.
                        LogUtils.e(getClass().getSimpleName(), throwable.getMessage());
                    }
                });
    }

    public IWXAPI wxApi;

    public void sendWeChatAuth(Context context) {
        // The SDK handle is built only on the first call, with the context given then; later calls
        // reuse it and ignore their context argument.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
        LogUtils.d(this.getClass().getSimpleName(), " weChatAuth.......");
    }

    @Override
    public void onDestroy() {
        // The superclass onDestroy() runs first, then the fields are cleared.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
