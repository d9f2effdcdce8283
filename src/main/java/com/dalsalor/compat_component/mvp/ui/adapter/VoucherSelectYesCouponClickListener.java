/*
 * Loads the games a tapped coupon does not apply to. The click casts the adapter's listener to
 * VoucherSelectListActivity, reaches its presenter and model, and builds a request map with the
 * coupon id. The request runs on the IO scheduler and its result is observed on the main thread.
 * Success and error go to consumers that hold the presenter.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.view.View;

import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.VoucherSelectListPresenter;
import com.dalsalor.compat_component.mvp.presenter.VoucherSelectSuccessConsumer;
import com.dalsalor.compat_component.mvp.presenter.VoucherSelectErrorConsumer;
import com.dalsalor.compat_component.mvp.ui.activity.VoucherSelectListActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import app.contract.SelectCouponModel;
import io.reactivex.schedulers.Schedulers;

public final class VoucherSelectYesCouponClickListener implements View.OnClickListener {

    public final VoucherSelectYesListAdapter adapter;

    public final int position;

    public VoucherSelectYesCouponClickListener(VoucherSelectYesListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        VoucherSelectYesListAdapter va = adapter;
        // The listener must be a VoucherSelectListActivity, otherwise the cast throws
        // ClassCastException.
        VoucherSelectListActivity activity = (VoucherSelectListActivity) va.listener;
        VoucherSelectListPresenter presenter = activity.mPresenter;
        // The coupon id comes from the activity's couponResult suit list, not from the adapter, so
        // that list's order must match the adapter rows.
        int couponId = activity.couponResult.getDataSuitList()
                .get(position).getCouponId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        SelectCouponModel model = presenter.mModel;
        // addGetParams works on the map after couponId is put and before the model uses the map,
        // so whatever it adds goes with the request.
        BasePresenter.addGetParams(map);
        // On error the request is retried up to two times with no delay, then the error consumer
        // is called.
        model.requestNotApplicableGame(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new VoucherSelectSuccessConsumer(presenter), new VoucherSelectErrorConsumer(presenter));
    }
}
