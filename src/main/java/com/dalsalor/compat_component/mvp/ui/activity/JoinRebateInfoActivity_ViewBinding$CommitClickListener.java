/*
 * Listener set on the ll_commit container. When the debouncing base class calls doClick, the
 * clicked view goes straight to the activity's shared onClick(View), which handles every bound
 * click.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class JoinRebateInfoActivity_ViewBinding$CommitClickListener extends DebouncingOnClickListener {
    public final JoinRebateInfoActivity target;

    public JoinRebateInfoActivity_ViewBinding$CommitClickListener(JoinRebateInfoActivity joinRebateInfoActivity) {
        this.target = joinRebateInfoActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
