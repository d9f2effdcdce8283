/*
 * Listener attached to iv_close by the binding. Each click the debouncing base class lets through
 * to doClick is passed, with its view, to the activity's onClick(View).
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class JoinRebateInfoActivity_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
    public final JoinRebateInfoActivity target;

    public JoinRebateInfoActivity_ViewBinding$CloseClickListener(JoinRebateInfoActivity joinRebateInfoActivity) {
        this.target = joinRebateInfoActivity;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
