/*
 * Forwards a click on the view it is attached to into WithdrawActivity.onClick, which branches on
 * the view's id; the ButterKnife debouncing base drops repeat clicks that come in quick
 * succession.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AllWithdrawClickListener extends DebouncingOnClickListener {
    public final WithdrawActivity activity;

    public AllWithdrawClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
