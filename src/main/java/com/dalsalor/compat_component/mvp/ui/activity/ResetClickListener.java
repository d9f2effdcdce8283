/*
 * Sends clicks on the tv_reset view to RoleMarketActivity.onViewClicked with that view, relying on
 * the ButterKnife base class to ignore rapid repeat clicks.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ResetClickListener extends DebouncingOnClickListener {
    public final RoleMarketActivity activity;

    public ResetClickListener(RoleMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
