/*
 * Listener for tv_recharge, a view bound for clicks only. Whenever the debouncing base class
 * invokes doClick, the clicked view is sent on to the activity's shared onClick(View).
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class JoinRebateInfoActivity_ViewBinding$RechargeClickListener extends DebouncingOnClickListener {
    public final JoinRebateInfoActivity target;

    public JoinRebateInfoActivity_ViewBinding$RechargeClickListener(JoinRebateInfoActivity joinRebateInfoActivity) {
        this.target = joinRebateInfoActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
