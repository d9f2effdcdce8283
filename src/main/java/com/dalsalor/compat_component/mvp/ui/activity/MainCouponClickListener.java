/*
 * Handles a tap on the home coupon popup. A logged-in user claims the coupon through the presenter
 * with the device imei and this code; anyone else is sent to LoginActivity with type 4. Either way
 * the popup closes and a home_coupon_pop_click event is tracked with the activity name, its id and
 * the common properties.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingHelper;

public final class MainCouponClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final String code;

    public MainCouponClickListener(MainActivity mainActivity, String code) {
        this.activity = mainActivity;
        this.code = code;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (AppParamsUtils.isLogin()) {
            this.activity.mPresenter.receiveCoupon(Constant.imei, this.code);
        } else {
            Intent intent = new Intent(this.activity, LoginActivity.class);
            intent.putExtra("type", 4);
            this.activity.startActivity(intent);
        }
        // Dismissal comes after both branches, so the popup also closes when the user is sent to
        // log in.
        this.activity.couponPopup.dismiss();
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("buff_coupon_acitivity_name", this.activity.couponResult.getData().getActivityName());
            jSONObject.put("Buff_coupon_activity_id", this.activity.couponResult.getData().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackingHelper.addCommonProperties(this.activity, jSONObject);
        instance.track("home_coupon_pop_click", jSONObject);
        LogUtils.d("GrowIO", "首页-弹窗优惠券-点击数");
    }
}
