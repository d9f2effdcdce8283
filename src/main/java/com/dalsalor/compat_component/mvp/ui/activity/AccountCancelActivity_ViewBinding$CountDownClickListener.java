/*
 * A debounced click listener that holds one AccountCancelActivity and forwards each click to its
 * onViewClicked, where the view id chooses between the send-code and next-step actions.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AccountCancelActivity_ViewBinding$CountDownClickListener extends DebouncingOnClickListener {
    public final AccountCancelActivity target;

    public AccountCancelActivity_ViewBinding$CountDownClickListener(AccountCancelActivity accountCancelActivity) {
        this.target = accountCancelActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.target.onViewClicked(view);
    }
}
