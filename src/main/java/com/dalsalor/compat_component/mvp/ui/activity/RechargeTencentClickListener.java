/*
 * Closes the recharge agreement popup on tap and, if its checkbox is ticked, stores true under
 * recharge_tencent_first in preferences.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import com.dalsalor.common.utils.PreferencesUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RechargeTencentClickListener implements View.OnClickListener {
    public final RechargeActivity activity;
    public final CheckBox checkBox;

    public RechargeTencentClickListener(RechargeActivity rechargeActivity, CheckBox checkBox2) {
        this.activity = rechargeActivity;
        this.checkBox = checkBox2;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // An unticked box writes nothing, so a true stored earlier stays; the popup is closed in
        // both cases.
        if (this.checkBox.isChecked()) {
            PreferencesUtils.putBoolean(this.activity, "recharge_tencent_first", true);
        }
        this.activity.agreementPopup.dismiss();
    }
}
