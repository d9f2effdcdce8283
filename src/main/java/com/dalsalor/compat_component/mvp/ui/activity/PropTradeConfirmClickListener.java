package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Extends the debouncing listener, so a rapid second click is dropped before it reaches
 * onViewClicked.
 */
public final class PropTradeConfirmClickListener extends DebouncingOnClickListener {
    public final PropTradeConfirmActivity activity;

    public PropTradeConfirmClickListener(
            PropTradeConfirmActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onViewClicked(view);
    }
}
