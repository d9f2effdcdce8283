package com.dalsalor.buff.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.dalsalor.buff.mvp.contract.WebContract;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BindWechatRsult;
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

/**
 * Presenter for the web page: it reports share results, binds a WeChat account from an auth code,
 * and starts WeChat authorization.
 */
public class WebPresenter extends BasePresenter<WebContract.WebModel, WebContract.WebContractView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.a.c imageLoader;
    com.jess.arms.b.d appManager;

    public WebPresenter(WebContract.WebModel model, WebContract.WebContractView rootView) {
        super(model, rootView);
    }

    /**
     * 通知服务器
     */
    public void reportShare(String success, String type, String inviteCode, String sharePlatform) {
        Map<String, Object> params = new HashMap<>();
        params.put("success", success);
        params.put("type", type);
        params.put("inviteCode", inviteCode);
        params.put("sharePlatform", sharePlatform);
        params.put("spreadChannel", AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()));
        // Params go out as GET parameters. An error resubscribes up to two more times with no
        // delay before the error consumer runs.
        mModel.postShareResult(addGetParams(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult result) throws Exception {
                        // Only code 0 is logged. Any other code is dropped, and the view is not
                        // told either way.
                        if (result.getCode() == 0) {
                            LogUtils.e(className, "\u901a\u77e5\u670d\u52a1\u5668\u6210\u529f");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure is printed and logged only. No view callback runs, so the
                        // caller gets no signal.
                        throwable.printStackTrace();
                        LogUtils.e(className, "\u901a\u77e5\u670d\u52a1\u5668\u5931\u8d25");
                    }
                });
    }

    public void dismissLoading() {
        mRootView.dismissLoading();
    }

    /**
     * 绑定微信
     */
    public void bindWechat(final String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // Unlike reportShare, the code is sent as a JSON body rather than as query parameters.
        Observable<BindWechatRsult> wachain = mModel.bindWechat(buildJsonBody(map));
        wachain.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BindWechatRsult>() {
                    @Override
                    public void accept(BindWechatRsult bindWechatRsult) throws Exception {
                        // The original code goes back with the result, so the view has both
                        // together.
                        mRootView.onBindWechat(bindWechatRsult, code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged, so onBindWechat never fires on failure.
                        LogUtils.e(getClass().getSimpleName(), throwable.getMessage());
                    }
                });
    }

    IWXAPI weChatApi;

    public void sendWeChatAuth(Context context) {
        // The API object is created once and reused, so later calls keep the first call's context.
        if (weChatApi == null) {
            weChatApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value comes back unchanged in the auth response.
        req.state = "wechat_sdk_demo_test";
        weChatApi.sendReq(req);
        LogUtils.d(this.getClass().getSimpleName(), " weChatAuth.......");
    }

    @Override
    public void b() {
        // The superclass b() runs first, then the fields are cleared.
        super.b();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
