/*
 * Handles a tap on the activity's popup by closing it, asking the presenter's model to run
 * bindSdk, and tracking a bind-import click. The request runs on an IO thread, and its result or
 * error is delivered on the main thread to AccBindFanResultConsumer or AccBindFanErrorConsumer.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import app.util2.Analytics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.dalsalor.compat_component.mvp.model.AccBindFanModel;
import com.dalsalor.compat_component.mvp.presenter.AccBindFanErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.AccBindFanPresenter;
import com.dalsalor.compat_component.mvp.presenter.AccBindFanResultConsumer;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

public final class AccBindFanClickListener implements View.OnClickListener {
    public final AccBindFanActivity activity;

    public AccBindFanClickListener(AccBindFanActivity accBindFanActivity) {
        this.activity = accBindFanActivity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        // The click is reported to the analytics agent first, before any other step runs.
        VdsAgent.onClick(this, view);
        this.activity.popupWindow.dismiss();
        AccBindFanPresenter accBindFanPresenter = this.activity.mPresenter;
        accBindFanPresenter.getClass();
        HashMap hashMap = new HashMap();
        AccBindFanModel model = accBindFanPresenter.mModel;
        // The map holds no page-specific keys, only what addGetParams puts into it.
        BasePresenter.addGetParams(hashMap);
        // A failure is retried up to twice with no delay before the error consumer sees it; the
        // result consumer also receives the activity.
        model.bindSdk(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new AccBindFanResultConsumer(accBindFanPresenter, this.activity), new AccBindFanErrorConsumer(accBindFanPresenter));
        // Tracking runs right after subscribing, without waiting for the request to finish.
        Analytics.trackBindImportClick(this.activity, true);
    }
}
