/*
 * One-argument callback shared by two hosts, with the constructor's type choosing the behaviour.
 * Type 0 forwards a download task's progress to a download activity. Any other type treats the
 * argument as a geetest parameter and requests a verification code for the phone number typed on
 * the login screen. The activity passed must match the type, because each branch casts it to a
 * specific subclass and would otherwise throw.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.buff.download.IUIProgress;
import com.dalsalor.compat_component.mvp.presenter.RegisterLoginPresenter;
import com.dalsalor.compat_component.mvp.presenter.SendCodeConsumer;
import com.dalsalor.compat_component.mvp.presenter.SendCodeErrorConsumer;
import com.dalsalor.data_component.entity.DownloadTaskEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import java.util.HashMap;

public final class BuffCallbackHandler implements Function1 {
    public final int callbackType;
    public final BuffBaseActivity activity;

    public BuffCallbackHandler(BuffBaseActivity activity, int type) {
        this.callbackType = type;
        this.activity = activity;
    }

    /**
     * Both branches return null, so the callback has no meaningful result for its caller.
     */
    public final Object invoke(Object obj) {
        switch (this.callbackType) {
            case 0:
                {
                    IUIProgress progress = (ADownloadActivity) this.activity;
                    DownloadTaskEntity entity = (DownloadTaskEntity) obj;
                    // Progress is pushed only while the host reports it can draw; updates that
                    // arrive when it cannot are dropped, not queued.
                    if (progress.canDrawProgress()) {
                        progress.notifyProgress(entity.getPlatformId(), entity.getPfGameId(), entity.getOffset(),
                                entity.getTotal(), entity.getStatus());
                    }
                    return null;
                }
            default:
                {
                    RegisterLoginActivity loginActivity = (RegisterLoginActivity) this.activity;
                    String geetestParam = (String) obj;
                    RegisterLoginPresenter presenter = loginActivity.mPresenter;
                    String phone = loginActivity.et_phone.getText().toString();
                    HashMap map = new HashMap<>();
                    map.put("phone", phone);
                    map.put("geetestParam", geetestParam);
                    // The request runs on the io scheduler and delivers on the main thread. Errors
                    // are first retried through RetryWithDelay(2, 0), and only then reach the
                    // presenter's error consumer.
                    presenter.mModel.sendVerifyCode(presenter.buildJsonBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .retryWhen(new RetryWithDelay(2, 0)).subscribe(new SendCodeConsumer(presenter), new SendCodeErrorConsumer(presenter));
                    return null;
                }
        }
    }
}
