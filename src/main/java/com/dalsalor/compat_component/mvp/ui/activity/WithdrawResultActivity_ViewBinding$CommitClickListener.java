/*
 * Click handler made by the withdraw result binding. DebouncingOnClickListener filters rapid
 * repeat clicks and passes each accepted one to the activity's onClick, which finishes it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WithdrawResultActivity_ViewBinding$CommitClickListener extends DebouncingOnClickListener {
    public final WithdrawResultActivity activity;

    public WithdrawResultActivity_ViewBinding$CommitClickListener(WithdrawResultActivity withdrawResultActivity) {
        this.activity = withdrawResultActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClick(p0);
    }
}
