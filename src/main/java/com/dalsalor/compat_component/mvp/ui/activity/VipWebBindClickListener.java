/*
 * Handles the bind choice on the VIP web screen. It records selectedIndex 1, closes popupWindow
 * and asks the presenter's model to run the SDK bind request. selectedIndex is set before dismiss
 * so that a dismiss listener reading it, such as VipWebBindPopDismissListener, sees 1 at that
 * moment.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.VipWebPresenter;
import com.dalsalor.compat_component.mvp.presenter.VipWebBindSuccessConsumer;
import com.dalsalor.compat_component.mvp.presenter.VipWebBindErrorConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.contract.VipWebContractModel;

import java.util.HashMap;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public final class VipWebBindClickListener implements View.OnClickListener {

    public final VipWebActivity activity;

    public VipWebBindClickListener(VipWebActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        VipWebActivity vipWebActivity = this.activity;
        vipWebActivity.selectedIndex = 1;
        vipWebActivity.popupWindow.dismiss();
        VipWebPresenter vipWebPresenter = vipWebActivity.mPresenter;
        vipWebPresenter.getClass();
        HashMap hashMap = new HashMap();
        VipWebContractModel model = vipWebPresenter.mModel;
        // The parameter map starts empty and is filled only by
        // CustomerServiceUtils.fillRequestParams.
        CustomerServiceUtils.fillRequestParams(hashMap);
        // The request runs on an io thread and is resubscribed up to twice on failure; the success
        // consumer also receives the activity, which the error consumer does not.
        model.impBindSdk(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new VipWebBindSuccessConsumer(vipWebPresenter, vipWebActivity), new VipWebBindErrorConsumer(vipWebPresenter));
    }
}
