package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.AboutContract;
import com.dalsalor.buff.mvp.model.entity.VersionResult;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import okhttp3.RequestBody;

public class AboutPresenter extends BasePresenter<AboutContract.AboutContractModel, AboutContract.AboutView> {



    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;


    public AboutPresenter(AboutContract.AboutContractModel model, AboutContract.AboutView rootView) {
        super(model, rootView);
    }


    /**
     * Sends versionName, userId and inviteCode as a JSON body. application is read without a null
     * check, so it must be set and not yet cleared by b().
     */
    public void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("versionName", AppParamsUtils.getVersionName());
        params.put("userId",AppParamsUtils.getSubUserId());
        params.put("inviteCode", AppParamsUtils.getFamilyCode(application.getApplicationContext()));
        RequestBody requestBody = buildSimpleJsonBody(params);
        // RetryWithDelay(2, 0) resubscribes up to twice with no pause, so a failing request goes
        // out up to three times before the error consumer runs.
        g.getVersion(requestBody)
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<VersionResult>() {
                    @Override
                    public void accept(VersionResult result) throws Exception {
                        // Any nonzero code is dropped with no call on h. Only code 0 reaches
                        // showVersion.
                        if (result.getCode() == 0) {
                            h.showVersion(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (h != null)
                            h.showError("网络异常");
                    }
                });
    }

    /**
     * Clears the fields after super.b(). A later checkVersion call would then fail on application.
     */
    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
