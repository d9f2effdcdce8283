/*
 * Set on ll_out1 by RechargeRecordActivity_ViewBinding, this listener hands the clicked view to
 * RechargeRecordActivity.onClick, so the activity tells the controls apart by view. The
 * ButterKnife base class has already dropped repeat clicks by then.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class Out1ClickListener extends DebouncingOnClickListener {
    public final RechargeRecordActivity activity;

    public Out1ClickListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
