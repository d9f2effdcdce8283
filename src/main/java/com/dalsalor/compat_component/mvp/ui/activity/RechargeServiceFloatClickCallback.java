/*
 * Implements a Kotlin Function0 run on a tap of the recharge screen's floating customer-service
 * entry, so invoke must return Unit.INSTANCE. It first sends a tracking event. Then, only if
 * initResult has loaded, it records an Analytics click and opens the recharge customer-service
 * entry with the game name and sourceType.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import app.util2.Analytics;
import tracking.TrackingHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class RechargeServiceFloatClickCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final RechargeActivity activity;
    public final int gameClassifyId;
    public final int sourceType;

    public RechargeServiceFloatClickCallback(RechargeActivity activity, int gameClassifyId, int sourceType) {
        this.activity = activity;
        this.gameClassifyId = gameClassifyId;
        this.sourceType = sourceType;
    }

    @Override
    public kotlin.Unit invoke() {
        AbstractGrowingIO instance = AbstractGrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            // The preference "discount_not_satisfied" maps to 1 when true and to 2 otherwise,
            // which includes the case where it was never stored, because the default is false.
            object.put("buff_ball_click_condition",
                    PreferencesUtils.getBoolean(activity, "discount_not_satisfied", false) ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TrackingHelper.addCommonProperties(activity, object);
        instance.track("contract_customer_service_pop_click", object);
        LogUtils.d("GrowIO", "联系客服悬浮窗-点击数");
        if (activity.initResult != null) {
            // Both ids become strings by concatenation, for example 42 becomes "42"; gamecode
            // comes from initResult and gameId from the constructor.
            String gamecode = activity.initResult.getData().getClassifygameId() + "";
            String gameId = gameClassifyId + "";
            Analytics.trackRechargeKefuClick(activity, gamecode, gameId);
            String gameName = activity.initResult.getData().getGamename();
            CustomerServiceUtils.openRechargeService(activity, sourceType, gameName, "充值页咨询弹框");
        }
        return kotlin.Unit.INSTANCE;

    }
}
