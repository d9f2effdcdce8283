/*
 * A debounced click listener holding one AccountCancelApplyActivity. Each click that gets through
 * goes to onViewClick, which acts only when the view's id is the apply-cancel label.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AccountCancelApplyActivity_ViewBinding$ApplyCancelClickListener extends DebouncingOnClickListener {
    public final AccountCancelApplyActivity target;

    public AccountCancelApplyActivity_ViewBinding$ApplyCancelClickListener(AccountCancelApplyActivity accountCancelApplyActivity) {
        this.target = accountCancelApplyActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.target.onViewClick(view);
    }
}
