/*
 * Forwards clicks on the tv_attention view to the activity: the debouncing base class decides when
 * doClick runs, and doClick hands the clicked view to the activity's shared onClick(View).
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class JoinRebateInfoActivity_ViewBinding$AttentionClickListener extends DebouncingOnClickListener {
    public final JoinRebateInfoActivity target;

    public JoinRebateInfoActivity_ViewBinding$AttentionClickListener(JoinRebateInfoActivity joinRebateInfoActivity) {
        this.target = joinRebateInfoActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
