package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.VipWebPresenter;
import com.dalsalor.compat_component.mvp.presenter.VipWebBindSuccessConsumer;
import com.dalsalor.compat_component.mvp.presenter.VipWebBindErrorConsumer;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.contract.CartModel;

import java.util.HashMap;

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
        // VipWebBindPopDismissListener reports selectedIndex as is_bind, so the value is set
        // before the popup is dismissed.
        vipWebActivity.selectedIndex = 1;
        vipWebActivity.popupWindow.dismiss();
        VipWebPresenter vipWebPresenter = vipWebActivity.presenter;
        vipWebPresenter.getClass();
        HashMap hashMap = new HashMap();
        // The request carries only the common parameters. The success consumer receives the
        // activity as well as the presenter.
        CartModel model = vipWebPresenter.model;
        BasePresenter.addCommonParams(hashMap);
        android.support.v4.media.a_2.r(2, 0, model.queryCartList(hashMap).subscribeOn(wa.a_2.c).observeOn(pa.a_2.a())).subscribe(new VipWebBindSuccessConsumer(vipWebPresenter, vipWebActivity), new VipWebBindErrorConsumer(vipWebPresenter));
    }
}
