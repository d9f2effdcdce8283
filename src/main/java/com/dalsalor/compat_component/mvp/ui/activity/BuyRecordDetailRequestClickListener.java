/*
 * Cancels a trade order from the purchase record detail screen after the user confirms in a popup.
 * On click it closes the confirmation popup and builds a request map holding the record id and the
 * common parameters. It then calls the presenter model's cancelTradeOrder. The request runs on the
 * IO scheduler, its result is delivered on the main thread, and the success and error consumers
 * receive the presenter so they can update its view.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.view.View;

import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.BuyRecordDetailErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.BuyRecordDetailPresenter;
import com.dalsalor.compat_component.mvp.presenter.BuyRecordDetailSuccessConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import app.contract.BuyRecordDetailContractModel;

public final class BuyRecordDetailRequestClickListener implements View.OnClickListener {
    public final BuyRecordDetailActivity activity;

    public BuyRecordDetailRequestClickListener(BuyRecordDetailActivity buyRecordDetailActivity) {
        this.activity = buyRecordDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        BuyRecordDetailActivity buyRecordDetailActivity = this.activity;
        // The confirmation popup closes before the request starts, so a second tap cannot send the
        // same cancellation again.
        buyRecordDetailActivity.cancelConfirmPopup.dismiss();
        BuyRecordDetailPresenter buyRecordDetailPresenter = buyRecordDetailActivity.mPresenter;
        // recordId is read from the activity at click time, so it must be set before the popup can
        // be confirmed.
        int i = buyRecordDetailActivity.recordId;
        HashMap hashMap = new HashMap();
        // The id is boxed as an Integer, so the map carries it as a number, not as text.
        hashMap.put("id", Integer.valueOf(i));
        BuyRecordDetailContractModel recordModel = buyRecordDetailPresenter.mModel;
        // Common params go into the same map before it is passed to cancelTradeOrder, so they
        // are sent with the request.
        BasePresenter.addGetParams(hashMap);
        // RetryWithDelay(2, 0) resubscribes at most twice with no delay between attempts. A
        // cancellation can therefore be sent up to three times before the error consumer sees the
        // failure.
        recordModel.cancelTradeOrder(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new BuyRecordDetailSuccessConsumer(buyRecordDetailPresenter), new BuyRecordDetailErrorConsumer(buyRecordDetailPresenter));
    }
}
