package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for iv_del. It forwards to the activity's shared onViewClicked, which
 * dispatches by view.
 */
public final class DeleteClickListener extends DebouncingOnClickListener {
    public final RoleMarketActivity activity;

    public DeleteClickListener(RoleMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
