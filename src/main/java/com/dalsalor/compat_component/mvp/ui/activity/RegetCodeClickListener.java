/*
 * Set on tv_reget_code by RegisterLoginActivity_ViewBinding, this listener forwards the clicked
 * view to RegisterLoginActivity.onClick. The ButterKnife base class ignores a click that arrives
 * before clicks are re-enabled.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RegetCodeClickListener extends DebouncingOnClickListener {
    public final RegisterLoginActivity activity;

    public RegetCodeClickListener(RegisterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
