/*
 * Attached to btn_help, which has no activity field. Clicks passed on by the debouncing base class
 * reach doClick, which hands the view to the activity's onClick(View).
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class JoinRebateInfoActivity_ViewBinding$HelpClickListener extends DebouncingOnClickListener {
    public final JoinRebateInfoActivity target;

    public JoinRebateInfoActivity_ViewBinding$HelpClickListener(JoinRebateInfoActivity joinRebateInfoActivity) {
        this.target = joinRebateInfoActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
