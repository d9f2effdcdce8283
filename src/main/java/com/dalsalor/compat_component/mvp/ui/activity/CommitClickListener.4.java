package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder for the commit button. Rapid repeat taps are dropped, so the pay dialog
 * opens once.
 */
public final class CommitClickListener extends DebouncingOnClickListener {
    public final WithdrawActivity activity;

    public CommitClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
