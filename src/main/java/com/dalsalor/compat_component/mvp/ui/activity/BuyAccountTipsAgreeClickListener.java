package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common_component.utils.ToastUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Agree of the buyer tips: with the box ticked it creates the order for the listing and closes the tips; otherwise it asks the buyer to read them.
 */
public final class BuyAccountTipsAgreeClickListener implements View.OnClickListener {
    public final BuyAccountActivity activity;
    public final CheckBox tipCheck;

    public BuyAccountTipsAgreeClickListener(BuyAccountActivity activity, CheckBox tipCheck) {
        this.activity = activity;
        this.tipCheck = tipCheck;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (!tipCheck.isChecked()) {
            ToastUtils.show(activity, "请先阅读卖家须知!");
            return;
        }
        activity.mPresenter.createOrder(AppParamsUtils.getAppUserId(), AppParamsUtils.getUserid(),
                activity.detailResult.getActivityTradeSaleVo().getSaletradeno(),
                activity.detailResult.getActivityTradeSaleVo().getSalemoney());
        activity.tipsPopup.dismiss();
    }
}
