/*
 * A debounced click listener that keeps one AccountCancelRemindActivity as target and hands each
 * accepted click's view to onViewClick, which picks the action by view id.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AccountCancelRemindActivity_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
    public final AccountCancelRemindActivity target;

    public AccountCancelRemindActivity_ViewBinding$CancelClickListener(AccountCancelRemindActivity accountCancelRemindActivity) {
        this.target = accountCancelRemindActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.target.onViewClick(view);
    }
}
