/*
 * Handles a tap on one row of the account picker by reporting the click to VdsAgent and passing
 * that row's account entry to the RechargeActivity.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.activity.RechargeActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class SelectAccountClickListener implements View.OnClickListener {
    public final SelectAccountPopAdapter adapter;
    public final int position;

    public SelectAccountClickListener(SelectAccountPopAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // adapter.accountListener must be a RechargeActivity, or the cast throws; position indexes
        // the data list as it stood when this listener was built.
        VdsAgent.onClick(this, v);
        ((RechargeActivity) adapter.accountListener).applyAccount(adapter.checkUserResult.getDataList().get(position));
    }
}
