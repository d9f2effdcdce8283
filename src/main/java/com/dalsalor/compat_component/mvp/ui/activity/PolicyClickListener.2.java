package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on tv_policy; forwards the view to the activity's shared onClick handler.
 */
public final class PolicyClickListener extends DebouncingOnClickListener {
    public final RegisterLoginActivity activity;

    public PolicyClickListener(RegisterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
