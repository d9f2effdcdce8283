/*
 * Handles a tap on one platform entry in the selection popup list: it reports the tap to the
 * GrowingIO agent, then gives the tapped entry back to the search screen through
 * returnSelectedGame.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.compat_component.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.compat_component.mvp.ui.activity.RechargeGameSearchActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.popup.PlatformSelectPopup;

public final class PlatformSelectClickListener implements View.OnClickListener {

    public final SelectPlatformPopAdapter adapter;

    /**
     * The platform entry bound to this row, returned as-is when tapped.
     */
    public final RechargePlatformListResult.DataListBean dataBean;

    public PlatformSelectClickListener(SelectPlatformPopAdapter adapter, RechargePlatformListResult.DataListBean dataBean) {
        this.adapter = adapter;
        this.dataBean = dataBean;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The adapter's listener is cast to RechargeGameSearchActivity, so it must be that
        // activity; any other PlatformSelectListener makes the cast throw ClassCastException.
        PlatformSelectPopup.PlatformSelectListener pListener = adapter.listener;
        ((RechargeGameSearchActivity)pListener).returnSelectedGame(dataBean);
    }
}
