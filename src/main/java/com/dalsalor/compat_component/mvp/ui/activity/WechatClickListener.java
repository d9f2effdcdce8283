/*
 * Set on the do_wechat_view view by RegisterLoginActivity_ViewBinding, this listener forwards the
 * clicked view to RegisterLoginActivity.onClick. The ButterKnife base class first drops repeat
 * clicks.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WechatClickListener extends DebouncingOnClickListener {
    public final RegisterLoginActivity activity;

    public WechatClickListener(RegisterLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
