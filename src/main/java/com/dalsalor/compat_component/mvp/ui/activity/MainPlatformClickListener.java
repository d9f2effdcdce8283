/*
 * Closes the verify-choice popup and then requests platform settings from the user-center model.
 * The request map holds the string values "0" for pfgameId and "6" for platformId, plus the shared
 * GET parameters. The request runs on the io scheduler, and its result is delivered on the main
 * thread. Success goes to PlatformInfoConsumer and errors to PlatformInfoErrorConsumer, and both
 * receive the presenter.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.MainPresenter;
import com.dalsalor.compat_component.mvp.presenter.PlatformInfoConsumer;
import com.dalsalor.compat_component.mvp.presenter.PlatformInfoErrorConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import app.contract.UserCenterModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public final class MainPlatformClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainPlatformClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.verifyChoicePopup.dismiss();
        MainPresenter presenter = activity.mPresenter;
        HashMap map = new HashMap<>();
        // Both ids are put in as strings, not numbers.
        map.put("pfgameId", "0");
        map.put("platformId", "6");
        UserCenterModel model = presenter.mModel;
        // The return value is ignored, so the shared parameters must be added to this map before
        // it is passed to requestSettings.
        BasePresenter.addGetParams(map);
        // RetryWithDelay(2, 0) allows up to two immediate retries before the error consumer is
        // called.
        model.requestSettings(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new PlatformInfoConsumer(presenter),
                        new PlatformInfoErrorConsumer(presenter));
    }
}
