/*
 * Sends clicks on the tv_ok view to RoleMarketActivity.onViewClicked with that view, so the
 * activity decides the action; debouncing comes from the ButterKnife base class.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
    public final RoleMarketActivity activity;

    public OkClickListener(RoleMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
