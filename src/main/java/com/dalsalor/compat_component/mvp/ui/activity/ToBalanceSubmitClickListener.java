/*
 * Submits the to-balance request from its screen. It closes the password popup, then sends the app
 * user id, the entered money and the pay password through the presenter's model as a JSON body
 * built by the presenter. The response is handled on the main thread by the presenter's success
 * and error consumers.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.presenter.ToBalancePresenter;
import com.dalsalor.compat_component.mvp.presenter.ToBalanceErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.ToBalanceSuccessConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public final class ToBalanceSubmitClickListener implements View.OnClickListener {

    public final ToBalanceActivity activity;

    public ToBalanceSubmitClickListener(ToBalanceActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        ToBalanceActivity toBalanceActivity = this.activity;
        // The popup is dismissed first, so it closes even if building or sending the request
        // throws afterwards.
        toBalanceActivity.popupWindow.dismiss();
        ToBalancePresenter toBalancePresenter = toBalanceActivity.mPresenter;
        String money = toBalanceActivity.mMoneyEt.getText().toString();
        // The amount is sent untrimmed but the password is trimmed: a password typed as " 1234 "
        // is sent as "1234".
        String payPassword = toBalanceActivity.etInputPayPsw.getText().toString().trim();
        toBalancePresenter.getClass();
        HashMap hashMap = new HashMap();
        hashMap.put("appUserId", AppParamsUtils.getAppUserId());
        hashMap.put("money", money);
        hashMap.put("paypassword", payPassword);
        // RetryWithDelay(0, 0) allows no retries, so the first failure goes straight to
        // ToBalanceErrorConsumer.
        toBalancePresenter.mModel.toBalance(toBalancePresenter.buildJsonBody(hashMap)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(0, 0)).subscribe(new ToBalanceSuccessConsumer(toBalancePresenter), new ToBalanceErrorConsumer(toBalancePresenter));
    }
}
