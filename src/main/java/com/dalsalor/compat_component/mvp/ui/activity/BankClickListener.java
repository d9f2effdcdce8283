/*
 * Passes a debounced click into WithdrawActivity.onClick, so the activity's id switch, not this
 * class, decides what the tap does.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BankClickListener extends DebouncingOnClickListener {
    public final WithdrawActivity activity;

    public BankClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
