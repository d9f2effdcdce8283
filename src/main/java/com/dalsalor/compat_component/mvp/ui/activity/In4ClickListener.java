/*
 * Set on ll_in4 by RechargeRecordActivity_ViewBinding, this listener passes the clicked view to
 * RechargeRecordActivity.onClick. The ButterKnife base class first drops any click that arrives
 * before clicks are re-enabled after the previous one.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class In4ClickListener extends DebouncingOnClickListener {
    public final RechargeRecordActivity activity;

    public In4ClickListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
