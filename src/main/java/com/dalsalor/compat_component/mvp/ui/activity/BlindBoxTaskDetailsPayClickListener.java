/*
 * Handles a tap through PerfectClickListener's onNoDoubleClick. It asks the presenter's model for
 * the pay money of the screen's current actId and hands the result to presenter consumers on the
 * main thread. It then records an analytics click event with common properties. The request is
 * sent before tracking starts, so a tracking exception never keeps the request from going out.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.view.View;

import com.dalsalor.common.utils.PerfectClickListener;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.BlindBoxTaskDetailsPresenter;
import com.dalsalor.compat_component.mvp.presenter.BlindBoxTaskDetailsErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.BlindBoxTaskDetailsSuccessConsumer;

import app.util2.Analytics;
import app.contract.BlindBoxTaskModel;
import tracking.TrackingHelper;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONObject;

public final class BlindBoxTaskDetailsPayClickListener extends PerfectClickListener {

    public final BlindBoxTaskDetailsActivity activity;

    public BlindBoxTaskDetailsPayClickListener(BlindBoxTaskDetailsActivity blindBoxTaskDetailsActivity) {
        this.activity = blindBoxTaskDetailsActivity;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        int defaultValue = BlindBoxTaskDetailsActivity.DEFAULT_VALUE;
        BlindBoxTaskDetailsActivity blindBoxTaskDetailsActivity = this.activity;
        BlindBoxTaskDetailsPresenter blindBoxTaskDetailsPresenter = blindBoxTaskDetailsActivity.mPresenter;
        String actId = blindBoxTaskDetailsActivity.actId;
        blindBoxTaskDetailsPresenter.getClass();
        HashMap hashMap = new HashMap();
        hashMap.put("actId", actId);
        BlindBoxTaskModel model = blindBoxTaskDetailsPresenter.mModel;
        // addGetParams fills the same map that already holds actId, so both are sent in one
        // request.
        BasePresenter.addGetParams(hashMap);
        // subscribeOn(Schedulers.io()) runs the request off the UI thread, and
        // observeOn(mainThread()) delivers both consumers on the UI thread. RetryWithDelay(2, 0)
        // resubscribes a failing request up to two more times before the error consumer sees the
        // failure.
        model.getBoxTaskPayMoney(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new BlindBoxTaskDetailsSuccessConsumer(blindBoxTaskDetailsPresenter, 2), new BlindBoxTaskDetailsErrorConsumer(blindBoxTaskDetailsPresenter, 2));
        // Tracking uses the activity's base context rather than the activity itself.
        Context baseContext = blindBoxTaskDetailsActivity.getBaseContext();
        JSONObject jsonObject = new JSONObject();
        // The catch covers tracking only: an exception is printed and the click ends normally,
        // after the request has already been issued.
        try {
            TrackingHelper.addCommonProperties(baseContext, jsonObject);
            Analytics.trackEvent("bilndbox_paidtasks_details_click", "盲盒-实付详情点击次数", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
